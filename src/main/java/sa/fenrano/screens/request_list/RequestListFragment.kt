/*
 * Shows a list of requests, either the active ones or the others depending on a flag passed in at
 * creation, and acts as the view half of a presenter pair. The presenter is injected, attached
 * once the view exists and detached when the view is destroyed. Every resume and every
 * swipe-to-refresh asks it to load again with the same flag. It calls back here to toggle
 * progress, the refresh spinner and the empty state, to show errors with a retry action, and to
 * open one of three screens for a clicked request.
 */
package sa.fenrano.screens.request_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_request_list.view.*
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Request
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.utils.SingleRequestViewModel_
import sa.fenrano.utils.disableTouch
import sa.fenrano.utils.enableTouch
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setInvisible
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError

class RequestListFragment : Fragment(), RequestListMvp.View {

    companion object {
        private const val STATUS_ACTIVE_REQUESTS = "active requests"

        /**
         * The flag goes into the fragment arguments rather than a field, so it is still there when
         * the framework recreates the fragment.
         */
        fun newInstance(activeRequests: Boolean) = RequestListFragment().apply {
            arguments = Bundle().apply { putBoolean(STATUS_ACTIVE_REQUESTS, activeRequests) }
        }
    }

    internal val presenter: RequestListMvp.Presenter by inject()

    /**
     * Read once on first use. If there are no arguments it falls back to false, so a fragment
     * built without newInstance shows the non-active list.
     */
    private val statusActiveRequests: Boolean by lazy {
        arguments?.getBoolean(STATUS_ACTIVE_REQUESTS) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_request_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here pairs with the detach in onDestroyView, so the presenter only holds this
        // view while its layout exists.
        presenter.onAttachView(this)

        requireView().swipeToRefresh.setOnRefreshListener {
            presenter.onStart(statusActiveRequests, swipeToRefresh = true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume means the list refreshes when the user comes back from any
        // screen opened by the goTo methods.
        presenter.onStart(statusActiveRequests, swipeToRefresh = false)
    }

    override fun showSwipeToRefreshProgress() {
        requireView().swipeToRefresh.isRefreshing = true
    }

    override fun hideSwipeToRefreshProgress() {
        requireView().swipeToRefresh.isRefreshing = false
    }

    override fun showData(requests: List<Request>) {
        // withModels rebuilds the whole model list from the given requests on each call. Using
        // prettyId as the model id lets items be matched across reloads.
        requireView().requestsRv.withModels {
            requests.forEach { request ->
                SingleRequestViewModel_()
                    .id(request.prettyId)
                    .request(request)
                    .clickListener { model, _, _, _ ->
                        val req = model.request()
                        // This reads the request bound to the clicked model, so the presenter
                        // decides which screen to open for it.
                        presenter.onRequestClicked(req)
                    }
                    .addTo(this)
            }
        }
    }

    override fun showEmptyState() {
        requireView().emptyRequests?.setVisible()
    }

    override fun hideEmptyState() {
        requireView().emptyRequests?.setGone()
    }

    override fun showProgress() {
        requireView().progress?.setVisible()
        // Touch is disabled while loading. hideProgress enables it again before hiding the
        // indicator.
        disableTouch()
    }

    override fun hideProgress() {
        enableTouch()
        requireView().progress?.setInvisible()
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun goToChooseTechnician(id: String, prettyId: Int) {
        // If the fragment has no context, for example when it is detached, the navigation is
        // silently skipped.
        context?.let { ChooseFenranoActivity.show(it, id, prettyId) }
    }

    override fun goToRequestDetails(id: String, prettyId: Int) {
        context?.let { RequestDetailsActivity.show(it, id, prettyId) }
    }

    override fun goToConfirmReceipt(id: String, prettyId: Int) {
        context?.let { ConfirmReceiptActivity.show(it, id, prettyId) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the presenter holds no view, so late results have no view to update.
        presenter.onDetachView()
    }
}
