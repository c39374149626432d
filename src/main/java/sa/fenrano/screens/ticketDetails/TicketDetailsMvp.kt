/*
 * Defines the contract between the ticket details fragment and its presenter. The presenter
 * receives start, back and edit events. The view exposes loading, rendering, retryable errors and
 * navigation for the presenter to call.
 */
package sa.fenrano.screens.ticketDetails

import sa.fenrano.data.entities.Ticket

interface TicketDetailsMvp {
    interface Presenter : sa.fenrano.arch.Presenter<View> {
        fun onStart(ticketId: String?)
        fun onBackClicked()
        fun onEditTicketClicked(ticket: Ticket)
    }

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showTicketDetails(ticket: Ticket, shouldShowEdit: Boolean)
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)
        fun openEditTicket(ticketJson: String)
        fun exit()
    }
}
