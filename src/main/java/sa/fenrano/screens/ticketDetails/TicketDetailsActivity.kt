/*
 * Opens the ticket details screen for a ticket ID passed as an intent extra and hosts the fragment
 * that renders it.
 */
package sa.fenrano.screens.ticketDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class TicketDetailsActivity : AppCompatActivity() {

    companion object {
        const val TICKET_ID = "ticket_id"

        fun show(context: Context, ticketID: String) {
            val startIntent = Intent(context, TicketDetailsActivity::class.java)
            startIntent.putExtra(TICKET_ID, ticketID)
            context.startActivity(startIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would create a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(TicketDetailsFragment.newInstance())
        }
    }

}
