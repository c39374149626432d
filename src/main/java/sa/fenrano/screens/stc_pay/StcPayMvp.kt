/*
 * Defines the contract for the STC Pay screen. The View only renders and navigates when told to.
 * The Presenter receives user events, the back action and the confirmation outcome.
 */
package sa.fenrano.screens.stc_pay

import sa.fenrano.utils.PaymentIntent

interface StcPayMvp {
    interface View {
        fun enableEditingPhoneNumber()
        fun disableEditingPhoneNumber()
        fun showLoading()
        fun hideLoading()
        fun exit()
        fun setSuccessResult()
        /**
         * One overload takes the message as text and the other as a resource id. The action runs
         * when the user chooses retry.
         */
        fun showErrorWithRetryAction(error: String, action: () -> Unit)
        fun showErrorWithRetryAction(error: Int, action: () -> Unit)
        fun setPhoneNumber(phoneNumber: String)
        fun showError(error: Int)
        fun goToStcPayConfirmation(
            requestId: String?,
            username: String,
            otpReference: String,
            stcPayPmtReference: String,
            refNum: String,
            paymentIntent: PaymentIntent,
        )
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onPayWithAnotherNumberClicked(isChecked: Boolean)
        fun onBackPressed()
        fun onStcPayConfirmed()
        /**
         * amount is nullable because the fragment reads it from the host activity's intent, which
         * may be absent.
         */
        fun onSendClicked(
            requestId: String?,
            amount: Double?,
            phoneNumber: String,
            paymentIntent: PaymentIntent
        )
    }
}
