/*
 * Creates a cash-paid "reconditioning" request from the drafted location and the customer's typed
 * requirements. It then reports the outcome to the attached view. Each call to the view goes
 * through the nullable presenterView, so a view that has detached simply misses the update.
 */
package sa.fenrano.screens.reconditioning

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.PaymentMethod
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestChangesListener
import sa.fenrano.utils.RequestDraftBuilder

class ReconditioningPresenter(
	uiContext: CoroutineContext,
	private val userRepository: UserRepository,
	private val requestChangesListener: RequestChangesListener
) : BaseCoroutinePresenter<ReconditioningMvp.View>(uiContext), ReconditioningMvp.Presenter {
	
	override fun onCreateRequestClicked(customerRequirements: String?) {
		// If the draft has no location yet, this returns quietly, before any progress indicator or
		// network call.
		val location = RequestDraftBuilder.location ?: return
		
		presenterView?.showProgress()
		// Runs on the presenter's own coroutine scope, which is built with the injected UI
		// context, so view calls below stay on that context.
		launch {
			val result = userRepository.createRequest(
				CreateRequestBody(
					field = "reconditioning",
					fieldRequirements = customerRequirements,
					fenranoLocation = FenranoLocation(
						latitude = "${location.latitude}",
						longitude = "${location.longitude}"
					),
					paymentMethod = PaymentMethod.CASH.key
				)
			)
			when (result) {
				is Result.Success -> {
					// On success, listening starts with the integer pretty id, not the string id,
					// and all of it happens before the screen exits.
					requestChangesListener.startListening(result.value.prettyId)
					presenterView?.showMessage(R.string.message_request_created)
					presenterView?.announceRequestCreated(result.value.id, result.value.prettyId)
					presenterView?.exit()
				}
				is Result.GenericError -> result.error?.let { presenterView?.showError(it) }
				is Result.NetworkError, is Result.Empty -> presenterView?.showError(R.string.general_error)
			}
			// This runs after every branch, including a GenericError whose message is null, which
			// shows no error at all.
			presenterView?.hideProgress()
		}
	}
	
	override fun onBackPressed() {
		presenterView?.exit()
	}
	
}
