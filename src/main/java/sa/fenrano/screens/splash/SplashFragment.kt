/*
 * Acts as the passive view for the splash screen. The presenter is attached in onViewCreated,
 * started on each onResume and detached in onDestroyView. Every navigation, progress, error and
 * update-dialog call comes back from it. Deep-link input from the host activity's intent goes to
 * the presenter, with a Firebase dynamic link preferred over the raw intent data.
 */
package sa.fenrano.screens.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.login.LoginActivity
import sa.fenrano.screens.tutorial.TutorialActivity
import sa.fenrano.utils.openLink
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class SplashFragment : Fragment(), SplashMvp.View {

	private val presenter: SplashMvp.Presenter by inject()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_splash, container, false)
	}

	override fun onResume() {
		super.onResume()
		// This runs on each resume, not once, so the start logic repeats whenever the screen
		// returns; by then the view is already attached.
		presenter.onStart()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.onAttachView(this)

		// The success listener below is activity-scoped and there is no failure listener, so a
		// failed lookup never reaches onNewDeepLinkIntent.
		val intent = requireActivity().intent
		val action: String? = intent.action
		val uri = intent.data

		// Prefer the dynamic link target over the intent data
		FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
				.addOnSuccessListener(requireActivity()) { pendingDynamicLinkData ->
					presenter.onNewDeepLinkIntent(action, pendingDynamicLinkData?.link ?: uri)
				}
	}

	override fun showProgress() {
		// view!! throws after onDestroyView, so progress calls need an attached view.
		view!!.findViewById<ProgressBar>(R.id.progress).setVisible()
	}

	override fun hideProgress() {
		view!!.findViewById<ProgressBar>(R.id.progress).setGone()
	}

	override fun openTutorial() {
		TutorialActivity.show(requireContext())
	}

	override fun openLogin() {
		LoginActivity.show(requireContext())
	}

	override fun openHome() {
		HomeActivity.show(requireContext())
	}

	override fun showErrorWithRetryAction(retryAction: () -> Unit) {
		showSnackbarError(isRetry = true, retryAction = retryAction)
	}

	override fun showForceUpdate(isRequiredUpdate: Boolean) {
		MaterialDialog(requireContext()).show {
			title(R.string.force_update_title)
			message(R.string.force_update_subtitle)

			// A required update is non-cancelable and has no cancel button, leaving Update as the
			// only exit.
			cancelable(!isRequiredUpdate)
			positiveButton(R.string.general_update) {
				presenter.onUpdateAppClicked()
			}
			if (!isRequiredUpdate) {
				negativeButton(R.string.general_cancel) {
					presenter.onCancelUpdate()
				}
			}
		}
	}

	override fun openPlayStore() {
		requireContext().openLink(getString(R.string.app_link))
	}

	override fun exit() {
		requireActivity().finish()
	}

	override fun showMessage(message: Int) {
		showToast(message)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// This pairs with the attach in onViewCreated so the presenter stops calling a destroyed
		// layout.
		presenter.onDetachView()
	}

	companion object {

		fun newInstance(): SplashFragment {
			return SplashFragment()
		}
	}
}
