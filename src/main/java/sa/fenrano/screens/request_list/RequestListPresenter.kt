/*
 * Loads the user's service requests for either the active or the history tab through the
 * repository, and routes a tapped request to one of three screens. onStart shows the progress
 * indicator that fits how the load was triggered, fetches inside a coroutine on the UI context,
 * then shows the data or an error with a retry action. It always hides that same indicator at the
 * end. Each retry action calls onStart again with the same arguments.
 */
package sa.fenrano.screens.request_list

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.PaymentStatus
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestListResponse
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.network.Result

class RequestListPresenter(
    uiContext: CoroutineContext,
    private val requestRepository: RequestRepository
) : BaseCoroutinePresenter<RequestListMvp.View>(uiContext), RequestListMvp.Presenter {

    // Comma-separated status filters sent to the requests endpoint
    private val activeRequestStatuses = "active,pending,postponed"
    private val historyRequestStatuses = "done,reviewed,canceled,timed-out"

    override fun onStart(activeRequests: Boolean, swipeToRefresh: Boolean){
        if (swipeToRefresh) presenterView?.showSwipeToRefreshProgress() else presenterView?.showProgress()
        launch {
            when (val result = requestRepository.getRequests(if (activeRequests) activeRequestStatuses else historyRequestStatuses)) {
                is Result.Success<RequestListResponse> -> {
                    val items = result.value.requests
                    // showData still runs with an empty list, right after the empty state is
                    // shown.
                    if (items.isEmpty()) presenterView?.showEmptyState() else presenterView?.hideEmptyState()
                    presenterView?.showData(items)
                }
                is Result.GenericError -> result.error?.let {
                    presenterView?.showErrorWithRetryAction(it) { onStart(activeRequests, swipeToRefresh) }
                }
                is Result.NetworkError, is Result.Empty -> presenterView?.showErrorWithRetryAction(R.string.general_error) { onStart(activeRequests, swipeToRefresh) }
            }
            // Runs after every branch of the when, so the indicator shown before launch is hidden
            // whatever the result.
            if (swipeToRefresh) presenterView?.hideSwipeToRefreshProgress() else presenterView?.hideProgress()
        }
    }

    override fun onRequestClicked(request: Request) {
        // Requests lacking a non-blank id or a prettyId are ignored, because every destination
        // needs both.
        if (request.id.isNullOrBlank() || request.prettyId == null) return
        // Only the last payment status counts: a list ending in Requested qualifies, but one that
        // has Requested earlier and another status last does not.
        val isPaymentRequested = request.paymentStatuses?.isNotEmpty() == true && request.paymentStatuses?.last() == PaymentStatus.Requested
        when {
            // Pending is checked first, so a pending request goes to technician choice even when a
            // payment is requested.
            request.requestStatus == RequestStatus.Pending -> presenterView?.goToChooseTechnician(id = request.id, prettyId = request.prettyId)
            isPaymentRequested -> presenterView?.goToConfirmReceipt(id = request.id, prettyId = request.prettyId)
            else -> presenterView?.goToRequestDetails(id = request.id, prettyId = request.prettyId)
        }
    }
}
