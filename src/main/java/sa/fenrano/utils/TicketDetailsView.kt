/*
 * Shows the body of a ticket: its description, two invoice amounts, its images and the procedures
 * from all of its complaints. Each optional section is hidden when it has nothing to show, and
 * missing amounts show "-". The image and procedure lists are rebuilt from the given ticket on
 * every setTicket call.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.view_ticket_details.view.*
import sa.fenrano.R
import sa.fenrano.data.entities.Ticket

class TicketDetailsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


    init {
        inflate(context, R.layout.view_ticket_details, this)
    }

    fun setTicket(ticket: Ticket) {
        val ticketDescription = ticket.description
        // Visibility depends only on null, so an empty description still leaves the view visible.
        ticketDetails.setVisible(ticketDescription != null)
        ticketDetails.text = ticket.description
        // Shows "-" when either the invoice or its wage is null.
        totalValue.text = ticket.actualInvoice?.workerWage?.toString() ?: "-"
        partsCostValue.text = ticket.actualInvoice?.partsCost?.toString() ?: "-"

        val images = ticket.images
        // A null list and an empty list both hide the images.
        val imagesShouldShow = images.orEmpty().isNotEmpty()
        rvImages.setVisible(imagesShouldShow)
        rvImages.withModels {
            images.orEmpty()
                .forEachIndexed { index, s ->
                    complaintImageView {
                        // Ids are list positions, so each image row's identity follows its index
                        // rather than its content.
                        id(index)
                        image(s)
                        showDelete(false)
                    }
                }
        }

        // Procedures from every complaint are joined in order. For example, complaints with two,
        // zero and one procedures give three rows. Null complaints or null procedure lists add
        // nothing.
        val procedures =
            ticket.complaints?.flatMap { it.procedures.orEmpty() }
                .orEmpty()
        val proceduresShouldShow = procedures.isNotEmpty()
        proceduresGroup.setVisible(proceduresShouldShow)
        rvProcedures.withModels {
            procedures.forEach { procedure ->
                procedureView {
                    id(procedure.code)
                    procedure(procedure)
                }
            }
        }
    }

}
