/*
 * Opens a full-screen InternalBrowserFragment for a URL passed as an intent extra under URL_KEY.
 * buildIntent exists for callers that launch it themselves, for example to receive the payment
 * result the fragment sets.
 */
package sa.fenrano.screens.internal_browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class InternalBrowserActivity : AppCompatActivity() {

    companion object {
        const val URL_KEY = "url_key"

        fun show(context: Context, url: String) {
            context.startActivity(buildIntent(context, url))
        }

        fun buildIntent(context: Context, url: String): Intent {
            return Intent(context, InternalBrowserActivity::class.java).apply {
                putExtra(URL_KEY, url)
            }
        }
    }

    /**
     * A missing extra becomes an empty string, so the fragment's non-null check on its argument
     * still passes.
     */
    private val url: String by lazy { intent.getStringExtra(URL_KEY) ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return

        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, InternalBrowserFragment.newInstance(url))
            .commit()
    }

}
