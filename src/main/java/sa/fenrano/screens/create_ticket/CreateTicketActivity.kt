/*
 * Hosts the ticket-creation screen. Callers launch it through show, which stores a request JSON
 * string as an intent extra. On first creation the activity places a new CreateTicketFragment.
 */
package sa.fenrano.screens.create_ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class CreateTicketActivity : AppCompatActivity() {

    companion object {
        /**
         * The fragment reads this extra through the same literal string, so both must change
         * together.
         */
        const val REQUEST_JSON_KEY = "request_key"

        fun show(
            context: Context,
            requestJson: String
        ) {
            val intent = Intent(context, CreateTicketActivity::class.java)
            intent.putExtra(REQUEST_JSON_KEY, requestJson)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so returning here
        // avoids adding a second one.
        if (savedInstanceState != null) return
        replaceFragment(CreateTicketFragment.newInstance())
    }
}
