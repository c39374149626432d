/*
 * Drives the loyalty points dialog: it keeps the total passed in at start, asks the user
 * repository for the worth of each typed count and redeems a count on request. Each repository
 * call runs in a coroutine launched on the presenter's scope and maps the Result to view calls.
 * Empty and network failures show a generic error, and server errors show their text.
 */
package sa.fenrano.utils.loyalty_points_estimation

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

class LoyaltyPointsEstimationPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
) : BaseCoroutinePresenter<LoyaltyPointsEstimationMvp.View>(uiContext), LoyaltyPointsEstimationMvp.Presenter {

    /**
     * Set only by onStart with a non-null total; used to fill the field when "redeem all" is
     * checked.
     */
    private var totalPoints: Int? = null

    override fun onStart(totalPoints: Int?) {
        if (totalPoints == null) {
            // With no total there is nothing to show, so the dialog closes.
            presenterView?.dismiss()
        } else {
            this.totalPoints = totalPoints
            presenterView?.showTotalPoints()
        }
    }

    override fun onRedeemPointsClicked(pointsCount: Int?) {
        // Null means the field was empty or not a number, so no request is made.
        if (pointsCount != null) {
            presenterView?.showRedeemProgress()
            launch {
                when (val result = userRepository.redeemLoyaltyPoints(pointsCount)) {
                    is Result.Success -> {
                        result.value.message?.let { presenterView?.showMessage(it) }
                        // The view's exit finishes the activity, so a success shows the server
                        // message, if there is one, and then ends the screen.
                        presenterView?.exit()
                    }
                    is Result.Empty, is Result.NetworkError -> {
                        presenterView?.showMessage(R.string.general_error)
                    }
                    is Result.GenericError -> {
                        // A GenericError with no text shows nothing and only hides the progress.
                        result.error?.let { presenterView?.showMessage(it) }
                    }
                }
                // Runs after every branch, including after exit on success.
                presenterView?.hideRedeemProgress()
            }
        }
    }

    /**
     * Tags each estimate request. Every accepted count change increments it, and each coroutine
     * compares its captured value with it when the result arrives.
     */
    private var latestEstimateRequest = 0

    /**
     * Each change starts its own request and none is cancelled. The worth shown comes from
     * the most recently started request.
     */
    override fun onPointsCountChanged(pointsCount: Int?) {
        // A null count leaves the previous worth and progress state as they are.
        if (pointsCount != null) {
            presenterView?.hideWorthAmount()
            presenterView?.showProgress()
            val request = ++latestEstimateRequest
            launch {
                val result = userRepository.estimateLoyaltyPoints(pointsCount)
                // A stale result is dropped together with its hideProgress. Typing "1" then "12"
                // starts requests 1 and 2; if request 1 returns first, it is discarded and
                // progress stays until request 2 finishes.
                if (request != latestEstimateRequest) return@launch
                when (result) {
                    is Result.Success -> {
                        presenterView?.showWorthAmount(result.value.worth)
                    }
                    is Result.Empty, is Result.NetworkError -> {
                        presenterView?.showMessage(R.string.general_error)
                    }
                    is Result.GenericError -> {
                        result.error?.let { presenterView?.showMessage(it) }
                    }
                }
                presenterView?.hideProgress()
            }
        }
    }

    override fun onRedeemAllPointsChecked(checked: Boolean) {
        // Hides any old worth. Checking fills the field with the stored total, and unchecking
        // clears it.
        presenterView?.hideWorthAmount()
        presenterView?.setPointsCountToRedeem(if (checked) totalPoints else null)
    }

    override fun onCloseClicked() {
        presenterView?.dismiss()
    }
}
