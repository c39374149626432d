package sa.fenrano.screens.loyalty

import sa.fenrano.data.entities.Partner
import sa.fenrano.data.entities.RedeemPointsEstimation

interface LoyaltyMvp {

    interface View {

        fun showProgress()

        fun hideProgress()

        /**
         * Content stays hidden while the loyalty configs load, and is shown again only when
         * loading succeeds.
         */
        fun showContent()

        fun hideContent()

        /**
         * Shows an error from a string resource id, such as R.string.general_error. retryAction is
         * run if the user asks to retry.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)

        /**
         * Shows an error message text exactly as given, with a retry action.
         */
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)

        /**
         * Show User's current collected points.
         * @param points Current points number.
         * @param username User full name.
         * @param expireDate Points expire date.
         */
        fun showUserPoints(points: Int, username: String?, expireDate: String?)

        /**
         * Show partner info dialog.
         * @param partner a Partner item which has info to show.
         */
        fun showPartnerDialog(partner: Partner)

        /**
         * Show redeem points list.
         * @param redeemPoints list of redeem points items.
         */
        fun showRedeemPointsList(redeemPoints: List<RedeemPointsEstimation>)

        /**
         * Show redeem points confirmation dialog.
         * @param pointsEstimation selected redeem points.
         */
        fun showConfirmation(pointsEstimation: RedeemPointsEstimation)

        /**
         * Show partner list.
         * @param partners list of partner items.
         */
        fun showPartners(partners: List<Partner>)

        /**
         * Show estimation dialog for platinum redeem items.
         * @param totalPoints the user's total points.
         */
        fun showEstimationDialog(totalPoints: Int)

        /**
         * Show a message to the user.
         * @param message string message to show.
         */
        fun showMessage(message: String)

        /**
         * Show a message to the user.
         * @param message message resource id to show to the user.
         */
        fun showMessage(message: Int)

        /**
         * Exit loyalty program screen.
         */
        fun exit()
    }

    /**
     * Handles the loyalty screen's user actions and reports results back to the attached View.
     */
    interface Presenter : sa.fenrano.arch.Presenter<LoyaltyMvp.View> {

        /**
         * Handle partner card click.
         * @param partner the clicked partner.
         */
        fun onPartnerClicked(partner: Partner)

        /**
         * Handle redeem points card click.
         * @param pointsEstimation the selected redeem points.
         */
        fun onRedeemPointsClicked(pointsEstimation: RedeemPointsEstimation)

        /**
         * Handle redeem points confirm click.
         * @param pointsEstimation the selected redeem points.
         */
        fun onRedeemPointsConfirmed(pointsEstimation: RedeemPointsEstimation)


        /**
         * Handle the back button.
         */
        fun onBackPressed()
    }
}
