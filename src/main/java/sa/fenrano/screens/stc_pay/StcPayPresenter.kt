/*
 * Runs a phone-number payment screen. On attach it locks the phone field and fills it with the
 * logged-in user's username, minus the country prefix, and a checkbox toggles editing. Send
 * validates the input, re-adds the prefix and asks the repository to authorize the transaction in
 * a coroutine. On success it moves to confirmation with the response's references; on failure it
 * shows an error whose retry repeats the same send.
 */
package sa.fenrano.screens.stc_pay

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.AuthorizeTransactionRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.PaymentIntent
import sa.fenrano.utils.isValidPhoneNumber

/**
 * The prefix is hidden from the user and added back before sending, e.g. "966501234567" is shown
 * as "501234567".
 */
private const val PHONE_PREFIX = "966"

class StcPayPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository
) :
    BaseCoroutinePresenter<StcPayMvp.View>(uiContext), StcPayMvp.Presenter {

    override fun onAttachView(presenterView: StcPayMvp.View) {
        super.onAttachView(presenterView)

        presenterView.disableEditingPhoneNumber()

        launch {
            val user = userRepository.getLoggedInUser()
            if (user != null) {
                // Only a leading prefix is removed, and a null username becomes an empty field.
                val phoneNumber = user.username?.removePrefix(PHONE_PREFIX).orEmpty()
                presenterView.setPhoneNumber(phoneNumber)
            }
        }
    }

    override fun onPayWithAnotherNumberClicked(isChecked: Boolean) {
        if (isChecked) {
            presenterView?.enableEditingPhoneNumber()
        } else {
            presenterView?.disableEditingPhoneNumber()
        }
    }

    override fun onSendClicked(
        requestId: String?,
        amount: Double?,
        phoneNumber: String,
        paymentIntent: PaymentIntent
    ) {
        // Missing input throws rather than showing an error, so callers must pass an amount, and a
        // requestId when paying for a request.
        if (amount == null) throw IllegalStateException("Amount can't be null")
        if (paymentIntent == PaymentIntent.PAY_FOR_REQUEST && requestId == null) throw IllegalStateException(
            "RequestId can't be null"
        )
        val phoneNumberWithPrefix = "$PHONE_PREFIX$phoneNumber"
        if (!phoneNumberWithPrefix.isValidPhoneNumber()) {
            presenterView?.showError(R.string.login_wrongMobileNumber_error)
            return
        }
        presenterView?.showLoading()

        // requestId may stay null for intents other than PAY_FOR_REQUEST.
        val request = AuthorizeTransactionRequest(requestId, phoneNumberWithPrefix, amount)

        launch {
            val result = userRepository.authorizeTransaction(request, paymentIntent)
            if (result is Result.Success) {
                presenterView?.goToStcPayConfirmation(
                    requestId = requestId,
                    username = phoneNumberWithPrefix,
                    otpReference = result.value.OtpReference,
                    stcPayPmtReference = result.value.STCPayPmtReference,
                    refNum = result.value.RefNum,
                    paymentIntent = paymentIntent
                )
            } else if (result is Result.GenericError) {
                // A GenericError with a null message shows nothing.
                result.error?.let { errorMessage ->
                    presenterView?.showErrorWithRetryAction(errorMessage) {
                        // The unprefixed number is passed back so the prefix is not added twice.
                        onSendClicked(requestId, amount, phoneNumber, paymentIntent)
                    }
                }
            } else if (result is Result.Empty || result is Result.NetworkError) {
                presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    onSendClicked(requestId, amount, phoneNumber, paymentIntent)
                }
            }
            // Runs after every branch, so loading is cleared on both success and error.
            presenterView?.hideLoading()
        }
    }

    override fun onStcPayConfirmed() {
        presenterView?.setSuccessResult()
        presenterView?.exit()
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }
}
