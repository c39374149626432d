/*
 * Hosts ChooseFenranoFragment as the whole content view and hands it the request's string id and
 * numeric pretty id as intent extras, which the fragment reads lazily from this activity's intent.
 */
package sa.fenrano.screens.choose_fenrano

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ChooseFenranoActivity : AppCompatActivity() {

    companion object {

        /**
         * These keys are shared with ChooseFenranoFragment, which reads them from the hosting
         * activity's intent.
         */
        const val REQUEST_ID_KEY = "request id"
        const val REQUEST_PRETTY_ID_KEY = "request pretty id"

        /**
         * Builds the intent through buildIntent, so starting the screen and building its intent
         * put the same extras under the same keys.
         */
        fun show(context: Context, requestId: String, requestPrettyId: Int) {
            context.startActivity(buildIntent(context, requestId, requestPrettyId))
        }

        /**
         * ChooseFenranoFragment reads these extras under the same keys. An absent pretty id reads
         * back as 0.
         */
        fun buildIntent(context: Context, requestId: String, requestPrettyId: Int): Intent {
            val intent = Intent(context, ChooseFenranoActivity::class.java)
            intent.putExtra(REQUEST_ID_KEY, requestId)
            intent.putExtra(REQUEST_PRETTY_ID_KEY, requestPrettyId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment is kept rather than replaced by a new instance.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ChooseFenranoFragment.newInstance()).commit()
    }
}
