/*
 * Fills a header view with three summary rows for a ticket (its number, its status and its
 * creation time) and controls a separate edit button. The rows are rebuilt from the given ticket
 * on each setTicket call. The button's visibility and its click handling are set apart from the
 * ticket data. Because setListeners copies whatever editTicketClickListener holds at that moment,
 * the listener must be assigned before setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.view_ticket_details_header.view.*
import sa.fenrano.R
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketStatus

class TicketDetailsHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigning this has no effect until setListeners runs, and assigning it again later needs
     * another setListeners call.
     */
    var editTicketClickListener: OnClickListener? = null

    init {
        // The layout is attached to this view here, so rvItems and btnEdit only resolve after init
        // has run.
        inflate(context, R.layout.view_ticket_details_header, this)
    }

    fun setTicket(ticket: Ticket) {
        rvItems.withModels {
            singleTicketInfoItemView {
                // Each row has a fixed string id, so the three rows keep the same identity when
                // setTicket is called again.
                id("Request number")
                title(R.string.summary_details_order_number)
                icon(R.drawable.ic_request_number)
                value("${ticket.prettyId}")
                hasDivider(true)
            }

            singleTicketInfoItemView {
                id("Request status")
                title(R.string.request_details_status)
                icon(R.drawable.ic_request_status)
                // When the status has no name, the row shows the open status's code instead of a
                // display name.
                value(ticket.latestStatus.name ?: TicketStatus.open.code)
                hasDivider(true)
            }

            singleTicketInfoItemView {
                id("Time")
                title(R.string.request_details_time)
                icon(R.drawable.ic_request_time)
                value(getTicketTime(ticket.createdAt))
                hasDivider(true)
            }
        }
    }

    fun setShouldShowEdit(shouldShowEdit: Boolean) {
        btnEdit.setVisible(shouldShowEdit)
    }

    fun setListeners() {
        btnEdit.setOnClickListener(editTicketClickListener)
    }

    private fun getTicketTime(createdAt: Date?): String {
        // With Locale.ENGLISH, month names and the AM/PM marker stay English on any device, with
        // four spaces between the date and the 12-hour time.
        val dateFormat = SimpleDateFormat("MMM d, yyyy    hh:mm aaa", Locale.ENGLISH)
        // A null createdAt gives an empty string, so the time row shows a blank value.
        return createdAt?.let { dateFormat.format(it) }.orEmpty()
    }
}
