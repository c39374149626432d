/*
 * Checks the entered number, then logs in through the user repository in a coroutine and maps the
 * outcome to view actions. Success or an empty result leads to verification. Two server codes send
 * the user to signup or to the worker dialog, and other failures show an error.
 */
package sa.fenrano.screens.login

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.isValidPhoneNumber

/**
 * GenericError codes that choose, in order, the signup screen and the worker dialog.
 */
private const val CODE_USER_NOT_FOUND = 404
private const val CODE_USER_NOT_CUSTOMER = 405

class LoginPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<LoginMvp.View>(uiContext), LoginMvp.Presenter {
    override fun onLoginClicked(username: String) {
        // An invalid number returns here, before analytics and before the spinner, so there is
        // nothing to hide afterwards.
        if (username.isValidPhoneNumber().not()) {
            presenterView?.showError(R.string.login_wrongMobileNumber_error)
            return
        }
        fenranoAnalytics.logEvent("Log in")
        presenterView?.showLoading()
        launch {
            when (val result = userRepository.login(username)) {
                is Result.Success, is Result.Empty -> {
                    presenterView?.goToVerification(username)
                }
                is Result.GenericError -> {
                    when (result.code) {
                        CODE_USER_NOT_FOUND -> presenterView?.openSignup()
                        CODE_USER_NOT_CUSTOMER -> presenterView?.showWorkerSignupDialog()
                        else -> result.error?.let { presenterView?.showError(it) }
                    }
                }
                is Result.NetworkError -> {
                    presenterView?.showError(R.string.general_error)
                }
            }

            // Runs after whichever branch matched, navigation included, so loading ends once the
            // login call returns a result.
            presenterView?.hideLoading()
        }
    }
}
