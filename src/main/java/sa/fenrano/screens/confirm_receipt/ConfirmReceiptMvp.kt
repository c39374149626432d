/*
 * Defines the contract between the confirm-receipt screen and its presenter. The presenter takes
 * start, click, donation and payment-result events. It drives the view through loading and content
 * toggles, errors, the payment-method chooser, online and STC payment, review navigation and exit.
 */
package sa.fenrano.screens.confirm_receipt

import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.entities.Request

interface ConfirmReceiptMvp {

    interface View {
        fun showRequestDetails(request: Request)
        fun showLoading()
        fun hideLoading()
        fun showContent()
        fun hideContent()
        fun showError(error: Int)
        /**
         * Two overloads take either an Int or a String message; the view holds the retryAction
         * lambda for the user to trigger.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        fun showMessage(message: Int)
        /**
         * Callers may omit the argument, which then defaults to null.
         */
        fun showChoosePaymentMethod(preSelectedPaymentMethod: String? = null)
        fun hideChoosePaymentMethod()
        /**
         * The requestCode is handed to the view with the URL, so the caller can match the
         * returning result to this payment.
         */
        fun openOnlinePayment(paymentUrl: String, requestCode: Int)
        fun openStcPayment(totalAfterDiscount: Double)
        fun exit()
        fun openReviewTechnician(technicianId: String, requestId: String)
        fun showDonationErrorWithCashDialog()
        fun showNoInsuranceForCashWarning()
    }

    interface Presenter : sa.fenrano.arch.Presenter<View> {
        /**
         * The screen is started with an Int request id rather than a request object.
         */
        fun onStart(requestPrettyId: Int)
        fun onBackClicked()
        fun onConfirmChooseCash()
        fun onAcceptReceiptClicked()
        fun onRejectReceiptClicked()
        fun onPaymentMethodSelected(method: PaymentMethod)
        /**
         * Donation amounts are whole numbers, passed as Int.
         */
        fun onDonationAmountChanged(amount: Int)
        /**
         * Payment outcomes arrive as status strings rather than typed results; null when the
         * result carries no status.
         */
        fun onMadaPaymentResult(paymentStatus: String?)
        fun onTamaraPaymentResult(paymentStatus: String?)
        fun onStcPayConfirmed()
    }
}
