/*
 * Acts as the passive view of the confirm-receipt screen. It forwards button taps, payment-method
 * picks, donation changes and payment results to the injected presenter, and carries out the
 * presenter's show, hide and navigation calls. The presenter is attached and started with the
 * pretty id in onViewCreated and detached in onDestroyView, which matches the view lifecycle.
 * Online and STC payments are started for a result, and onActivityResult routes each request code
 * back to the matching presenter callback.
 */
package sa.fenrano.screens.confirm_receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.fragment_confirm_receipt.*

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.entities.Request
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.rating.RatingActivity
import sa.fenrano.screens.stc_pay.StcPayActivity
import sa.fenrano.utils.ChoosePaymentBottomSheet
import sa.fenrano.utils.PaymentIntent
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.donation_view.DonationView
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast
import sa.fenrano.utils.showToastError

class ConfirmReceiptFragment : Fragment(),
    ConfirmReceiptMvp.View,
    ChoosePaymentBottomSheet.Listener,
    DonationView.Listener {

    private val presenter: ConfirmReceiptMvp.Presenter by inject()
    /**
     * Read from the hosting activity's intent. A missing extra yields 0, which is what the
     * presenter then gets in onStart.
     */
    private val requestPrettyId: Int by lazy { requireActivity().intent.getIntExtra(ConfirmReceiptActivity.REQUEST_PRETTY_ID_KEY, 0) }
    /**
     * Nullable, because getStringExtra returns null when the extra is absent.
     */
    private val requestId by lazy { requireActivity().intent.getStringExtra(ConfirmReceiptActivity.REQUEST_ID_KEY) }
    /**
     * Set only by showChoosePaymentMethod, so calling hideChoosePaymentMethod before any show
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var choosePaymentMethodSheet: ChoosePaymentBottomSheet

    companion object {
        /**
         * These request codes tell onActivityResult which payment flow returned, so each must stay
         * distinct from the others.
         */
        const val MADA_PAYMENT_RC = 765
        const val TAMARA_PAYMENT_RC = 564
        const val RC_STC_PAY = 532

        fun newInstance(): ConfirmReceiptFragment {
            return ConfirmReceiptFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttachView(this)
        presenter.onStart(requestPrettyId)

        btnBack.setOnClickListener { presenter.onBackClicked() }
        acceptReceipt.setOnClickListener { presenter.onAcceptReceiptClicked() }
        rejectReceipt.setOnClickListener { presenter.onRejectReceiptClicked() }
        donationView.listener = this
    }

    override fun showLoading() {
        // Touch stays blocked while the progress indicator shows. Only hideLoading enables it
        // again, so every show needs a matching hide.
        disableTouch()
        progress.setVisible()
    }

    override fun hideLoading() {
        enableTouch()
        progress.setGone()
    }

    override fun showContent() {
        scrollView.setVisible()
    }

    override fun hideContent() {
        scrollView.setGone()
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        // The retry lambda comes from the presenter and is handed to the snackbar helper
        // unchanged.
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    /**
     * The requestCode from the presenter decides which onActivityResult branch handles the
     * browser's result.
     */
    override fun openOnlinePayment(paymentUrl: String, requestCode: Int) {
        startActivityForResult(
            InternalBrowserActivity.buildIntent(requireContext(), paymentUrl),
            requestCode
        )
    }

    override fun openStcPayment(totalAfterDiscount: Double) {
        startActivityForResult(
            StcPayActivity.buildIntent(
                requireContext(),
                requestId,
                totalAfterDiscount,
                PaymentIntent.PAY_FOR_REQUEST
            ),
            RC_STC_PAY
        )
    }

    override fun showChoosePaymentMethod(preSelectedPaymentMethod: String?) {
        // Each call builds a new sheet and overwrites the field, so hideChoosePaymentMethod
        // dismisses only the latest one.
        choosePaymentMethodSheet = ChoosePaymentBottomSheet.newInstance(preSelectedPaymentMethod)
        choosePaymentMethodSheet.show(childFragmentManager, "ChoosePaymentBottomSheet")
    }

    override fun hideChoosePaymentMethod() {
        choosePaymentMethodSheet.dismiss()
    }

    override fun onPaymentMethodSelected(method: PaymentMethod) {
        presenter.onPaymentMethodSelected(method)
    }

    override fun showRequestDetails(request: Request) {
        detailsHeader.setRequest(request)
        receiptDetails.setRequest(request)
        // A missing total becomes 0.0, so the donation view always gets a number.
        donationView.totalAfterDiscount = request.totalAfterDiscount ?: 0.0
    }

    override fun onDonationAmountChanged(amount: Int) {
        presenter.onDonationAmountChanged(amount)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every code, so a cancelled payment leads to
        // no presenter call.
        if (resultCode == Activity.RESULT_OK && requestCode == MADA_PAYMENT_RC) {
            // The status is null when data or the extra is missing, and the presenter gets it as
            // it is.
            val result = data?.getStringExtra("mada_payment_status")

            presenter.onMadaPaymentResult(result)
        }

        if (resultCode == Activity.RESULT_OK && requestCode == TAMARA_PAYMENT_RC) {
            val result = data?.getStringExtra("tamara_payment_status")

            presenter.onTamaraPaymentResult(result)
        }

        if (resultCode == Activity.RESULT_OK && requestCode == RC_STC_PAY) {
            // STC Pay is read for no status extra, so RESULT_OK alone counts as confirmation.
            presenter.onStcPayConfirmed()
        }
    }

    override fun openReviewTechnician(technicianId: String, requestId: String) {
        RatingActivity.show(
            requireContext(),
            technicianId,
            requestId,
        )
    }

    override fun showDonationErrorWithCashDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.error_donation_with_cash)
            positiveButton(R.string.general_ok)
        }
    }

    override fun showNoInsuranceForCashWarning() {
        // The dialog can't be cancelled, so the user must either confirm cash through the
        // presenter or reopen the payment sheet with nothing preselected.
        MaterialDialog(requireContext()).show {
            title(R.string.warning_title)
            message(R.string.warning_no_insurance_for_cash)
            cancelable(false)
            positiveButton(R.string.general_ok) {
                presenter.onConfirmChooseCash()
            }
            negativeButton(R.string.change_payment_method) {
                showChoosePaymentMethod(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttachView in onViewCreated, so attach and detach follow the view's
        // lifecycle even when the fragment instance survives.
        presenter.onDetachView()
    }
}
