/*
 * Acts as the passive view of the STC Pay screen. User actions go to the injected presenter, which
 * drives loading, errors, phone-number editing and navigation through the View methods. The
 * payment inputs are read lazily from the extras that StcPayActivity.buildIntent puts on the host
 * activity's intent. The presenter is attached in onViewCreated and detached in onDestroyView, so
 * its calls reach only a view that exists. When the confirmation screen returns RESULT_OK, the
 * presenter is told through onStcPayConfirmed.
 */
package sa.fenrano.screens.stc_pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_stc_pay.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.screens.stc_pay_confirmation.StcPayConfirmationActivity
import sa.fenrano.utils.PaymentIntent
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToastError

/**
 * onActivityResult uses this to recognise the result of the confirmation activity.
 */
private const val RC_STC_PAY_CONFIRMATION = 442

class StcPayFragment : Fragment(), StcPayMvp.View {
    /**
     * The module declares the presenter as a factory, so this fragment gets its own instance.
     */
    private val presenter: StcPayMvp.Presenter by inject()

    /**
     * Re-read on every access, so it returns the field's text at the moment of the click.
     */
    private val username: String
        get() = phoneNumber.getText()

    /**
     * Cached at first access. It is null if there is no activity at that moment, and 0.0 if the
     * extra is missing.
     */
    private val totalAmount by lazy {
        @Suppress("DEPRECATION")
        activity?.intent?.getDoubleExtra(StcPayActivity.STC_PAY_AMOUNT, 0.0)
    }

    private val requestId by lazy {
        @Suppress("DEPRECATION")
        activity?.intent?.getStringExtra(StcPayActivity.REQUEST_ID_KEY)
    }

    /**
     * The non-null cast requires the extra to be present when the first send click triggers this
     * read.
     */
    private val paymentIntent by lazy {
        @Suppress("DEPRECATION")
        activity?.intent?.getSerializableExtra(StcPayActivity.PAYMENT_INTENT) as PaymentIntent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_stc_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
        btnBack.setClickListener {
            presenter.onBackPressed()
        }

        // Passes each new checked state straight to the presenter.
        payWithDifferentNumberCheckbox.setOnSelectionChangedListener(presenter::onPayWithAnotherNumberClicked)

        sendButton.setClickListener {
            // The first click evaluates the lazy extras; username is read fresh on every click.
            presenter.onSendClicked(requestId, totalAmount, username, paymentIntent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including a cancel, is ignored.
        if (requestCode == RC_STC_PAY_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            presenter.onStcPayConfirmed()
        }
    }

    override fun enableEditingPhoneNumber() {
        phoneNumber.setIsEnabled(true)
    }

    override fun disableEditingPhoneNumber() {
        phoneNumber.setIsEnabled(false)
    }

    override fun showLoading() {
        progress.setVisible()
        // Blocks touches until hideLoading re-enables them.
        disableTouch()
    }

    override fun hideLoading() {
        progress.setGone()
        enableTouch()
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun setSuccessResult() {
        // Only records the result; the caller receives it once exit finishes the activity.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun showErrorWithRetryAction(error: String, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun showErrorWithRetryAction(error: Int, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.setText(phoneNumber)
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun goToStcPayConfirmation(requestId: String?,
                                        username: String,
                                        otpReference: String,
                                        stcPayPmtReference: String,
                                        refNum: String,
                                        paymentIntent: PaymentIntent) {
        // The result comes back to this fragment's onActivityResult under RC_STC_PAY_CONFIRMATION.
        startActivityForResult(StcPayConfirmationActivity.buildIntent(
            context = requireContext(),
            requestId = requestId,
            username = username,
            otpReference = otpReference,
            stcPayPmtReference = stcPayPmtReference,
            refNum = refNum,
            paymentIntent = paymentIntent,
        ), RC_STC_PAY_CONFIRMATION)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the presenter no longer holds the view whose widgets were just released.
        presenter.onDetachView()
    }

    companion object {
        fun newInstance() = StcPayFragment()
    }
}
