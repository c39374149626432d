/*
 * Loads the user's favorite technicians whenever a view attaches and turns taps into either
 * technician details or a new request. Starting a request writes the service code and technician
 * id into the shared RequestDraftBuilder before the view opens request creation. A technician with
 * several fields waits in clickedTechnician until onServiceSelected reports the chooser's pick.
 */
package sa.fenrano.screens.favorites

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Technician
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.RequestDraftBuilder

class FavoritesPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository
) : BaseCoroutinePresenter<FavoritesMvp.View>(uiContext),
    FavoritesMvp.Presenter {

    /**
     * Set only for technicians that need the chooser; read by onServiceSelected and never cleared
     * here.
     */
    private var clickedTechnician: Technician? = null

    override fun onAttachView(presenterView: FavoritesMvp.View) {
        super.onAttachView(presenterView)
        getFavorites()
    }

    override fun onRequestFenranoClicked(technician: Technician) {
        val fields = technician.fields ?: return
        // Exactly one field skips the chooser; any other count, including zero, shows the chooser
        // instead.
        if (fields.size == 1) {
            RequestDraftBuilder.run {
                this.serviceCode = fields.first()
                // Throws if the technician has no id.
                this.technicianId = requireNotNull(technician.id)
            }
            presenterView?.openCreateRequest()
        } else {
            clickedTechnician = technician
            presenterView?.showChooseService(fields)
        }
    }

    override fun onServiceSelected(serviceCode: String) {
        // Ignored if no multi-service technician was clicked first.
        val selectedId = clickedTechnician?.id ?: return
        RequestDraftBuilder.run {
            this.serviceCode = serviceCode
            this.technicianId = selectedId
        }
        presenterView?.openCreateRequest()
    }

    override fun onFenranoClicked(technician: Technician) {
        technician.id?.let {
            presenterView?.openTechnicianDetails(it)
        }
    }

    fun getFavorites() {
        presenterView?.showProgress()
        launch {
            // Success shows the list, then toggles the empty state; failures offer a retry that
            // reruns this whole load, but a GenericError without a message shows nothing.
            when (val result = userRepository.getFavorites()) {
                is Result.Success -> {
                    presenterView?.showTechnicians(result.value.favorites)
                    if (result.value.favorites.isEmpty()) {
                        presenterView?.showEmptyState()
                    } else {
                        presenterView?.hideEmptyState()
                    }
                }
                is Result.GenericError -> result.error?.let { error ->
                    presenterView?.showErrorWithRetryAction(error) {
                        getFavorites()
                    }
                }
                is Result.NetworkError, is Result.Empty -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        getFavorites()
                    }
                }
            }
            // Runs after every branch, including the silent GenericError case, since each branch
            // returns normally.
            presenterView?.hideProgress()
        }
    }

}
