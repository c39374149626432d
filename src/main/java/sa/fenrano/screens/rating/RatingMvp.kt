/*
 * Declares the contract between the rating screen and its presenter. The view reports emoji,
 * submit, back and store-dialog actions. The presenter drives tab visibility, progress, messages,
 * errors with a retry callback, the store prompt and exit.
 */
package sa.fenrano.screens.rating

import androidx.annotation.StringRes

interface RatingMvp {
    interface View {
        fun showRatingTabs()
        fun hideRatingTabs()
        fun showPositiveRatingTabs()
        fun showNegativeRatingTabs()
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        fun showErrorWithRetryAction(@StringRes error: Int, retryAction: () -> Unit)
        fun showProgress()
        fun hideProgress()
        fun showMessage(message: Int)
        fun announceTechnicianReviewed()
        fun showRateOnStore()
        fun openRateOnStore()
        fun exit()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onRatingLevelClicked(isSelected: Boolean, isPositive: Boolean)
        /**
         * The IDs are nullable because the fragment reads them from intent extras that may be
         * absent.
         */
        fun onSubmitRatingClicked(
            requestId: String?,
            technicianId: String?,
            ratingLevel: Int?,
            ratingProperties: List<String>,
            ratingDetails: String?
        )
        fun onBackPressed()
        fun onRateOnStoreClicked()
        fun onDismissRateOnStore()
    }
}
