package sa.fenrano.screens.ticket_list

import sa.fenrano.data.entities.Ticket

/**
 * The Model-View-Presenter contract for the ticket list  MVP pattern.
 */
interface TicketListMvp {

    /**
     * A contract interface expected to be implemented by the hosting Presenter.
     */
    interface Presenter : sa.fenrano.arch.Presenter<View> {
        /**
         * Called when the presenter started.
         */
        fun onStart(swipeToRefresh: Boolean)

        /**
         * Called when the related ticket is clicked.
         */
        fun onTicketClicked(ticket: Ticket)

        /**
         * Called when the back button pressed.
         */
        fun onBackPressed()
    }

    /**
     * A contract interface expected to be implemented by the hosting Activity/Fragment.
     */
    interface View {

        /**
         * Called when we have to the exit the view.
         */
        fun exit()

        /**
         * Called when tickets are ready to be shown.
         */
        fun showData(tickets: List<Ticket>)

        /**
         * Shows an error with retry message.
         */
        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)

        /**
         * Shows an error with retry message.
         */
        fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit)

        /**
         * Show when tickets list is empty.
         */
        fun showEmptyState()

        /**
         * Hides the empty state message.
         */
        fun hideEmptyState()

        /**
         * Shows a progress indicator.
         */
        fun showProgress()

        /**
         * Hides the displayed progress indicator.
         */
        fun hideProgress()

        /**
         * Opens the ticket details with given [ticketId].
         */
        fun openTicketDetails(ticketId: String)

        /**
         * Shows swipe to refresh progress.
         */
        fun showSwipeToRefreshProgress()

        /**
         * Hides swipe to refresh progress.
         */
        fun hideSwipeToRefreshProgress()
    }
}
