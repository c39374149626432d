/*
 * Defines the MVP contract for the reconditioning screen. The presenter takes the customer's
 * requirements and creates a request, and the view shows progress, messages and errors, and leaves
 * the screen.
 */
package sa.fenrano.screens.reconditioning

interface ReconditioningMvp {
	
	interface View {
		
		fun showMessage(message: Int)
		
		fun showError(error: String)
		
		fun showError(errorRes: Int)
		
		fun showProgress()
		
		fun hideProgress()
		
		fun exit()
		
		/**
		 * Gets both identifiers of the new request: the string id and the integer pretty id.
		 */
		fun announceRequestCreated(requestId: String, prettyId: Int)
		
	}
	
	interface Presenter : sa.fenrano.arch.Presenter<View> {
		
		fun onCreateRequestClicked(customerRequirements: String?)
		
		fun onBackPressed()
		
	}
	
}
