/*
 * Hosts TechnicianProfileFragment full-screen and passes the technician and request ids to it as
 * Intent extras, which the fragment reads back under the same keys.
 */
package sa.fenrano.screens.technician_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class TechnicianProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so replacing it here
        // would build a second, fresh instance.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, TechnicianProfileFragment.newInstance())
            .commit()
    }

    companion object {
        const val TECHNICIAN_ID_KEY = "technician id"
        const val REQUEST_ID_KEY = "request id"

        fun show(context: Context, technicianId: String, requestId: String? = null) {
            context.startActivity(buildIntent(context, technicianId, requestId))
        }

        private fun buildIntent(context: Context, technicianId: String, requestId: String? = null) =
            Intent(context, TechnicianProfileActivity::class.java).apply {
                putExtra(TECHNICIAN_ID_KEY, technicianId)
                // A null requestId is still put, so reading the extra back yields null.
                putExtra(REQUEST_ID_KEY, requestId)
            }
    }
}
