/*
 * Shows one service request and hands most user actions to an injected presenter, which decides
 * what to load and calls back into the show/hide and open methods here. The view is attached in
 * onViewCreated and detached in onDestroyView. The request is reloaded on every onResume, on
 * pull-to-refresh and on a local broadcast that is only listened for while the fragment is
 * resumed. Cancelling goes through a chain of dialogs: reason lists, then a confirm, price-list,
 * not-suitable, no-show or free-text dialog, most of which end in
 * presenter.onConfirmCancelRequest. The receipt view and the services sheet report back through
 * the two Listener interfaces this class implements.
 */
package sa.fenrano.screens.request_details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Field
import sa.fenrano.data.entities.Reason
import sa.fenrano.data.entities.Request
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptActivity
import sa.fenrano.screens.create_ticket.CreateTicketActivity
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.rating.RatingActivity
import sa.fenrano.screens.ticketDetails.TicketDetailsActivity
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.RequestDetailsHeaderView
import sa.fenrano.utils.RequestReceiptDetailsView
import sa.fenrano.utils.ServicesBottomSheet
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.makeCall
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast
import sa.fenrano.utils.showToastError

private const val RC_TECHNICIAN_RATING = 41212

class RequestDetailsFragment : Fragment(), RequestDetailsMvp.View, ServicesBottomSheet.Listener,
    RequestReceiptDetailsView.Listener {

    /**
     * Koin's inject is lazy, so the presenter is resolved on first use, which is the onAttachView
     * call in onViewCreated.
     */
    private val presenter by inject<RequestDetailsMvp.Presenter>()

    /**
     * One sheet instance is kept for the fragment's lifetime and reused each time
     * showServicesSheet runs.
     */
    private val servicesSheet by lazy {
        ServicesBottomSheet()
    }
    /**
     * Kept as a single lazy instance so showPostponeRequest can check isShowing and avoid stacking
     * copies. It is not cancelable, so the user must answer yes or no and the presenter always
     * hears one of the two. It is built with requireContext, so first access must happen while the
     * fragment is attached.
     */
    private val postponeRequestDialog by lazy {
        MaterialDialog(requireContext()).apply {
            cancelable(false)
            title(R.string.confirm_request_postpone)
            positiveButton(R.string.general_yes) { presenter.onConfirmPostponeRequest() }
            negativeButton(R.string.general_no) { presenter.onRejectPostponeRequest() }
        }
    }
    /**
     * Read once from the host activity's intent; a missing extra gives 0, which is then passed to
     * presenter.onStart unchanged. Lazy because requireActivity throws before the fragment is
     * attached.
     */
    private val requestPrettyId by lazy {
        requireActivity().intent.getIntExtra("request pretty id", 0)
    }

    /**
     * Reloads quietly, passing false like onResume, when a "refresh request details" broadcast
     * arrives. It is registered only between onResume and onPause.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onStart(requestPrettyId, false)
        }
    }

    companion object {
        fun newInstance(): RequestDetailsFragment {
            return RequestDetailsFragment()
        }
    }

    /**
     * The layout is inflated without attaching it to the container, because the fragment manager
     * adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_request_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here and detached in onDestroyView, so the presenter only holds the view while
        // its hierarchy exists. Loading starts later, from onResume.
        presenter.onAttachView(this)

        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setClickListener { presenter.onBackClicked() }
        requireView().findViewById<ConstraintLayout>(R.id.callTechnician).setOnClickListener {
            presenter.onCallFenranoClicked()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cancelRequest).setOnClickListener {
            presenter.onCancelRequestClicked()
        }
        // Pull-to-refresh passes true, unlike the onResume and broadcast reloads, which pass
        // false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            presenter.onStart(requestPrettyId, true)
        }
        requireView().findViewById<MaterialButton>(R.id.customerSupport).setOnClickListener {
            presenter.onCustomerSupportClicked()
        }

        requireView().findViewById<MaterialButton>(R.id.ticketDetails).setOnClickListener {
            presenter.onTicketDetailsClicked()
        }

        requireView().findViewById<ConstraintLayout>(R.id.rateTechnician).setOnClickListener {
            presenter.onReviewTechnicianClicked()
        }
    }

    override fun openRateTechnician(technicianId: String, requestId: String) {
        RatingActivity.show(requireContext(), technicianId, requestId)
    }

    override fun showRefreshLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = true
    }

    override fun hideRefreshLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
    }

    /**
     * Touch is disabled for the whole screen until hideLoading runs. A missed hideLoading leaves
     * the screen unresponsive.
     */
    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
        disableTouch()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
        enableTouch()
    }

    /**
     * The scroll view stays hidden until the first request is delivered here.
     */
    override fun showRequestDetails(request: Request) {
        requireView().findViewById<ScrollView>(R.id.scrollView).setVisible()
        requireView().findViewById<RequestDetailsHeaderView>(R.id.requestInfoCard).setRequest(request)
    }

    /**
     * The error is shown as a snackbar whose action runs the given lambda. The overload below does
     * the same with a string resource id.
     */
    override fun showErrorWithRetryAction(error: String, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun showErrorWithRetryAction(error: Int, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun callTechnician(technicianNumber: String) {
        makeCall(technicianNumber)
    }

    /**
     * A null reason message is shown as an empty row. map keeps the order, so the tapped index
     * picks the matching Reason. For example, tapping row 2 sends reasons[2].
     */
    override fun showCancellationReasonsSheet(reasons: List<Reason>) {
        MaterialDialog(requireContext()).show {
            title(R.string.general_cancel)
            message(R.string.request_cancellation_warning)
            listItemsSingleChoice(
                items = reasons.map { it.message ?: "" }
            ) { _, index, _ -> presenter.onCancellationReasonSelected(reasons[index]) }
        }
    }

    /**
     * Same dialog as the first reason list, but the choice goes to the presenter's
     * secondary-reason handler.
     */
    override fun showSecondaryCancellationReasonsSheet(reasons: List<Reason>) {
        MaterialDialog(requireContext()).show {
            title(R.string.general_cancel)
            message(R.string.request_cancellation_warning)
            listItemsSingleChoice(
                items = reasons.map { it.message ?: "" }
            ) { _, index, _ -> presenter.onSecondaryCancellationReasonSelected(reasons[index]) }
        }
    }

    /**
     * The wait button has no callback, so it only dismisses the dialog and the request is kept.
     */
    override fun showConfirmCancelRequest() {
        MaterialDialog(requireContext()).show {
            title(R.string.cancel_request_confirmation)
            positiveButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }
            negativeButton(R.string.general_wait)
        }
    }

    /**
     * Here cancelling sits on the negative button and waiting on the positive one. The neutral
     * button opens the price list in the internal browser directly, without asking the presenter.
     */
    override fun showCheckPriceListDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.title_check_prices_before_cancellation)
            negativeButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }
            neutralButton(R.string.request_summary_priceList) {
                InternalBrowserActivity.show(requireContext(), getString(R.string.price_list_url))
            }
            positiveButton(R.string.general_wait)
        }
    }

    /**
     * Offers three outcomes: cancel outright, pick a different service, or search for another
     * technician.
     */
    override fun showTechnicianNotSuitableDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.title_fenrano_not_suitable)
            neutralButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }
            negativeButton(R.string.cancel_request_reason_anotherService) { presenter.onNeedNewServiceClicked() }
            positiveButton(R.string.title_search_for_another_fenrano) { presenter.onChooseAnotherTechnicianClicked() }
        }
    }

    /**
     * The fields argument is not passed on to the sheet. The chosen service comes back through
     * onServiceSelected, which this class implements as the sheet's Listener.
     */
    override fun showServicesSheet(fields: List<Field>) {
        this.servicesSheet.show(childFragmentManager, "ServicesBottomSheet")
    }

    override fun onServiceSelected(serviceCode: String) {
        presenter.onNewServiceSelected(serviceCode)
    }

    /**
     * Only the confirm button reaches the presenter; waiting just closes the dialog.
     */
    override fun showTechnicianNoShowDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.title_fenrano_no_show)
            positiveButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }

            negativeButton(R.string.general_wait)
        }
    }

    /**
     * The OK button starts the search for another technician, and the negative button cancels the
     * request.
     */
    override fun showTechnicianRequestedToCancelDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.title_search_for_another_fenrano)
            negativeButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }
            positiveButton(R.string.general_ok) { presenter.onChooseAnotherTechnicianClicked() }
        }
    }

    /**
     * Because waitForPositiveButton is true, the text callback runs only when the confirm button
     * is pressed. allowEmpty lets an empty string reach onConfirmCancelRequest.
     */
    override fun showOtherReasonDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.cancel_request_reason_other)
            input(
                hint = getString(R.string.label_reason),
                allowEmpty = true,
                waitForPositiveButton = true
            ) { _, input ->
                presenter.onConfirmCancelRequest(input.toString())
            }
            negativeButton(R.string.general_wait)
            positiveButton(R.string.cancel_request_confirm)
        }
    }

    override fun showMessage(text: Int) {
        showToast(text)
    }

    override fun showError(error: String) {
        showToastError(error)
    }

    override fun showError(error: Int) {
        showToastError(error)
    }

    override fun openChooseFenrano(requestId: String, serviceType: Int) {
        ChooseFenranoActivity.show(requireContext(), requestId, serviceType)
    }

    /**
     * Uses context?.let, so the call does nothing if the fragment is detached. The other open
     * methods use requireContext and would throw instead.
     */
    override fun goToConfirmReceipt(requestId: String, serviceType: Int) {
        context?.let {
            ConfirmReceiptActivity.show(it, requestId, serviceType)
        }
    }

    /**
     * Guards against opening the same retained dialog twice when the presenter asks again while it
     * is already on screen.
     */
    override fun showPostponeRequest() {
        if (postponeRequestDialog.isShowing) return

        postponeRequestDialog.show()
    }

    override fun showCancelRequest() {
        requireView().findViewById<ConstraintLayout>(R.id.cancelRequest).setVisible()
    }

    override fun hideCancelRequest() {
        requireView().findViewById<ConstraintLayout>(R.id.cancelRequest).setGone()
    }

    override fun showCallTechnician() {
        requireView().findViewById<ConstraintLayout>(R.id.callTechnician).setVisible()
    }

    override fun hideCallTechnician() {
        requireView().findViewById<ConstraintLayout>(R.id.callTechnician).setGone()
    }

    override fun hideReceiptDetails() {
        requireView().findViewById<RequestReceiptDetailsView>(R.id.receiptDetails).setGone()
    }

    override fun showCreateTicket() {
        requireView().findViewById<MaterialButton>(R.id.customerSupport).setVisible()
    }

    override fun hideCreateTicket() {
        requireView().findViewById<MaterialButton>(R.id.customerSupport).setGone()
    }

    override fun showEditTicket(ticketId: String) {
        requireView().findViewById<MaterialButton>(R.id.ticketDetails).setVisible()
    }

    override fun hideEditTicket() {
        requireView().findViewById<MaterialButton>(R.id.ticketDetails).setGone()
    }

    /**
     * The listener is set on every call so favorite toggles in the receipt view reach
     * onAddToFavoritesChecked.
     */
    override fun showReceiptDetails(request: Request) {
        requireView().findViewById<RequestReceiptDetailsView>(R.id.receiptDetails).apply {
            setVisible()
            setRequest(request)
            listener = this@RequestDetailsFragment
        }
    }

    /**
     * Forwarded from the receipt view's checkbox. The presenter answers with the progress
     * show/hide calls below.
     */
    override fun onAddToFavoritesChecked(isChecked: Boolean) {
        presenter.onAddToFavoritesChecked(isChecked)
    }

    override fun showAddToFavoritesProgress() {
        requireView().findViewById<RequestReceiptDetailsView>(R.id.receiptDetails).showAddToFavoritesProgress()
    }

    override fun hideAddToFavoritesProgress() {
        requireView().findViewById<RequestReceiptDetailsView>(R.id.receiptDetails).hideAddToFavoritesProgress()
    }

    override fun hideRateTechnician() {
        requireView().findViewById<ConstraintLayout>(R.id.rateTechnician).setGone()
    }

    override fun showRateTechnician() {
        requireView().findViewById<ConstraintLayout>(R.id.rateTechnician).setVisible()
    }

    override fun openCreateTicket(requestJson: String) {
        CreateTicketActivity.show(requireContext(), requestJson)
    }

    override fun openTicketDetails(ticketId: String) {
        TicketDetailsActivity.show(requireContext(), ticketId)
    }

    override fun hideArrivalState() {
        requireView().findViewById<ConstraintLayout>(R.id.requestStatusCard).setGone()
    }

    override fun showArrivalState() {
        requireView().findViewById<ConstraintLayout>(R.id.requestStatusCard).setVisible()
    }

    /**
     * Loading here means returning from the rating, ticket or receipt screens reloads the request.
     * Broadcasts sent while paused are missed, but this reload covers them.
     */
    override fun onResume() {
        super.onResume()
        presenter.onStart(requestPrettyId, false)

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, IntentFilter("refresh request details"))
    }

    /**
     * Unregistering in onPause mirrors the registration in onResume, so the same receiver is never
     * registered twice.
     */
    override fun onPause() {
        super.onPause()

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Detaching here stops the presenter from calling into a view whose requireView would now
     * throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetachView()
    }
}
