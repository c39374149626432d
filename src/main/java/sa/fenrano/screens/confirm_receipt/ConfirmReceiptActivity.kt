/*
 * Hosts ConfirmReceiptFragment full screen. show() starts it with the request id and pretty id as
 * extras, and the fragment reads them back from this activity's intent.
 */
package sa.fenrano.screens.confirm_receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ConfirmReceiptActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_PRETTY_ID_KEY = "request pretty id"
        const val REQUEST_ID_KEY = "request id"

        fun show(context: Context, requestId: String, requestPrettyId: Int) {
            val intent = Intent(context, ConfirmReceiptActivity::class.java)
            intent.putExtra(REQUEST_ID_KEY, requestId)
            intent.putExtra(REQUEST_PRETTY_ID_KEY, requestPrettyId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return
        }

        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ConfirmReceiptFragment.newInstance())
            .commit()
    }
}
