/*
 * Hosts the rating screen. Callers either start it directly or build the intent themselves, for
 * example to start it for a result. The technician and request IDs travel as intent extras under
 * the companion's keys, and the fragment reads them back.
 */
package sa.fenrano.screens.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class RatingActivity : AppCompatActivity() {

    companion object {
        const val TECHNICIAN_ID_KEY = "technician id"
        const val REQUEST_ID_KEY = "request id"

        fun show(context: Context, technicianId: String, requestId: String) {
            context.startActivity(buildIntent(context, technicianId, requestId))
        }

        fun buildIntent(context: Context, technicianId: String, requestId: String): Intent =
            Intent(context, RatingActivity::class.java).apply {
                putExtra(TECHNICIAN_ID_KEY, technicianId)
                putExtra(REQUEST_ID_KEY, requestId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is restored by the framework
        if (savedInstanceState != null)
            return

        replaceFragment(RatingFragment.newInstance())
    }
}
