/*
 * Displays the PIN entry screen and carries out the view side of the verification flow. It
 * forwards button clicks to an injected presenter, along with the username from the host
 * activity's intent and the entered PIN. The presenter is attached once the view exists and
 * detached when the view is destroyed, and it drives the screen back through the View callbacks:
 * loading state, errors, navigation and a resend countdown. The countdown is a CountDownTimer that
 * updates a label every second and, when it finishes, asks the presenter to replace the label with
 * the resend button.
 */
package sa.fenrano.screens.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.utils.FenranoButton
import sa.fenrano.utils.FenranoPinView
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToastError

class VerificationFragment : Fragment(), VerificationMvp.View {

    private val presenter: VerificationMvp.Presenter by inject()

    /**
     * Lazy, so the intent is read only on first use, after the fragment is attached; it is null
     * when the extra is absent, and the presenter then exits.
     */
    private val username: String? by lazy { requireActivity().intent.getStringExtra(USERNAME_KEY) }
    private lateinit var verificationTimer: CountDownTimer

    /**
     * Read fresh from the pin view on every access, so each verify click sends the current input.
     */
    private val pin get() = requireView().findViewById<FenranoPinView>(R.id.pinCode).getPinCode()

    companion object {
        fun newInstance() = VerificationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttachView(this)

        requireView().findViewById<FenranoButton>(R.id.verifyButton).setClickListener {
            presenter.onVerifyClicked(username, pin)
        }
        requireView().findViewById<FenranoButton>(R.id.resendButton).setClickListener {
            presenter.onResendClicked(username)
        }
    }

    override fun showLoading() {
        disableTouch()
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
        enableTouch()
    }

    override fun showError(error: String) = showToastError(error)

    override fun showError(error: Int) = showToastError(error)

    override fun openHome() = HomeActivity.show(requireContext())

    override fun exit(): Unit = requireActivity().finish()

    override fun clearPin(): Unit = requireView().findViewById<FenranoPinView>(R.id.pinCode).clearPinCode()

    override fun showVerificationTimeout() {
        requireView().findViewById<TextView>(R.id.resendTime).setVisible()

        // With VERIFICATION_TIMEOUT at 120 seconds this gives a 120000 ms countdown that ticks
        // every 1000 ms.
        val max = TimeUnit.SECONDS.toMillis(VERIFICATION_TIMEOUT)
        val interval = TimeUnit.SECONDS.toMillis(1)

        verificationTimer = object: CountDownTimer(max, interval) {
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.resendTime)?.let {
                    val builder = StringBuilder(getString(R.string.codeAuthentication_waitingLabel))
                    // toSeconds truncates, so with 119400 ms left the label shows the waiting
                    // text, then 119, then the send text.
                    builder.append(" ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)} ")
                    builder.append(getString(R.string.codeAuthentication_sendOTPButton))

                    it.text = builder
                }
            }

            override fun onFinish() {
                presenter.onVerificationTimeout()
            }
        }.start()
    }

    override fun hideResend(): Unit = requireView().findViewById<FenranoButton>(R.id.resendButton).setGone()

    override fun showResend(): Unit = requireView().findViewById<FenranoButton>(R.id.resendButton).setVisible()

    override fun hideVerificationTimeout() {
        requireView().findViewById<TextView>(R.id.resendTime).setGone()
        // Cancelling stops further ticks and keeps onFinish from calling the presenter.
        verificationTimer.cancel()
    }

    override fun exitAll(): Unit = requireActivity().finishAffinity()

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }

}

private const val VERIFICATION_TIMEOUT = 120L
