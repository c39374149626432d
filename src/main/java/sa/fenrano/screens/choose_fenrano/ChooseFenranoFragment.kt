/*
 * Shows one request with the technicians who applied to it, and lets the user accept one, open a
 * technician's profile or cancel the request. It is the passive View of ChooseFenranoMvp. User
 * taps and a local refresh broadcast go to an injected presenter, which calls back into the
 * methods here to render data, loading states, dialogs, errors and navigation. The presenter is
 * attached in onViewCreated and detached in onDestroyView.
 */
package sa.fenrano.screens.choose_fenrano

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import kotlinx.android.synthetic.main.fragment_choose_fenrano.*

import org.koin.android.ext.android.inject

import sa.fenrano.R
import sa.fenrano.data.entities.Request
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.technician_profile.TechnicianProfileActivity
import sa.fenrano.utils.RequestDetailsHeaderViewModel_
import sa.fenrano.utils.TechnicianViewModel_
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.showToast

class ChooseFenranoFragment : Fragment(), ChooseFenranoMvp.View {

    companion object {
        fun newInstance() = ChooseFenranoFragment()
    }

    /**
     * Koin resolves the presenter on first access, which happens in onViewCreated.
     */
    private val presenter: ChooseFenranoMvp.Presenter by inject()

    /**
     * Read lazily because the activity intent is only reachable once the fragment is attached. A
     * missing extra yields 0, and this numeric id is the one used for every details load.
     */
    private val requestPrettyId: Int by lazy { requireActivity().intent.getIntExtra(ChooseFenranoActivity.REQUEST_PRETTY_ID_KEY, 0) }

    /**
     * This is null when the extra is absent, and it is passed on unchanged to the presenter when a
     * technician is accepted.
     */
    private val requestId: String? by lazy { requireActivity().intent.getStringExtra(ChooseFenranoActivity.REQUEST_ID_KEY) }

    /**
     * The receiver is registered only between onResume and onPause, so refresh broadcasts take
     * effect only while the screen is resumed. Each one reloads the details with the false flag.
     */
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.getRequestDetails(requestPrettyId, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_fenrano, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the first load so the presenter has a view to report the
        // result to.
        presenter.onAttachView(this)
        presenter.getRequestDetails(requestPrettyId, false)
        btnBack.setOnClickListener { presenter.onBackClicked() }
        swipeToRefresh.setOnRefreshListener { presenter.getRequestDetails(requestPrettyId, true) }
        cancelBtn.setOnClickListener { presenter.onCancelRequestClicked() }
    }

    override fun showRequestDetails(request: Request) {
        // Each call rebuilds the whole list: one header with the fixed id "Header", then rows
        // keyed by technician id so they can be matched between rebuilds.
        fenranoRv.withModels {
            val model = RequestDetailsHeaderViewModel_()
            model.id("Header")
            model.request(request)
            add(model)
            // One row per applied technician: its info opens his profile, its button accepts him.
            request.appliedTechnicians?.forEach { technician ->
                TechnicianViewModel_()
                    .id(technician.id)
                    .technician(technician)
                    .fenranoClickListener { _, _, _, _ -> presenter.onFenranoDetailsClicked(technician.id) }
                    .requestFenranoClickListener { _, _, _, _ ->
                        presenter.onRequestFenranoClicked(requestId, requestPrettyId, technician.id)
                    }
                    .addTo(this)
            }
        }
    }

    override fun showRequestFailedError(error: String) {
        // The snackbar retry repeats a load with the false flag, even when the failure came from
        // pull-to-refresh.
        showSnackbarError(error, true) { presenter.getRequestDetails(requestPrettyId, false) }
    }

    override fun showRequestFailedError(error: Int) {
        showSnackbarError(error, true) { presenter.getRequestDetails(requestPrettyId, false) }
    }

    /**
     * The failed technician's id is captured, so the retry sends the same accept again.
     */
    override fun showAcceptTechnicianError(technicianId: String, error: String) {
        showSnackbarError(error, true) { presenter.onRequestFenranoClicked(requestId, requestPrettyId, technicianId) }
    }

    override fun showAcceptTechnicianError(technicianId: String, error: Int) {
        showSnackbarError(error, true) { presenter.onRequestFenranoClicked(requestId, requestPrettyId, technicianId) }
    }

    override fun showLoading() {
        // The ?. skips the call when the synthetic lookup finds no progress view, for example once
        // the view has been destroyed.
        progress?.setVisible()
    }

    override fun hideLoading() {
        progress?.setGone()
    }

    override fun showSwipeToRefreshLoading() {
        swipeToRefresh.isRefreshing = true
    }

    override fun hideSwipeToRefreshLoading() {
        swipeToRefresh.isRefreshing = false
    }

    override fun openRequestDetails(requestId: String, requestPrettyId: Int) {
        RequestDetailsActivity.show(requireContext(), requestId, requestPrettyId)
    }

    override fun showMessage(message: Int) {
        showToast(message)
    }

    override fun exit() {
        requireActivity().finish()
    }

    /**
     * Confirming calls the no-argument onConfirmCancelRequest; the wait button only closes the
     * dialog.
     */
    override fun showWaitForFenrano() {
        MaterialDialog(requireContext()).show {
            title(R.string.label_wait_for_fenrano)
            positiveButton(R.string.cancel_request_confirm) { presenter.onConfirmCancelRequest() }
            negativeButton(R.string.general_wait) { }
        }

    }

    override fun showCancellationReasons(reasons: List<String>) {
        MaterialDialog(requireContext()).show {
            title(R.string.label_why_cancel)
            // The chosen reason reaches the presenter as its position in reasons, with an empty
            // string as the second argument.
            listItems(items = reasons) { _, index, _ ->
                presenter.onConfirmCancelRequest(index, "")
            }
        }
    }

    /**
     * Unlike the request and accept error methods above, here the presenter supplies the retry
     * action itself.
     */
    override fun showErrorWithRetryAction(error: String, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun showErrorWithRetryAction(error: Int, action: () -> Unit) {
        showSnackbarError(error, true, action)
    }

    override fun goToTechnicianProfile(technicianId: String, requestId: String) {
        TechnicianProfileActivity.show(requireContext(), technicianId, requestId)
    }

    override fun showChooseWorkerSuggestion() {
        MaterialDialog(requireContext()).show {
            title(R.string.dialog_choose_worker_automatically_title)
            // The choice reaches the presenter as a boolean: true for the positive button and
            // false for the negative one.
            positiveButton(R.string.dialog_choose_worker_automatically_positive) { presenter.onChooseAutomaticTechnicianClicked(true) }
            negativeButton(R.string.dialog_choose_worker_automatically_negative) { presenter.onChooseAutomaticTechnicianClicked(false) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This action string must match the one the sender broadcasts, or refreshes never arrive.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, IntentFilter("refresh request details"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated, so the presenter's view callbacks are bounded by
        // a single view hierarchy.
        presenter.onDetachView()
    }
}
