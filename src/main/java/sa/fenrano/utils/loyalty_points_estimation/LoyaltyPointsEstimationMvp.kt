/*
 * Defines the contract between the loyalty points dialog and its presenter: the presenter receives
 * user events, and the view offers show and hide calls for the total, progress, worth and
 * messages.
 */
package sa.fenrano.utils.loyalty_points_estimation

interface LoyaltyPointsEstimationMvp {

    interface View {

        fun showTotalPoints()

        fun showProgress()

        fun hideProgress()

        fun showWorthAmount(amount: Double)

        fun hideWorthAmount()

        fun setPointsCountToRedeem(pointsCount: Int?)

        fun showMessage(error: Int)

        fun showMessage(error: String)

        fun showRedeemProgress()

        fun hideRedeemProgress()

        /**
         * Closes only the dialog, while exit ends the hosting screen.
         */
        fun dismiss()

        fun exit()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {

        fun onStart(totalPoints: Int?)

        fun onRedeemPointsClicked(pointsCount: Int?)

        fun onPointsCountChanged(pointsCount: Int?)

        fun onRedeemAllPointsChecked(checked: Boolean)

        fun onCloseClicked()
    }
}
