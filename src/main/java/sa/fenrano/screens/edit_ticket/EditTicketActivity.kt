/*
 * Hosts the ticket-editing fragment. The ticket arrives as a JSON string extra, which the fragment
 * reads back from the intent.
 */
package sa.fenrano.screens.edit_ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class EditTicketActivity : AppCompatActivity() {

  companion object {
    const val TICKET_JSON_KEY = "ticket_key"

    fun show(
      context: Context,
      ticketJson: String
    ) {
      context.startActivity(
        Intent(context, EditTicketActivity::class.java).apply {
          putExtra(TICKET_JSON_KEY, ticketJson)
        }
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On recreation the fragment manager restores the existing fragment, so adding another one is
    // skipped.
    if (savedInstanceState != null) return
    replaceFragment(EditTicketFragment.newInstance())
  }
}
