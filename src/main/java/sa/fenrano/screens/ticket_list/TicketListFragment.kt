/*
 * Displays the ticket list as the view of a presenter injected through Koin, and forwards clicks,
 * back and swipe-to-refresh to it. The presenter is attached and started once the layout exists,
 * and detached when the view is destroyed. Rows are rebuilt through Epoxy models from each list
 * the presenter sends.
 */
package sa.fenrano.screens.ticket_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Ticket
import sa.fenrano.screens.ticketDetails.TicketDetailsActivity
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.TicketViewModel_
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError

class TicketListFragment : Fragment(), TicketListMvp.View {

    /**
     * Resolved lazily on first use. The module registers it as a factory, so each fragment
     * instance gets its own presenter.
     */
    private val presenter: TicketListMvp.Presenter by inject()

    companion object {
        fun newInstance(): TicketListFragment {
            return TicketListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
        // false marks the initial load, while the swipe listener below passes true so the
        // presenter can tell a refresh apart.
        presenter.onStart(false)
        requireView().findViewById<FenranoSquareButton>(R.id.btnBack).setOnClickListener {
            presenter.onBackPressed()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            presenter.onStart(true)
        }
    }

    override fun showData(tickets: List<Ticket>) {
        // Each call rebuilds the models from the given tickets only, so earlier rows do not
        // remain.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvTickets).withModels {
            tickets.forEach {
                val ticketModel = TicketViewModel_()
                // Epoxy identifies rows across rebuilds by this id.
                ticketModel.id(it.id)
                ticketModel.ticket(it)
                // Only the clicked model is used, and the ticket it carries is passed to the
                // presenter. The parent view, view and position are ignored.
                ticketModel.clickListener { model, parentView, view, position ->
                    presenter.onTicketClicked(model.ticket())
                }
                add(ticketModel)
            }
        }
    }

    /**
     * Both overloads hand the retry action to the same snackbar helper: this one takes message
     * text and the other a string resource id.
     */
    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showEmptyState() {
        requireView().findViewById<TextView>(R.id.emptyTickets).setVisible()
    }

    override fun hideEmptyState() {
        requireView().findViewById<TextView>(R.id.emptyTickets).setGone()
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
    }

    override fun openTicketDetails(ticketId: String) {
        TicketDetailsActivity.show(requireContext(), ticketId)
    }

    override fun showSwipeToRefreshProgress() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = true
    }

    override fun hideSwipeToRefreshProgress() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
    }

    override fun exit() {
        // Finishes the host activity instead of removing the fragment, which closes the whole
        // screen.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated, so the presenter drops its reference to a view
        // whose layout is gone.
        presenter.onDetachView()
    }
}
