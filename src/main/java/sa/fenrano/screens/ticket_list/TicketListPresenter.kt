/*
 * Loads the ticket list from the repository in a coroutine and turns each kind of result into view
 * calls. It also passes ticket taps and back presses on to the view as navigation. Every view call
 * goes through the nullable presenterView, so calls made while no view is set do nothing.
 */
package sa.fenrano.screens.ticket_list

import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import sa.fenrano.R
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.network.Result

class TicketListPresenter(
    uiContext: CoroutineContext,
    private val ticketsRepository: TicketsRepository,
) : BaseCoroutinePresenter<TicketListMvp.View>(uiContext),
    TicketListMvp.Presenter {

    override fun onStart(swipeToRefresh: Boolean) {
        // The flag picks the progress indicator both here and when it is hidden after the result.
        // Each retry action calls onStart again with the same flag, so a retry keeps the same
        // indicator style.
        if (swipeToRefresh) presenterView?.showSwipeToRefreshProgress()
        else presenterView?.showProgress()

        launch {
            val result = ticketsRepository.getTickets()

            when (result) {
                is Result.Success -> {
                    presenterView?.showData(tickets = result.value.tickets)
                    // showData runs even for an empty list, and the empty state is then shown or
                    // hidden on top of it.
                    if (result.value.tickets.isEmpty()) presenterView?.showEmptyState() else presenterView?.hideEmptyState()
                }
                is Result.GenericError -> {
                    // A generic error without a message shows nothing, but the progress is still
                    // hidden below, as it is after every branch.
                    result.error?.let {
                        presenterView?.showErrorWithRetryAction(it) {
                            onStart(swipeToRefresh)
                        }
                    }
                }
                is Result.NetworkError -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        onStart(swipeToRefresh)
                    }
                }
                is Result.Empty -> {
                    presenterView?.showErrorWithRetryAction(R.string.general_error) {
                        onStart(swipeToRefresh)
                    }
                }
            }
            if (swipeToRefresh) presenterView?.hideSwipeToRefreshProgress()
            else presenterView?.hideProgress()
        }
    }

    override fun onTicketClicked(ticket: Ticket) {
        // Tickets with a null id are ignored on tap.
        ticket.id?.let { presenterView?.openTicketDetails(it) }
    }

    override fun onBackPressed() {
        presenterView?.exit()
    }
}
