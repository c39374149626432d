/*
 * Binds a ticket's summary into a list item: creation time, number, a status label with a tinted
 * background, service field, opener's name and city. The date format takes its locale from a
 * LocaleHelper obtained through Koin, which is why the view is a KoinComponent. Clicks apply to
 * the whole view, and they take effect only after clickListener is set and setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.view_ticket.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketStatus

class TicketView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    var clickListener: OnClickListener? = null

    /**
     * inject is lazy, but dateFormatter reads this during construction, so Koin must be started
     * before any TicketView is created.
     */
    private val localeHelper: LocaleHelper by inject()

    /**
     * The locale is fixed when the view is built, so a later locale change does not reach views
     * that already exist.
     */
    private val dateFormatter =
        SimpleDateFormat("MMM d, yyyy - hh:mm aaa", localeHelper.load())

    /**
     * Each color is resolved once, on the first setTicket call that needs it.
     */
    private val statusOpenColor by lazy { ContextCompat.getColor(context, R.color.status_active) }
    private val statusDefaultColor by lazy { ContextCompat.getColor(context, R.color.status_pending) }

    init {
        inflate(context, R.layout.view_ticket, this)
    }

    fun setTicket(ticket: Ticket) {
        // With a null createdAt the text is cleared, which matters when a view is reused for
        // another ticket.
        ticketCreatedAt.text = ticket.createdAt?.let {
            dateFormatter.format(it)
        }
        ticketNumber.text = "#${ticket.prettyId}"
        ticketStatus.text = ticket.latestStatus.name

        // Codes are compared, not names. Only the open code gets the active color, and every other
        // status gets the pending color.
        statusBackground.backgroundTintList = if (ticket.latestStatus.code == TicketStatus.open.code)
            ColorStateList.valueOf(statusOpenColor)
        else
            ColorStateList.valueOf(statusDefaultColor)

        serviceName.text = ticket.request?.field
        // Every ticket gets the same icon.
        serviceIcon.setIcon(R.drawable.ic_nav_settings)

        // With no opener, the text ends with the label and a colon followed by nothing.
        ticketOpenedBy.text =
            "${context.getString(R.string.ticket_list_created_by)}: ${ticket.openedBy?.name ?: ""}"

        requestLocation.text = ticket.request?.city
    }

    fun setListeners() {
        // The listener is set on the view itself, so a click anywhere in the item triggers it.
        setOnClickListener(clickListener)
    }
}
