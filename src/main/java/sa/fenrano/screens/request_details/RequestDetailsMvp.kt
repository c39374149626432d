/*
 * Defines the MVP contract for the request-details screen. The view toggles the visibility of
 * action sections such as edit ticket, cancel, call technician, rate technician and receipt. It
 * also opens dialogs, sheets and other screens. The presenter receives the user's choices from
 * them, including a cancellation flow that moves from primary reasons to secondary reasons or a
 * free-text other reason, then to confirmation.
 */
package sa.fenrano.screens.request_details

import sa.fenrano.data.entities.Field
import sa.fenrano.data.entities.Reason
import sa.fenrano.data.entities.Request

interface RequestDetailsMvp {
	
	interface View {
		
		fun showRequestDetails(request: Request)
		
		fun showLoading()
		
		fun hideLoading()
		
		fun showRefreshLoading()
		
		fun hideRefreshLoading()
		
		fun showError(error: Int)
		
		fun showError(error: String)
		
		/**
		 * The action is the callback the user can run again from the error, in the Int-resource
		 * form or the String form.
		 */
		fun showErrorWithRetryAction(error: Int, action: () -> Unit)
		
		fun showErrorWithRetryAction(error: String, action: () -> Unit)
		
		
		fun showEditTicket(ticketId: String)
		
		fun hideEditTicket()
		
		fun openTicketDetails(ticketId: String)
		
		
		fun showCancelRequest()
		
		fun hideCancelRequest()
		
		fun showServicesSheet(fields: List<Field>)
		
		fun showPostponeRequest()
		
		fun showCancellationReasonsSheet(reasons: List<Reason>)
		
		fun showSecondaryCancellationReasonsSheet(reasons: List<Reason>)
		
		fun showOtherReasonDialog()
		
		fun showConfirmCancelRequest()
		
		
		fun hideCreateTicket()
		
		fun showCreateTicket()
		
		fun openCreateTicket(requestJson: String)
		
		
		fun showCallTechnician()
		
		fun hideCallTechnician()
		
		fun callTechnician(technicianNumber: String)
		
		fun showArrivalState()
		
		fun hideArrivalState()
		
		
		fun showCheckPriceListDialog()
		
		
		fun openChooseFenrano(requestId: String, requestPrettyId: Int)
		
		
		fun showTechnicianNotSuitableDialog()
		
		fun showTechnicianNoShowDialog()
		
		fun showTechnicianRequestedToCancelDialog()
		
		fun showRateTechnician()
		
		fun hideRateTechnician()
		
		fun openRateTechnician(technicianId: String, requestId: String)
		
		fun goToConfirmReceipt(requestId: String, requestPrettyId: Int)
		
		fun showMessage(text: Int)
		
		fun exit()
		
		fun showReceiptDetails(request: Request)
		
		fun hideReceiptDetails()
		
		fun showAddToFavoritesProgress()
		
		fun hideAddToFavoritesProgress()
		
	}
	
	interface Presenter : sa.fenrano.arch.Presenter<View> {
		
		/**
		 * Takes the integer pretty id, and the flag tells the pull-to-refresh load apart from the
		 * first one, matching the two pairs of loading methods.
		 */
		fun onStart(requestPrettyId: Int, isRefreshing: Boolean)
		
		
		fun onBackClicked()
		
		
		fun onTicketDetailsClicked()
		
		
		fun onCancelRequestClicked()
		
		fun onNewServiceSelected(serviceCode: String)
		
		fun onNeedNewServiceClicked()
		
		fun onConfirmPostponeRequest()
		
		fun onRejectPostponeRequest()
		
		fun onCancellationReasonSelected(reason: Reason)
		
		fun onSecondaryCancellationReasonSelected(reason: Reason)
		
		/**
		 * This overload carries the free text from the other-reason dialog, which may be null; the
		 * one below takes no text.
		 */
		fun onConfirmCancelRequest(otherReason: String?)
		
		fun onConfirmCancelRequest()
		
		
		fun onCustomerSupportClicked()
		
		
		fun onCallFenranoClicked()
		
		
		fun onReviewTechnicianClicked()
		
		
		fun onChooseAnotherTechnicianClicked()
		
		
		/**
		 * Gets the new checked state, so the same method handles both adding and removing.
		 */
		fun onAddToFavoritesChecked(isChecked: Boolean)
		
	}
	
}
