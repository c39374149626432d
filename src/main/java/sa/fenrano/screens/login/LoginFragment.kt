/*
 * Renders the login form and acts as the passive view for the login presenter. Once its view is
 * created, the fragment attaches itself to the presenter and forwards each login tap with the
 * entered number. The presenter then calls back into the loading, error and navigation methods
 * here. Attaching in onViewCreated and detaching in onDestroyView tie the presenter link to the
 * view's lifetime.
 */
package sa.fenrano.screens.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.screens.signup.SignupActivity
import sa.fenrano.screens.verification.VerificationActivity
import sa.fenrano.utils.FenranoButton
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToastError

/**
 * Country code put before whatever digits the user typed, with no plus sign or separator.
 */
private const val PHONE_PREFIX = "966"

class LoginFragment : Fragment(), LoginMvp.View {
    private val presenter: LoginMvp.Presenter by inject()

    /**
     * Read fresh from the field on each access, so it needs a created view; for example, typed
     * 512345678 becomes 966512345678.
     */
    private val usernameInput
        get() = PHONE_PREFIX + requireView().findViewById<FenranoEditText>(R.id.username).getText()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the click listener is set, so the presenter already has a
        // view when the first tap arrives.
        presenter.onAttachView(this)
        requireView().findViewById<FenranoButton>(R.id.loginButton).setClickListener {
            presenter.onLoginClicked(usernameInput)
        }
    }

    /**
     * Blocks touches while the progress bar shows; hideLoading undoes both steps, so the two calls
     * are meant to be paired.
     */
    override fun showLoading() {
        disableTouch()
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
        enableTouch()
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun goToVerification(username: String) {
        VerificationActivity.show(requireContext(), username)
    }

    override fun openSignup() {
        // Hands the signup screen the number as it is now typed, including the prefix.
        SignupActivity.show(requireContext(), usernameInput)
    }

    override fun showWorkerSignupDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_registerAsTechnician)
            .setPositiveButton(R.string.login_downloadFAB) { _, _ ->
                val appPackageName = getString(R.string.fab_package_name)
                // Tries the store app's market link first and opens the web store page when no app
                // can handle that link.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            .setNegativeButton(R.string.general_cancel, null)
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated; a recreated view attaches again.
        presenter.onDetachView()
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
