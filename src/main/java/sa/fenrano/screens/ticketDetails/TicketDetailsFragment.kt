/*
 * Renders one ticket as a passive MVP view. It attaches itself to an injected presenter when its
 * view is created and detaches when the view is destroyed. On every resume it asks the presenter
 * to load the ticket whose ID came in the host activity's intent. The presenter then drives it
 * back through loading, rendering, error-with-retry and navigation callbacks.
 */
package sa.fenrano.screens.ticketDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.android.ext.android.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Ticket
import sa.fenrano.screens.edit_ticket.EditTicketActivity
import sa.fenrano.utils.FenranoSquareButton
import sa.fenrano.utils.complaintView
import sa.fenrano.utils.setGone
import sa.fenrano.utils.setVisible
import sa.fenrano.utils.showSnackbarError
import sa.fenrano.utils.ticketDetailsHeaderView
import sa.fenrano.utils.ticketDetailsView

class TicketDetailsFragment : Fragment(), TicketDetailsMvp.View {

    companion object {
        fun newInstance(): TicketDetailsFragment {
            return TicketDetailsFragment()
        }
    }

    /**
     * Read from the hosting activity's intent on each access because newInstance sets no fragment
     * arguments; it is null when the extra is missing.
     */
    private val ticketId: String?
        get() = requireActivity().intent.getStringExtra(TicketDetailsActivity.TICKET_ID)

    /**
     * Resolved lazily on first use; the module registers it as a factory, so each fragment
     * instance gets its own presenter.
     */
    internal val presenter by inject<TicketDetailsMvp.Presenter>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttachView(this)
        view.findViewById<FenranoSquareButton>(R.id.btnBack).setClickListener { presenter.onBackClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once, so the presenter is asked again after the user
        // returns from the edit screen.
        presenter.onStart(ticketId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated so the presenter stops holding a view whose
        // layout is gone.
        presenter.onDetachView()
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).setGone()
    }

    override fun showTicketDetails(ticket: Ticket, shouldShowEdit: Boolean) {
        // Rebuilds the whole list on each call; fixed string IDs let Epoxy match the header and
        // details rows between builds. Complaints are keyed by position, so three complaints get
        // IDs 0, 1 and 2. A null complaints list leaves only the two fixed rows.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvTicket).withModels {
            ticketDetailsHeaderView {
                id("ticketDetailsHeaderView")
                ticket(ticket)
                shouldShowEdit(shouldShowEdit)
                // Passes the ticket bound to the clicked model, which is the same ticket rendered
                // above.
                editTicketClickListener { model, _, _, _ ->
                    presenter.onEditTicketClicked(model.ticket())
                }
            }

            ticketDetailsView {
                id("ticketDetailsView")
                ticket(ticket)
            }

            ticket.complaints?.forEachIndexed { index, complaint ->
                complaintView {
                    id(index)
                    complaint(complaint)
                }
            }
        }
    }

    override fun showErrorWithRetryAction(error: String, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun showErrorWithRetryAction(error: Int, retryAction: () -> Unit) {
        showSnackbarError(error, true, retryAction)
    }

    override fun openEditTicket(ticketJson: String) {
        EditTicketActivity.show(requireContext(), ticketJson)
    }

    /**
     * Finishing the host activity closes the whole screen, since this fragment is its only
     * content.
     */
    override fun exit() {
        requireActivity().finish()
    }

}
