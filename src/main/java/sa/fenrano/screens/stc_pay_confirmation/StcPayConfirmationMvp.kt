/*
 * Defines the contract between the confirmation fragment and its presenter. The presenter receives
 * the send and back actions with every reference. It reports back through loading, success result,
 * exit and error callbacks.
 */
package sa.fenrano.screens.stc_pay_confirmation

import sa.fenrano.utils.PaymentIntent

interface StcPayConfirmationMvp {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun setSuccessResult()
        fun exit()
        fun showError(error: Int)
        fun showError(error: String)
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onSendClicked(
            requestId: String?,
            username: String?,
            otpReference: String?,
            stcPayPmtReference: String?,
            refNum: String?,
            otpValue: String?,
            paymentIntent: PaymentIntent,
        )

        fun onBackPressed()
    }
}
