/*
 * Drives a request-details screen: it loads a request by its pretty id, stores it, and then tells
 * the view which actions to show or hide based on the request's status, payments, ticket and age.
 * Other user actions all read the stored request, so they do nothing or return early until a load
 * has succeeded. Those actions cover postponing, calling the technician, favorites, tickets and
 * rating. Cancellation runs in steps: a reason sheet, optional child reasons or free text, then
 * the cancel call. It can chain a cancel with creating a fresh request for the same or a new
 * service. Every network call runs in a coroutine on the presenter's scope and reports back
 * through the nullable view.
 */
package sa.fenrano.screens.request_details

import com.google.gson.Gson
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.AddToFavoritesRequest
import sa.fenrano.data.entities.CancelRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.Field
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.entities.PaymentStatus
import sa.fenrano.data.entities.Reason
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.ServicesProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class RequestDetailsPresenter(
    uiContext: CoroutineContext,
    private val gson: Gson,
    private val requestRepository: RequestRepository,
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) :
    BaseCoroutinePresenter<RequestDetailsMvp.View>(uiContext), RequestDetailsMvp.Presenter {

    /**
     * Set only by handleRequestDetails after a load passes its id checks, and read by every
     * maybeShow method and user action.
     */
    private var request: Request? = null

    /**
     * Kept between the reason sheets and the final cancel call; cancelRequest returns without
     * doing anything while it is null.
     */
    private var chosenCancellationReason: Reason? = null

    /**
     * Built on first access and reused for every services sheet.
     */
    private val fields: List<Field> by lazy { ServicesProvider.prepareServices() }

    override fun onStart(requestPrettyId: Int, isRefreshing: Boolean) {
        // Zero is treated as "no request", so nothing loads and no loading indicator is shown.
        if (requestPrettyId == 0) {
            return
        }

        when (isRefreshing) {
            true -> presenterView?.showRefreshLoading()
            false -> presenterView?.showLoading()
        }

        launch {
            val result = requestRepository.getRequestDetails(prettyId = requestPrettyId)
            when (result) {
                is Result.Success -> handleRequestDetails(result.value)

                is Result.GenericError -> {
                    result.error?.let {
                        // A generic error with a null message shows nothing, but the loading
                        // indicator below is still hidden. Retry re-enters onStart with the same
                        // arguments, so the same indicator style is used.
                        presenterView?.showErrorWithRetryAction(it) { onStart(requestPrettyId, isRefreshing) }
                    }
                }

                is Result.Empty, is Result.NetworkError -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        onStart(
                            requestPrettyId,
                            isRefreshing
                        )
                    }
                }
            }

            // Hides the same indicator variant that was shown above, whatever the result was.
            when (isRefreshing) {
                true -> presenterView?.hideRefreshLoading()
                false -> presenterView?.hideLoading()
            }
        }
    }

    private fun handleRequestDetails(request: Request) {
        val requestId = request.id

        // A response without an id or pretty id is dropped before it is stored, so the previous
        // request (if any) stays in place.
        if (requestId.isNullOrBlank() || request.prettyId == null) {
            return
        }

        // Must be stored before the maybeShow calls below, because they read this field rather
        // than the parameter.
        this.request = request

        // Only the last payment status counts: for an Active request with statuses [Paid,
        // Requested] this is true, and for [Requested, Paid] it is false. Canceled and postponed
        // requests never redirect.
        val isUnapprovedPayment = when (request.status) {
            RequestStatus.Canceled.status, RequestStatus.Postponed.status -> false

            else -> (request.paymentStatuses.isNullOrEmpty().not()
                    && request.paymentStatuses?.last() == PaymentStatus.Requested)
        }

        // Checks the technician's postpone proposal, not the request's own status, so a postpone
        // prompt can appear while the request is still Active.
        val isPostponed = request.workerRequestToPostponeTheRequest?.requestStatus ==
                RequestStatus.Postponed.status

        when {
            isUnapprovedPayment -> {
                // An unpaid requested payment takes over the screen: the user goes to confirm the
                // receipt and this screen closes without showing details.
                presenterView?.goToConfirmReceipt(
                    requestId = requestId,
                    requestPrettyId = request.prettyId
                )
                presenterView?.exit()
            }

            else -> {
                // Each maybeShow call below both shows and hides, so a refresh after a status
                // change also hides controls that no longer apply.
                presenterView?.showRequestDetails(request = request)
                maybeShowCallTechnician()
                maybeShowArrivalState()
                maybeShowCancelRequest()
                maybeShowRateTechnician()
                maybeShowReceiptDetails()
                maybeShowCreateTicket()
                maybeShowEditTicket()

                if (isPostponed) {
                    presenterView?.showPostponeRequest()
                }
            }
        }
    }

    private fun maybeShowArrivalState() {
        when (request?.status) {
            RequestStatus.Active.status, RequestStatus.Postponed.status ->
                presenterView?.showArrivalState()

            else ->
                presenterView?.hideArrivalState()
        }
    }

    private fun maybeShowReceiptDetails() {
        when (request?.status) {
            RequestStatus.Done.status, RequestStatus.Reviewed.status ->
                request?.let { presenterView?.showReceiptDetails(it) }

            else -> presenterView?.hideReceiptDetails()
        }
    }

    private fun maybeShowRateTechnician() {
        when (request?.status) {
            RequestStatus.Done.status -> presenterView?.showRateTechnician()

            else -> presenterView?.hideRateTechnician()
        }
    }

    private fun maybeShowCallTechnician() {
        when (request?.status) {
            RequestStatus.Active.status, RequestStatus.Postponed.status ->
                presenterView?.showCallTechnician()

            else -> presenterView?.hideCallTechnician()
        }
    }

    private fun maybeShowCancelRequest() {
        // True when more than 20 minutes have passed since creation; a missing createdAt counts
        // from epoch zero, so it is always true. For example, a request created 25 minutes ago
        // hides the cancel action, while one created 5 minutes ago goes on to the status checks.
        val isCancelPeriodNotExpired =
            (Date().time - (request?.createdAt?.time ?: 0L)) > TimeUnit.MINUTES.toMillis(20L)
        // Needs an Active status and no payment entry with the Requested status; a null status
        // list makes this false.
        val isPaymentNotRequested = request?.status == RequestStatus.Active.status &&
                request?.paymentStatuses?.none { it.status == PaymentStatus.Requested.status } ?: false
        val isPostponed = request?.status == RequestStatus.Postponed.status

        if (isCancelPeriodNotExpired) {
            presenterView?.hideCancelRequest()
            return
        }

        when {
            isPaymentNotRequested || isPostponed -> presenterView?.showCancelRequest()

            else -> presenterView?.hideCancelRequest()
        }
    }

    private fun maybeShowCreateTicket() {
        // A new ticket is offered only for finished requests that have no ticket yet and were not
        // paid in cash.
        when {
            (request?.status == RequestStatus.Done.status
                    || request?.status == RequestStatus.Reviewed.status)
                    && request?.ticket == null
                    && request?.paymentMethod != PaymentMethod.CASH.key ->
                presenterView?.showCreateTicket()

            else -> presenterView?.hideCreateTicket()
        }
    }

    private fun maybeShowEditTicket() {
        when {
            (request?.status == RequestStatus.Done.status
                    || request?.status == RequestStatus.Reviewed.status)
                    && request?.ticket != null ->
                presenterView?.showEditTicket(request?.ticket!!)

            else -> presenterView?.hideEditTicket()
        }
    }

    override fun onConfirmPostponeRequest() {
        confirmPostponeRequest(true)
    }

    override fun onRejectPostponeRequest() {
        confirmPostponeRequest(false)
    }

    private fun confirmPostponeRequest(isConfirmed: Boolean) {
        // Nothing happens until a request with an id has been loaded.
        val requestId = request?.id ?: return
        fenranoAnalytics.logEvent("postpone_request_action")
        presenterView?.showLoading()

        launch {
            when (val result = requestRepository.confirmPostponeRequest(requestId, isConfirmed)) {
                is Result.Success, is Result.Empty -> {
                    presenterView?.showMessage(
                        when {
                            isConfirmed -> R.string.request_postponed_successfully
                            else -> R.string.request_reject_postpone_successfully
                        }
                    )
                }

                is Result.GenericError -> {
                    result.error?.let { presenterView?.showErrorWithRetryAction(it) { confirmPostponeRequest(isConfirmed) } }
                }

                is Result.NetworkError -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        confirmPostponeRequest(isConfirmed)
                    }
                }
            }

            presenterView?.hideLoading()
        }
    }

    override fun onCallFenranoClicked() {
        fenranoAnalytics.logEvent("call_worker_action")
        request?.technician?.username?.let { presenterView?.callTechnician(it) }
    }

    override fun onCancelRequestClicked() {
        launch {
            // Only a successful config load continues; other results are ignored without feedback.
            val result = configsRepository.getConfigs()
            if (result is Result.Success) {
                val reasons = when (result.value.enums) {
                    null -> null
                    else -> {
                        // Postponed requests use their own reason list, and every other status
                        // uses the active-request list.
                        when (request?.status) {
                            RequestStatus.Postponed.status -> {
                                result.value.enums!!.cancellingPostponedRequestsReasons
                            }

                            else -> result.value.enums!!.cancellingActiveRequestReasonsAsArrayV2
                        }
                    }
                }

                // Missing enums or a missing list for the chosen status throws
                // IllegalStateException inside the coroutine instead of showing a sheet.
                reasons?.let { presenterView?.showCancellationReasonsSheet(it) }
                    ?: throw IllegalStateException("Cancellation reasons are not found ${result.value.enums}")
            }
        }
    }

    override fun onCancellationReasonSelected(reason: Reason) {
        // Stored before routing, because every path below ends in cancelRequest, which reads this
        // reason code.
        chosenCancellationReason = reason
        when (reason.code) {
            // Continues in onNewServiceSelected, which cancels the request and then creates a
            // replacement for the picked service.
            Reason.NeedNewField.code -> presenterView?.showServicesSheet(fields)
            // Continues in onConfirmCancelRequest(otherReason), which sends the typed text as the
            // cancellation comment.
            Reason.Other.code -> presenterView?.showOtherReasonDialog()
            else -> when (reason.childReasons.isNullOrEmpty()) {
                true -> presenterView?.showConfirmCancelRequest()
                false -> presenterView?.showSecondaryCancellationReasonsSheet(
                    reason.childReasons
                )
            }
        }
    }

    override fun onSecondaryCancellationReasonSelected(reason: Reason) {
        // The child reason replaces the parent, so its code is the one sent, and the cancel starts
        // at once with no confirmation step.
        chosenCancellationReason = reason
        cancelRequest()
    }

    override fun onConfirmCancelRequest() {
        cancelRequest()
    }

    override fun onConfirmCancelRequest(otherReason: String?) {
        cancelRequest(otherReason = otherReason)
    }

    private fun cancelRequest(otherReason: String? = null, afterCancellationAction: (() -> Unit)? = null) {
        // Both the request id and a chosen reason are required; if either is missing, the call
        // returns before any loading indicator is shown.
        val requestId = request?.id ?: return
        val reasonCode = chosenCancellationReason?.code ?: return
        presenterView?.showLoading()

        launch {
            val cancelRequest = CancelRequest(
                requestId = requestId,
                cancellationReason = reasonCode,
                cancellationReasonComment = otherReason
            )

            fenranoAnalytics.logEvent("cancel_active_request_action")
            when (val result = requestRepository.cancelRequest(cancelRequest)) {
                is Result.Success, is Result.Empty -> {
                    // When a follow-up action is given, it runs instead of the success message and
                    // exit, and it runs before hideLoading below.
                    when (afterCancellationAction != null) {
                        true -> {
                            afterCancellationAction.invoke()
                        }

                        else -> {
                            presenterView?.showMessage(R.string.request_cancelled_success)
                            presenterView?.exit()
                        }
                    }
                }

                is Result.GenericError -> result.error?.let {
                    // Retry keeps both the comment and the follow-up action, so a retried
                    // replacement flow still creates the new request.
                    presenterView?.showErrorWithRetryAction(it) {
                        cancelRequest(
                            otherReason = otherReason,
                            afterCancellationAction = afterCancellationAction
                        )
                    }
                }

                is Result.NetworkError -> presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    cancelRequest(otherReason = otherReason, afterCancellationAction = afterCancellationAction)
                }
            }

            presenterView?.hideLoading()
        }
    }

    override fun onNeedNewServiceClicked() {
        presenterView?.showServicesSheet(fields)
    }

    override fun onChooseAnotherTechnicianClicked() {
        // Cancels with the already chosen reason, then creates a request for the same field,
        // location and payment method.
        cancelRequest(afterCancellationAction = { createNewRequest() })
    }

    override fun onNewServiceSelected(serviceCode: String) {
        cancelRequest(afterCancellationAction = { createNewRequest(newServiceCode = serviceCode) })
    }

    override fun onAddToFavoritesChecked(isChecked: Boolean) {
        // Needs a loaded request with an assigned technician; the flag sent is the checkbox state,
        // so unchecking sends false.
        val favoriteTechnicianId = request?.technician?.id ?: return
        presenterView?.showAddToFavoritesProgress()
        val addToFavoritesRequest = AddToFavoritesRequest(favoriteTechnicianId, isChecked)

        fenranoAnalytics.logEvent("add_favourite_action")
        launch {
            when (val result = userRepository.addTechnicianToFavorites(addToFavoritesRequest)) {
                is Result.Success, is Result.Empty -> Unit

                is Result.GenericError -> when (result.error) {
                    null -> {}
                    else -> {
                        presenterView?.showError(result.error!!)
                    }
                }

                is Result.NetworkError -> presenterView?.showError(
                    R.string.general_error
                )
            }

            presenterView?.hideAddToFavoritesProgress()
        }
    }

    override fun onCustomerSupportClicked() {
        // The whole stored request is serialized to JSON and passed to the ticket screen as a
        // string.
        gson.toJson(request)?.let { presenterView?.openCreateTicket(it) }
    }

    override fun onTicketDetailsClicked() {
        request?.ticket?.let { presenterView?.openTicketDetails(it) }
    }

    private fun createNewRequest(newServiceCode: String? = null) {
        // A new service code overrides the old request's field; missing location or payment method
        // stops the call silently.
        val service = newServiceCode ?: request?.field ?: return
        val location = request?.location ?: return
        val paymentMethod = request?.paymentMethod ?: return
        // Any promo code is copied to the new request, and a missing one is sent as null.
        val promoCode = request?.promoCode?.code
        presenterView?.showLoading()

        launch {
            val body = CreateRequestBody(
                field = service,
                fenranoLocation = location,
                promoCode = promoCode,
                paymentMethod = paymentMethod
            )

            when (val result = userRepository.createRequest(body)) {
                is Result.Success -> {
                    presenterView?.showMessage(R.string.message_request_created)
                    // Opens the technician chooser for the new request by its id and pretty id,
                    // then closes this screen.
                    presenterView?.openChooseFenrano(
                        result.value.id, result.value.prettyId
                    )
                    presenterView?.exit()
                }

                is Result.GenericError -> result.error?.let { presenterView?.showError(it) }

                is Result.NetworkError, is Result.Empty -> presenterView?.showError(R.string.general_error)
            }

            presenterView?.hideLoading()
        }
    }

    override fun onReviewTechnicianClicked() {
        val requestId = request?.id ?: return
        // Rating needs both the request id and an assigned technician's id; otherwise the tap is
        // ignored.
        val technicianId = request?.technician?.id ?: return
        presenterView?.openRateTechnician(technicianId, requestId)
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }
}
