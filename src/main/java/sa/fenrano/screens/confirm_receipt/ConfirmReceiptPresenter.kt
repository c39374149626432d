/*
 * Drives a request's receipt screen: it loads the request by its pretty id, then lets the customer
 * reject the receipt or accept it and pay. Accepting opens a method chooser. Cash goes through a
 * dialog before onConfirmChooseCash finishes the request, while the online methods first add any
 * donation and then open a payment page or the STC flow. The mada, Tamara and STC results come
 * back through their own callbacks. Every successful payment ends in onRequestPaid. The loaded
 * request and the donation amount are the state all these calls share, and each action waits for a
 * successful load.
 */
package sa.fenrano.screens.confirm_receipt

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.BuildConfig
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.AddDonationRequest
import sa.fenrano.data.entities.FinishRequestBody
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.entities.PaymentStatus
import sa.fenrano.data.entities.Request
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestChangesListener

/**
 * The last path segment Tamara's return page carries when the payment went through.
 */
private const val TAMARA_APPROVED = "approved"

class ConfirmReceiptPresenter(
    uiContext: CoroutineContext,
    private val requestRepository: RequestRepository,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics,
    private val requestChangesListener: RequestChangesListener
) : BaseCoroutinePresenter<ConfirmReceiptMvp.View>(uiContext), ConfirmReceiptMvp.Presenter {

    /**
     * Set by a successful load; the receipt actions do nothing until then.
     */
    private var request: Request? = null

    /**
     * Whole riyals added to the payment; cash cannot carry a donation.
     */
    private var donationAmount = 0

    /**
     * Shows loading and hides the content before the call. Only a successful load stores the
     * request and shows the content again. Each retry calls onStart again with the same id.
     */
    override fun onStart(requestPrettyId: Int) {
        // A pretty id of 0 means there is no request to load.
        if (requestPrettyId == 0) return
        presenterView?.showLoading()
        presenterView?.hideContent()
        launch {
            when (val result = requestRepository.getRequestDetails(requestPrettyId)) {
                is Result.Success -> {
                    request = result.value
                    presenterView?.showRequestDetails(result.value)
                    presenterView?.showContent()
                }
                is Result.GenericError -> result.error?.let {
                    presenterView?.showErrorWithRetryAction(it) { onStart(requestPrettyId) }
                }
                is Result.Empty, is Result.NetworkError ->
                    presenterView?.showErrorWithRetryAction(R.string.general_error) { onStart(requestPrettyId) }
            }
            // Runs after every branch. After a GenericError without an error message, nothing is
            // shown and the content stays hidden.
            presenterView?.hideLoading()
        }
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    /**
     * Nothing happens before a load succeeds. The chooser receives the payment method the request
     * already carries.
     */
    override fun onAcceptReceiptClicked() {
        val request = request ?: return
        fenranoAnalytics.logEvent("invoice_action")
        presenterView?.showChoosePaymentMethod(request.paymentMethod)
    }

    /**
     * Rejecting sends the Rejected status with no payment method. The screen exits only after
     * finishRequest gets Success or Empty.
     */
    override fun onRejectReceiptClicked() {
        val requestId = request?.id ?: return
        finishRequest(FinishRequestBody(requestId, PaymentStatus.Rejected.status, null)) {
            presenterView?.exit()
        }
    }

    override fun onPaymentMethodSelected(method: PaymentMethod) {
        presenterView?.hideChoosePaymentMethod()
        // Picking cash does not finish the request here; that is left to onConfirmChooseCash. A
        // donation above zero turns the cash choice into an error dialog.
        if (method == PaymentMethod.CASH) {
            if (donationAmount > 0) presenterView?.showDonationErrorWithCashDialog()
            else presenterView?.showNoInsuranceForCashWarning()
            return
        }
        val request = request ?: return
        val requestId = request.id ?: return
        launch {
            // The donation is added to the request first, so the amount paid below includes it.
            if (donationAmount > 0) {
                presenterView?.showLoading()
                // On failure, retrying repeats the whole selection, including this donation call.
                val result = userRepository.addDonation(AddDonationRequest(requestId, donationAmount))
                presenterView?.hideLoading()
                // Success and Empty both continue to the payment step.
                when (result) {
                    is Result.GenericError -> {
                        result.error?.let { presenterView?.showErrorWithRetryAction(it) { onPaymentMethodSelected(method) } }
                        return@launch
                    }
                    is Result.NetworkError -> {
                        presenterView?.showErrorWithRetryAction(R.string.general_error) { onPaymentMethodSelected(method) }
                        return@launch
                    }
                    else -> Unit
                }
            }
            val token = userRepository.getLoggedInUserToken()
            // A missing total counts as 0.0. For example, a total of 150.0 with a 10-riyal
            // donation gives 160.0, and that value goes into the URL and the STC flow.
            val amount = (request.totalAfterDiscount ?: 0.0) + donationAmount
            // 765 and 564 are the request codes ConfirmReceiptFragment matches for the mada and
            // Tamara results.
            when (method) {
                PaymentMethod.MADA -> presenterView?.openOnlinePayment(
                    "${BuildConfig.HOST}transactions/client/mobile/onlinePayment/form/creditcard?&token=$token&requestId=$requestId&amount=$amount",
                    765
                )
                PaymentMethod.TAMARA -> presenterView?.openOnlinePayment(
                    "${BuildConfig.HOST}transactions/client/mobile/tamara/form?&token=$token&requestId=$requestId&amount=$amount",
                    564
                )
                // STC takes only the amount; its outcome returns through onStcPayConfirmed.
                PaymentMethod.STC -> presenterView?.openStcPayment(amount)
                // Cash has already returned above, so this branch is never reached.
                PaymentMethod.CASH -> Unit
            }
        }
    }

    /**
     * Finishes the request as Accepted with the cash key; after Success or Empty the usual paid
     * path runs.
     */
    override fun onConfirmChooseCash() {
        val requestId = request?.id ?: return
        finishRequest(FinishRequestBody(requestId, PaymentStatus.Accepted.status, PaymentMethod.CASH.key)) {
            onRequestPaid(PaymentMethod.CASH)
        }
    }

    /**
     * Only stored here; the value is read when a method is chosen and again when the payment is
     * logged, and 0 means no donation.
     */
    override fun onDonationAmountChanged(amount: Int) {
        donationAmount = amount
    }

    override fun onMadaPaymentResult(paymentStatus: String?) {
        // A null status counts as a failure, like any status other than Paid.
        if (paymentStatus == PaymentStatus.Paid.status) onRequestPaid(PaymentMethod.MADA)
        else presenterView?.showError(R.string.general_error)
    }

    /**
     * Only the exact approved segment counts; any other value, null included, shows a general
     * error and leaves the receipt open.
     */
    override fun onTamaraPaymentResult(paymentStatus: String?) {
        if (paymentStatus == TAMARA_APPROVED) onRequestPaid(PaymentMethod.TAMARA)
        else presenterView?.showError(R.string.general_error)
    }

    override fun onStcPayConfirmed() {
        onRequestPaid(PaymentMethod.STC)
    }

    /**
     * Loading is shown before the coroutine starts and hidden once the call has answered. A retry
     * sends the same body with the same callback. A GenericError without a message shows nothing.
     */
    private fun finishRequest(body: FinishRequestBody, onFinished: () -> Unit) {
        presenterView?.showLoading()
        launch {
            when (val result = requestRepository.confirmFinishRequest(body)) {
                is Result.Success, is Result.Empty -> onFinished()
                is Result.GenericError -> result.error?.let {
                    presenterView?.showErrorWithRetryAction(it) { finishRequest(body, onFinished) }
                }
                is Result.NetworkError ->
                    presenterView?.showErrorWithRetryAction(R.string.general_error) { finishRequest(body, onFinished) }
            }
            presenterView?.hideLoading()
        }
    }

    /**
     * The request is settled, so its changes are no longer followed; the customer goes on to rate
     * the technician.
     */
    private fun onRequestPaid(method: PaymentMethod) {
        // The logged value adds the donation to the total, for example 150.0 + 10 = 160.0.
        val request = request ?: return
        fenranoAnalytics.logEvent(
            "Complete order",
            mapOf("method" to method.key),
            (request.totalAfterDiscount ?: 0.0) + donationAmount
        )
        requestChangesListener.stopListening()
        val technicianId = request.technician?.id
        val requestId = request.id
        // The review screen opens only when both ids are known; the screen exits either way.
        if (technicianId != null && requestId != null) {
            presenterView?.openReviewTechnician(technicianId, requestId)
        }
        presenterView?.exit()
    }
}
