/*
 * Drives the screen where a customer picks a technician for a pending request, and keeps the
 * loaded Request in a field that later actions read. getRequestDetails must succeed first: without
 * that field's id, onFenranoDetailsClicked and cancelRequest return silently and
 * onChooseAutomaticTechnicianClicked throws. Each network action shows a loader and runs its
 * repository call in a coroutine on the injected UI context. It then maps the Result variants to
 * view calls and hides the loader after handling the result.
 */
package sa.fenrano.screens.choose_fenrano

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.AutoChooseWorkerRequest
import sa.fenrano.data.entities.CancelRequest
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.network.Result

private const val CANCEL_REASON_BY_MISTAKE = "requestedByMistake"

class ChooseFenranoPresenter(
    uiContext: CoroutineContext,
    private val requestRepository: RequestRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<ChooseFenranoMvp.View>(uiContext), ChooseFenranoMvp.Presenter {

    /**
     * Holds the last request passed to handleRequestDetails. It is null until the first successful
     * getRequestDetails and is replaced on each refresh.
     */
    private var request: Request? = null

    override fun getRequestDetails(requestPrettyId: Int, isRefreshing: Boolean) {
        // A pretty id of 0 counts as absent, so nothing is loaded and no loader appears.
        if (requestPrettyId == 0) return
        // Picks the swipe-to-refresh indicator or the full loader, and the hide call at the end of
        // the coroutine makes the same choice.
        if (isRefreshing) presenterView?.showSwipeToRefreshLoading() else presenterView?.showLoading()

        launch {
            val response = requestRepository.getRequestDetails(requestPrettyId)
            if (response is Result.Success) {
                handleRequestDetails(response.value)
            } else if (response is Result.GenericError) {
                response.error?.let { presenterView?.showRequestFailedError(it) }
            } else if (response is Result.Empty<*> || response is Result.NetworkError) {
                presenterView?.showRequestFailedError(R.string.general_error)
            }
            if (isRefreshing) presenterView?.hideSwipeToRefreshLoading() else presenterView?.hideLoading()
        }
    }

    private fun handleRequestDetails(requestDetails: Request) {
        this.request = requestDetails
        // A request that is already active goes to the details screen, so that screen opens and
        // this one closes instead of showing the chooser.
        if (requestDetails.status == RequestStatus.Active.status) {
            // If id or prettyId is null, the method returns here. Neither navigation nor exit
            // happens, and no details are shown.
            presenterView?.openRequestDetails(requestDetails.id ?: return, requestDetails.prettyId ?: return)
            presenterView?.exit()
        } else {
            presenterView?.showRequestDetails(requestDetails)
            if (requestDetails.isNotifyMobileForCustomerDecisionToChooseWorkerForHim == true) {
                presenterView?.showChooseWorkerSuggestion()
            }
        }
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }

    override fun onFenranoDetailsClicked(technicianId: String?) {
        val requestId = request?.id ?: return
        val tId = technicianId ?: return
        presenterView?.goToTechnicianProfile(tId, requestId)
    }

    override fun onChooseAutomaticTechnicianClicked(agreed: Boolean) {
        presenterView?.showLoading()
        launch {
            // requireNotNull throws IllegalArgumentException inside the coroutine if no request
            // with an id has been loaded.
            val response = requestRepository.confirmAutoChooseWorker(
                AutoChooseWorkerRequest(requireNotNull(request?.id), agreed)
            )
            if (response is Result.Success || response is Result.Empty<*>) {
                // Nothing to show on success
            } else if (response is Result.GenericError) {
                response.error?.let {
                    presenterView?.showErrorWithRetryAction(it) {
                        onChooseAutomaticTechnicianClicked(agreed)
                    }
                }
            } else if (response is Result.NetworkError) {
                presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    onChooseAutomaticTechnicianClicked(agreed)
                }
            }
            presenterView?.hideLoading()
        }
    }

    override fun onRequestFenranoClicked(requestId: String?, requestPrettyId: Int, technicianId: String?) {
        // The accept call needs both ids. If either is null, the tap is ignored and no loader is
        // shown.
        requestId ?: return
        technicianId ?: return
        presenterView?.showLoading()
        launch {
            val response = requestRepository.acceptTechnician(requestId, technicianId)
            if (response is Result.Success || response is Result.Empty<*>) {
                // On success the user is told, sent to the request details and this screen is
                // finished. The ids come from the caller, not from the stored request.
                presenterView?.showMessage(R.string.active_request_details_fenrano_informed)
                presenterView?.openRequestDetails(requestId, requestPrettyId)
                presenterView?.exit()
            } else if (response is Result.GenericError) {
                response.error?.let { presenterView?.showAcceptTechnicianError(technicianId, it) }
            } else if (response is Result.NetworkError) {
                presenterView?.showAcceptTechnicianError(technicianId, R.string.general_error)
            }
            presenterView?.hideLoading()
        }
    }

    override fun onCancelRequestClicked() {
        // Nothing is cancelled here. The view shows its wait prompt, and confirmation comes back
        // through onConfirmCancelRequest.
        presenterView?.showWaitForFenrano()
    }

    override fun onConfirmCancelRequest() {
        cancelRequest()
    }

    override fun onConfirmCancelRequest(reasonIndex: Int, userExtraText: String?) {
        cancelRequest(reasonIndex, userExtraText)
    }

    private fun cancelRequest(reasonIndex: Int = 0, userExtraText: String? = null) {
        // Without a loaded request id nothing happens, not even the loader.
        val requestId = request?.id ?: return

        // Send reason text only if we have a technician aaplied for this request before
        val appliedTechniciansSize = request?.appliedTechnicians?.takeIf { it.isNotEmpty() } ?: 0
        val body = if (appliedTechniciansSize == 0) null else userExtraText

        presenterView?.showLoading()
        launch {
            // This local request shadows the field, so inside the coroutine request means the
            // CancelRequest body.
            val request = CancelRequest(requestId, CANCEL_REASON_BY_MISTAKE, body)
            fenranoAnalytics.logEvent("cancel_pending_request_action")
            val response = requestRepository.cancelRequest(request)
            if (response is Result.Success || response is Result.Empty<*>) {
                presenterView?.showMessage(R.string.request_cancelled_success)
                presenterView?.exit()
            } else if (response is Result.GenericError) {
                response.error?.let {
                    presenterView?.showErrorWithRetryAction(it) {
                        // Retry runs cancelRequest again with the same arguments, so it reads the
                        // stored request again and logs the analytics event again.
                        cancelRequest(reasonIndex, userExtraText)
                    }
                }
            } else if (response is Result.NetworkError) {
                presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    cancelRequest(reasonIndex, userExtraText)
                }
            }
            presenterView?.hideLoading()
        }
    }
}
