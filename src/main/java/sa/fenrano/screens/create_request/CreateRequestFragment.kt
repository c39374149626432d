/*
 * Runs the screen that builds a service request: it reads the service code, location and
 * technician id from the hosting activity's intent, shows the chosen service, and sends every
 * button press to the injected presenter. The presenter answers through the View methods here,
 * which switch progress bars and touch on and off, show toasts, fill the promo field and set the
 * activity result. The presenter is attached in onViewCreated and detached in onDestroyView, so
 * callbacks only reach this fragment while its views exist. The three payment options are kept
 * mutually exclusive by the fragment itself.
 */
package sa.fenrano.screens.create_request

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.fragment_create_request.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.utils.ServicesProvider
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showToast
import sa.fenrano.utils.showToastError

class CreateRequestFragment : Fragment(), CreateRequestMvp.View {

    companion object {
        /**
         * Extra keys for the result intent built in announceRequestCreated; whoever started the
         * activity reads the request id and pretty id under these names.
         */
        const val REQUEST_ID_KEY = "request id"
        const val REQUEST_PRETTY_ID_KEY = "request pretty id"

        fun newInstance(): CreateRequestFragment {
            return CreateRequestFragment()
        }
    }

    /**
     * Resolved from Koin, where the presenter is registered as a factory, so each fragment gets
     * its own presenter instance.
     */
    private val presenter: CreateRequestMvp.Presenter by inject()

    /**
     * Lazy because the synthetic view references only exist once the layout is inflated; first
     * reached in onViewCreated, it keeps the view objects found at that moment.
     */
    private val paymentMethods by lazy {
        listOf(
            madaPay,
            stcPay,
            cashPay
        )
    }

    /**
     * Read from the activity's intent rather than fragment arguments, so these are null when the
     * starting intent lacks the extra.
     */
    private val serviceCode: String? by lazy {
        requireActivity().intent.getStringExtra("service code")
    }

    private val requestLocation: LatLng? by lazy {
        requireActivity().intent.getParcelableExtra("location code")
    }

    private val technicianId: String? by lazy {
        requireActivity().intent.getStringExtra("technician id")
    }

    private val serviceHint by lazy { getString(R.string.request_summary_service) }

    /**
     * Finds the service whose code equals serviceCode in the ServicesProvider list and turns its
     * name resource into text.
     */
    private val selectedServiceName by lazy {
        getString(
            ServicesProvider.prepareServices().firstOrNull { it.code == serviceCode }?.nameResId
                ?: 0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the listeners are wired, so the presenter has its view before any click
        // can reach it.
        presenter.onAttachView(this)

        // Only one payment method can be selected at a time
        paymentMethods.forEach { paymentMethod ->
            paymentMethod.setOnSelectionChangedListener {
                // Any selection change on one option unselects all the others; for example,
                // ticking stcPay clears madaPay and cashPay.
                paymentMethods.filter { it != paymentMethod }.forEach { it.markAsUnselected() }
            }
        }

        btnBack.setClickListener { presenter.onBackPressed() }
        browsePriceList.setOnClickListener { presenter.onPriceListClicked() }
        btnPromoCode.setOnClickListener {
            presenter.onAddPromoClicked(
                editPromoCode.getText(),
                requestLocation,
                serviceCode
            )
        }
        btnCreateRequest.setOnClickListener {
            presenter.onCreateRequestClicked(
                serviceCode,
                requestLocation,
                getSelectedPaymentMethod(),
                technicianId
            )
        }

        val serviceSpan: Spannable = SpannableString(serviceHint + ": " + selectedServiceName)
        // Only the hint is bold: with a hint of "Service", the bold range is 0 to 7, leaving ": "
        // and the service name in normal weight.
        serviceSpan.setSpan(StyleSpan(Typeface.BOLD), 0, serviceHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requestService.setText(serviceSpan)
    }

    override fun showPromoProgress() {
        // Touch is blocked before the progress bar appears, and hidePromoProgress reverses the
        // order, so the user cannot act while a call is running.
        disableTouch()
        promoProgressbar.setVisible()
    }

    override fun hidePromoProgress() {
        promoProgressbar.setGone()
        enableTouch()
    }

    override fun showCreateRequestProgress() {
        disableTouch()
        createRequestProgressbar.setVisible()
    }

    override fun hideCreateRequestProgress() {
        createRequestProgressbar.setGone()
        enableTouch()
    }

    override fun setPromoCode(promoCode: String) {
        editPromoCode.setText(promoCode)
    }

    override fun openPriceList() {
        InternalBrowserActivity.show(
            requireContext(),
            getString(R.string.price_list_url) + "/#" + serviceCode
        )
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun showError(errorRes: Int) {
        showToastError(errorRes)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun showMessage(text: String) {
        showToast(text)
    }

    override fun showMessage(textRes: Int) {
        showToast(textRes)
    }

    override fun showPromoAddedSuccess() {
        promoSuccess.setVisible()
    }

    override fun announceRequestCreated(requestId: String, prettyId: Int) {
        val requestSubmitIntent = Intent()
        requestSubmitIntent.putExtra(REQUEST_ID_KEY, requestId)
        requestSubmitIntent.putExtra(REQUEST_PRETTY_ID_KEY, prettyId)
        // Only sets RESULT_OK with both ids; the activity stays open until exit() finishes it.
        requireActivity().setResult(Activity.RESULT_OK, requestSubmitIntent)
    }

    private fun getSelectedPaymentMethod(): PaymentMethod? {
        return when {
            // STC is checked first, then MADA, then CASH; null when nothing is ticked, and that
            // null goes to the presenter unchanged.
            stcPay.isCheckBoxSelected -> PaymentMethod.STC
            madaPay.isCheckBoxSelected -> PaymentMethod.MADA
            cashPay.isCheckBoxSelected -> PaymentMethod.CASH
            else -> null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached after the views are torn down, so the presenter stops calling into this
        // fragment.
        presenter.onDetachView()
    }
}
