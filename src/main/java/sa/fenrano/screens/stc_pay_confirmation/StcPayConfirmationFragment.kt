/*
 * Shows the OTP entry screen and forwards user actions to a presenter injected through Koin, which
 * answers through the StcPayConfirmationMvp.View callbacks. Each intent extra is read lazily on
 * first use, which happens inside the send click listener. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and the requireView-based callbacks work only
 * between those two points.
 */
package sa.fenrano.screens.stc_pay_confirmation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.utils.FenranoButton
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.PaymentIntent
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToastError

class StcPayConfirmationFragment : Fragment(), StcPayConfirmationMvp.View {

    private val presenter by inject<StcPayConfirmationMvp.Presenter>()

    private val requestId by lazy {
        this.activity?.intent?.getStringExtra(StcPayConfirmationActivity.REQUEST_ID_KEY)
    }

    private val username by lazy {
        this.activity?.intent?.getStringExtra(StcPayConfirmationActivity.USER_NAME_KEY)
    }

    private val otpReference by lazy {
        this.activity?.intent?.getStringExtra(StcPayConfirmationActivity.OTP_REF_KEY)
    }

    private val stcPayPmtReference by lazy {
        this.activity?.intent?.getStringExtra(StcPayConfirmationActivity.STC_PAY_REF_KEY)
    }

    private val refNum by lazy {
        this.activity?.intent?.getStringExtra(StcPayConfirmationActivity.REF_NUM_KEY)
    }

    /**
     * Casts without a null check, so a missing extra throws when the send button is first clicked
     * rather than when the screen opens.
     */
    private val paymentIntent by lazy {
        this.activity?.intent?.getSerializableExtra(StcPayConfirmationActivity.PAYMENT_INTENT_KEY) as PaymentIntent
    }

    /**
     * Returns the pinCode text as typed; no trimming or length check is done before it is passed
     * to the presenter.
     */
    private fun getOtpValue(): String? {
        return requireView().findViewById<TextInputEditText>(R.id.pinCode)?.text?.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_stc_pay_confirmation,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the listeners are set, so the presenter can already call back into the
        // view when the first click arrives.
        presenter.onAttachView(this)

        requireView().findViewById<FenranoButton>(R.id.sendButton).setClickListener {
            presenter.onSendClicked(requestId, username, otpReference, stcPayPmtReference, refNum, getOtpValue(), paymentIntent)
        }

        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()

        // Touch stays blocked until hideLoading runs, so every showLoading needs a matching
        // hideLoading.
        disableTouch()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()

        enableTouch()
    }

    /**
     * Only records RESULT_OK; the presenter must still call exit for the result to reach the
     * caller.
     */
    override fun setSuccessResult() {
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    /**
     * Detaching here stops the presenter from calling requireView after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.onDetachView()
    }

    companion object {
        fun newInstance(): StcPayConfirmationFragment {
            return StcPayConfirmationFragment()
        }
    }
}
