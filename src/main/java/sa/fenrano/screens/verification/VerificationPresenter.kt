/*
 * Runs the verification flow: it validates the username and PIN, calls the user repository inside
 * coroutines and tells the attached view what to show. On attach it hides resend and starts the
 * countdown, and when the view reports the timeout it shows resend. Resending calls login again
 * and restarts the countdown on success. Every view call goes through the nullable presenterView,
 * so calls made while no view is attached are skipped.
 */
package sa.fenrano.screens.verification

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

/**
 * A PIN shorter than this, such as "123", is rejected, while "1234" or longer passes.
 */
private const val PIN_LENGTH = 4

class VerificationPresenter(uiContext: CoroutineContext,
                            private val userRepository: UserRepository,
                            private val fenranoAnalytics: FenranoAnalytics)
    : BaseCoroutinePresenter<VerificationMvp.View>(uiContext), VerificationMvp.Presenter {

    override fun onAttachView(presenterView: VerificationMvp.View) {
        super.onAttachView(presenterView)
        presenterView.hideResend()
        presenterView.showVerificationTimeout()
    }

    override fun onVerifyClicked(username: String?, pin: String) {

        if (username == null) {
            presenterView?.exit()
            return
        }

        if (pin.isBlank() || pin.length < PIN_LENGTH) {
            presenterView?.showError(R.string.codeAuthentication_invalidCode)
            return
        }

        fenranoAnalytics.logEvent("code_entry_action")
        presenterView?.showLoading()

        launch {
            when (val result = userRepository.verifyLoginPin(username, pin)) {
                is Result.Success -> {
                    presenterView?.openHome()
                    presenterView?.exitAll()
                }

                is Result.GenericError -> result.error?.let { presenterView?.showError(it) }

                is Result.NetworkError, is Result.Empty -> presenterView?.showError(R.string.general_error)

            }

            // Runs after every result, so even a successful verification clears the PIN and hides
            // loading.
            presenterView?.clearPin()
            presenterView?.hideLoading()
        }
    }

    override fun onVerificationTimeout() {
        presenterView?.showResend()
        presenterView?.hideVerificationTimeout()
    }

    override fun onResendClicked(username: String?) {

        if (username == null) {
            presenterView?.exit()
            return
        }

        fenranoAnalytics.logEvent("request_code_again_action")
        presenterView?.showLoading()

        launch {
            // Login is called again to request a new code; here an Empty result counts as success,
            // unlike in verification, and a GenericError with a null message shows nothing.
            when (val result = userRepository.login(username)) {
                is Result.Success, is Result.Empty -> {
                    presenterView?.hideResend()
                    presenterView?.showVerificationTimeout()
                }

                is Result.GenericError -> result.error?.let { presenterView?.showError(it) }

                is Result.NetworkError -> {
                    presenterView?.showError(R.string.general_error)
                }
            }

            presenterView?.hideLoading()
        }
    }

    override fun onDetachView() {
        // Stops the countdown while the view is still attached, before the base class releases it.
        presenterView?.hideVerificationTimeout()
        super.onDetachView()
    }

}
