/*
 * Hosts the ticket list in a single fragment, and show starts this activity from any context.
 */
package sa.fenrano.screens.ticket_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class TicketListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state already holds the fragment, so adding another would
        // stack a duplicate.
        if (savedInstanceState != null) return
        replaceFragment(this, TicketListFragment.newInstance())
    }

    companion object{
        fun show(context: Context){
            context.startActivity(Intent(context, TicketListActivity::class.java))
        }
    }
}
