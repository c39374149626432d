/*
 * Loads one ticket by id when the screen starts and hands the outcome to the attached view, with
 * the loading indicator shown around the repository call. Every error comes with a retry action
 * that reruns this same start logic.
 */
package sa.fenrano.screens.ticketDetails

import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketStatus
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.network.Result

/**
 * Presenter that handles the TicketDetails screen business logic.
 */
class TicketDetailsPresenter(
        uiContext: CoroutineContext,
        private val gson: Gson,
        private val ticketsRepository: TicketsRepository
) : BaseCoroutinePresenter<TicketDetailsMvp.View>(uiContext), TicketDetailsMvp.Presenter {
    override fun onStart(ticketId: String?) {
        // A null id returns before the loading indicator is shown, so nothing is requested.
        if (ticketId == null) return
        presenterView?.showLoading()
        launch {
            val result = ticketsRepository.getTicketDetails(ticketId)
            // On success, the second flag is true whenever the latest status code differs from the
            // open status code. A generic error with a null error shows nothing, yet loading is
            // still hidden afterwards.
            when (result) {
                is Result.Success -> presenterView?.showTicketDetails(result.value, result.value.latestStatus.code != TicketStatus.open.code)
                is Result.GenericError -> result.error?.apply {
                    presenterView?.showErrorWithRetryAction(this, { onStart(ticketId) })
                }
                is Result.Empty, is Result.NetworkError -> presenterView?.showErrorWithRetryAction(R.string.general_error, { onStart(ticketId) })
            }
            presenterView?.hideLoading()
        }
    }

    override fun onEditTicketClicked(ticket: Ticket) {
        presenterView?.openEditTicket(gson.toJson(ticket))
    }

    override fun onBackClicked() {
        presenterView?.exit()
    }
}
