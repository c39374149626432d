/*
 * Runs the STC Pay OTP confirmation: onSendClicked validates the values handed over by the view,
 * then in a coroutine sends a ConfirmTransactionRequest through UserRepository.confirmTransaction
 * and turns the Result into view calls. Success or Empty records the result and closes the screen,
 * while errors show a message. Every view call goes through the nullable presenterView, so calls
 * made while it is null do nothing.
 */
package sa.fenrano.screens.stc_pay_confirmation

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.ConfirmTransactionRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.PaymentIntent

class StcPayConfirmationPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository
) : BaseCoroutinePresenter<StcPayConfirmationMvp.View>(uiContext), StcPayConfirmationMvp.Presenter {

    override fun onSendClicked(
        requestId: String?,
        username: String?,
        otpReference: String?,
        stcPayPmtReference: String?,
        refNum: String?,
        otpValue: String?,
        paymentIntent: PaymentIntent
    ) {
        // Only PAY_FOR_REQUEST requires a requestId; for any other intent a null requestId goes
        // into the request unchanged.
        if (requestId == null && paymentIntent == PaymentIntent.PAY_FOR_REQUEST) throw IllegalStateException("RequestId can't be null")
        // Any other missing value ends the call silently, with no error shown and no request sent.
        if (username == null) return
        if (otpValue == null) return
        if (otpReference == null) return
        if (stcPayPmtReference == null) return
        if (refNum == null) return
        // A whitespace-only OTP such as "  " is rejected here, before any network call.
        if (otpValue.isBlank()) {
            presenterView?.showError(R.string.codeAuthentication_invalidCode)
            return
        }
        launch {
            presenterView?.showLoading()
            val request = ConfirmTransactionRequest(
                requestId,
                username,
                otpValue,
                otpReference,
                stcPayPmtReference,
                refNum,
            )
            val result = userRepository.confirmTransaction(request, paymentIntent)
            // A GenericError whose error is null shows nothing, and a NetworkError always shows
            // the generic message.
            when (result) {
                is Result.Success, is Result.Empty -> {
                    // Empty counts as success, so a reply with no body still closes the screen.
                    presenterView?.setSuccessResult()
                    presenterView?.exit()
                }
                is Result.GenericError -> result.error?.let { presenterView?.showError(it) }
                is Result.NetworkError -> presenterView?.showError(R.string.general_error)
            }
            // Runs after every branch, including after exit.
            presenterView?.hideLoading()
        }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }
}
