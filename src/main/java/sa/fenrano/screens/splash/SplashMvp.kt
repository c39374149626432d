/*
 * Defines the splash contract. View holds the display and navigation commands the presenter
 * issues, while Presenter extends the shared arch presenter and receives lifecycle, button and
 * deep-link events from the view.
 */
package sa.fenrano.screens.splash

import android.net.Uri

interface SplashMvp {

	interface View {

		fun showProgress()

		fun hideProgress()

		fun openTutorial()

		fun openLogin()

		fun openHome()

		fun showErrorWithRetryAction(retryAction: () -> Unit)

		fun showForceUpdate(isRequiredUpdate: Boolean)

		fun openPlayStore()

		fun exit()

		fun showMessage(message: Int)
	}

	interface Presenter : sa.fenrano.arch.Presenter<View> {

		fun onStart()

		fun onConfigsErrorRetryClicked()

		fun onUpdateAppClicked()

		fun onCancelUpdate()

		fun onNewDeepLinkIntent(deepLinkAction: String?, deepLinkData: Uri?)
	}
}
