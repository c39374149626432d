/*
 * Drives the technician profile screen. It loads one technician's details and sends acceptance of
 * that technician for a request, reporting each outcome to the attached view. Each action shows
 * loading, runs the repository call in a coroutine on the given UI context, maps the Result
 * variant to a view call, and then hides loading. Error messages carry a retry lambda that calls
 * the same action again with the same ids.
 */
package sa.fenrano.screens.technician_profile

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result

class TechnicianProfilePresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val requestRepository: RequestRepository,
) : BaseCoroutinePresenter<TechnicianProfileMvp.View>(uiContext), TechnicianProfileMvp.Presenter {

    override fun onStart(technicianId: String?) {
        // A null id does nothing at all: no loading indicator is shown and no request is made.
        technicianId ?: return
        presenterView?.showLoading()
        launch {
            val result = userRepository.getTechnicianDetails(technicianId)
            when (result) {
                is Result.Success -> {
                    presenterView?.showTechnicianDetails(result.value)
                }
                is Result.GenericError -> {
                    // A GenericError whose error is null shows nothing, but loading is still
                    // hidden below.
                    result.error?.let {
                        presenterView?.showErrorWithRetryAction(it) {
                            onStart(technicianId)
                        }
                    }
                }
                is Result.Empty, is Result.NetworkError -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        onStart(technicianId)
                    }
                }
            }
            // Runs after every branch, so each retry starts its own show and hide cycle.
            presenterView?.hideLoading()
        }
    }

    override fun onRequestTechnicianClicked(requestId: String?, technicianId: String?) {
        requestId ?: return
        technicianId ?: return
        presenterView?.showLoading()
        launch {
            val result = requestRepository.acceptTechnician(requestId, technicianId)
            when (result) {
                is Result.Success, is Result.Empty -> {
                    presenterView?.showMessage(R.string.active_request_details_fenrano_informed)
                    // Closes the screen after the message, and hideLoading below still runs
                    // afterward.
                    presenterView?.exit()
                }
                is Result.GenericError -> {
                    result.error?.let {
                        presenterView?.showErrorWithRetryAction(it) {
                            onRequestTechnicianClicked(requestId, technicianId)
                        }
                    }
                }
                is Result.NetworkError -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        onRequestTechnicianClicked(requestId, technicianId)
                    }
                }
            }
            presenterView?.hideLoading()
        }
    }
    override fun onBackPressed() {
        presenterView?.exit()
    }
}
