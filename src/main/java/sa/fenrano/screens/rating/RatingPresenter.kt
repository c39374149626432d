/*
 * Drives the technician rating screen. A submitted rating is checked, logged to analytics and sent
 * through the user repository in a coroutine. On success the screen either closes or offers a
 * store-rating prompt, depending on the score. On failure a retry action re-runs the same
 * submission with the captured arguments. View calls go through the nullable presenterView, so
 * they are skipped whenever no view is attached.
 */
package sa.fenrano.screens.rating

import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.ReviewTechnicianRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import kotlin.coroutines.CoroutineContext

class RatingPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<RatingMvp.View>(
    uiContext
),
    RatingMvp.Presenter {

    override fun onSubmitRatingClicked(
        requestId: String?,
        technicianId: String?,
        ratingLevel: Int?,
        ratingProperties: List<String>,
        ratingDetails: String?
    ) {
        // A missing request id, technician id or level aborts the submission silently, with no
        // message and no progress shown.
        if (requestId == null) return
        if (technicianId == null) return
        if (ratingLevel == null) return
        // An empty property list is sent as null rather than an empty list, and the level is sent
        // as a string.
        val reviewTechnicianRequest = ReviewTechnicianRequest(
            requestId,
            technicianId,
            ratingLevel.toString(),
            ratingProperties.takeIf { it.isNotEmpty() },
            ratingDetails)
        // With properties [a, b] and level 5 this gives property "a,b" and rate "5"; with no
        // properties only the rate entry remains.
        val analyticsParams = ratingProperties.takeIf { it.isNotEmpty() }?.let { mapOf("property" to it.joinToString(",")) }.orEmpty() + ("rate" to ratingLevel.toString())
        fenranoAnalytics.logEvent("rate_worker_action", analyticsParams)
        presenterView?.showProgress()
        // The coroutine runs in the presenter's scope built on uiContext, so the view calls after
        // the suspending repository call run on that context.
        launch {
            // Success and Empty both count as a completed review; a GenericError whose error is
            // null shows nothing.
            when (val result = userRepository.reviewTechnician(reviewTechnicianRequest)) {
                is Result.Success,
                is Result.Empty -> {
                    presenterView?.showMessage(R.string.request_details_fenrano_rate_thanks)
                    maybeShowRateOnStore(ratingLevel)
                }
                is Result.GenericError -> result.error?.let { error ->
                    presenterView?.showErrorWithRetryAction(error) {
                        // Retrying re-enters the whole submission, so the analytics event is
                        // logged again and progress is shown anew.
                        onSubmitRatingClicked(
                            requestId,
                            technicianId,
                            ratingLevel,
                            ratingProperties,
                            ratingDetails
                        )
                    }
                }
                is Result.NetworkError -> presenterView?.showErrorWithRetryAction(
                    R.string.general_error) {
                    onSubmitRatingClicked(requestId, technicianId, ratingLevel, ratingProperties, ratingDetails)
                }
            }
            // Progress is hidden after every outcome, including right after a retry prompt has
            // been shown.
            presenterView?.hideProgress()
        }
    }

    /**
     * Besides opening the store, this ends in the same state as dismissing the prompt: announced
     * and exited.
     */
    override fun onRateOnStoreClicked() {
        presenterView?.openRateOnStore()
        presenterView?.announceTechnicianReviewed()
        presenterView?.exit()
    }

    override fun onDismissRateOnStore() {
        presenterView?.announceTechnicianReviewed()
        presenterView?.exit()
    }

    /**
     * isSelected only toggles the tab container; the positive or negative variant is picked only
     * when a level is selected.
     */
    override fun onRatingLevelClicked(isSelected: Boolean, isPositive: Boolean) {
        if (isSelected) {
            presenterView?.showRatingTabs()
        } else {
            presenterView?.hideRatingTabs()
        }

        if (!isSelected) return
            if (isPositive) {
                presenterView?.showPositiveRatingTabs()
            } else {
                presenterView?.showNegativeRatingTabs()
            }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }

    private fun maybeShowRateOnStore(ratingLevel: Int) {
        if (ratingLevel < 4) {
            // low ratings skip the store rating prompt and leave the screen
            presenterView?.announceTechnicianReviewed()
            presenterView?.exit()
            return
        }
        // For a level of 4 or 5 the screen stays open until onRateOnStoreClicked or
        // onDismissRateOnStore announces the review and exits.
        presenterView?.showRateOnStore()
    }
}
