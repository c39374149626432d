/*
 * Drives the splash screen's startup flow: it first asks the configs repository whether an update
 * is forced, then either shows the update prompt or checks for a first open, which leads to the
 * tutorial or to loading configs and then to login or home, depending on the stored user token.
 * Deep-link intents are handled on their own path: each one clears the shared deep-link state and,
 * for a VIEW intent, records the link type and its query values in DeepLinksDataManager. Each
 * network step shows progress and, on failure, offers a retry that repeats only that step.
 */
package sa.fenrano.screens.splash

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

class SplashPresenter(
        uiContext: CoroutineContext,
        private val configsRepository: ConfigsRepository,
        private val userRepository: UserRepository,
        private val deepLinksDataManager: DeepLinksDataManager
) : BaseCoroutinePresenter<SplashMvp.View>(uiContext), SplashMvp.Presenter {

    override fun onStart() {
        checkForceUpdate()
    }

    override fun onNewDeepLinkIntent(deepLinkAction: String?, deepLinkData: Uri?) {
        // The reset comes before the guards, so an incomplete or non-matching intent still clears
        // data left by an earlier link.
        deepLinksDataManager.reset()

        if (deepLinkAction == null) return
        if (deepLinkData == null) return
        if (deepLinkAction != Intent.ACTION_VIEW) return

        val urlSanitizer = UrlQuerySanitizer()
        // Without this flag the sanitizer would drop parameters such as referralid that were never
        // registered with it.
        urlSanitizer.allowUnregisteredParamaters = true
        urlSanitizer.parseUrl(deepLinkData.toString())

        // The route comes from the last path segment only. For example, a link ending in
        // /promos?promoCode=X stores type "promos" and promoCode X, while an unknown segment
        // leaves the manager reset.
        when (deepLinkData.lastPathSegment) {
            "referral" -> handleReferralDeepLink(urlSanitizer.getValue("referralid"))
            "services" -> handleServicesDeepLink(urlSanitizer.getValue("fields"), urlSanitizer.getValue("promoCode"))
            "promos" -> handlePromosDeepLink(urlSanitizer.getValue("promoCode"))
            "screen" -> handleScreenDeepLink(urlSanitizer.getValue("name"))
        }
    }

    private fun handleReferralDeepLink(referralId: String?) {
        if (referralId == null) return
        deepLinksDataManager.type = "referral"
        deepLinksDataManager.referralId = referralId
    }

    private fun handleServicesDeepLink(services: String?, promoCode: String?) {
        if (services == null) return
        presenterView?.showMessage(R.string.field_service_deep_linking_toast)

        deepLinksDataManager.type = "services"
        deepLinksDataManager.services = services
        // The promo code is optional for services links and is stored as is, null included.
        deepLinksDataManager.promoCode = promoCode
    }

    private fun handlePromosDeepLink(promoCode: String?) {
        if (promoCode == null) return
        presenterView?.showMessage(R.string.promoCode_service_deeplinking_toast)

        deepLinksDataManager.type = "promos"
        deepLinksDataManager.promoCode = promoCode
    }

    private fun handleScreenDeepLink(screen: String?) {
        if (screen == null) return
        deepLinksDataManager.type = "screen"
        deepLinksDataManager.screen = screen
    }

    /**
     * Declining the update takes the same path as when no update is needed.
     */
    override fun onCancelUpdate() {
        maybeShowTutorial()
    }

    private fun checkForceUpdate() {
        presenterView?.showProgress()

        launch {
            val result = configsRepository.checkForceUpdate()
            when (result) {
                is Result.Success -> {
                    // forceUpdate is nullable, and null counts as no update. Unless
                    // recommendedUpdate is true, the update is shown as mandatory.
                    if (result.value.forceUpdate == true) {
                        presenterView?.showForceUpdate(result.value.recommendedUpdate != true)
                    } else {
                        maybeShowTutorial()
                        // Returning here skips hideProgress below, so the spinner stays up while
                        // the first-open check and config loading run.
                        return@launch
                    }
                }
                is Result.GenericError,
                is Result.NetworkError,
                is Result.Empty -> presenterView?.showErrorWithRetryAction { checkForceUpdate() }
            }
            presenterView?.hideProgress()
        }
    }

    override fun onUpdateAppClicked() {
        presenterView?.openPlayStore()
    }

    override fun onConfigsErrorRetryClicked() {
        getConfigs()
    }

    /**
     * Returns the launched Job, though no caller here uses it.
     */
    private fun maybeShowTutorial(): Job = launch {
        if (configsRepository.checkFirstOpen()) {
            presenterView?.openTutorial()
            // On a first open the tutorial opens and the splash exits without loading configs.
            presenterView?.exit()
        } else {
            getConfigs()
        }
    }

    private fun getConfigs() {
        presenterView?.showProgress()

        launch {
            val result = configsRepository.getConfigs()
            when (result) {
                is Result.Success -> maybeOpenHome()
                is Result.GenericError,
                is Result.NetworkError,
                is Result.Empty -> presenterView?.showErrorWithRetryAction { getConfigs() }
            }
            presenterView?.hideProgress()
        }
    }

    private fun maybeOpenHome() {
        launch {
            val token = userRepository.getLoggedInUserToken()
            // A null, empty or whitespace-only token counts as logged out, so the user is sent to
            // login.
            if (token.isNullOrBlank()) {
                presenterView?.openLogin()
            } else {
                presenterView?.openHome()
            }
            // Exit runs after either destination opens.
            presenterView?.exit()
        }
    }
}
