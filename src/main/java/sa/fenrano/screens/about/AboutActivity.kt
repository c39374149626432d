/*
 * Hosts AboutFragment as the whole content view and is started through show from any context.
 */
package sa.fenrano.screens.about

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class AboutActivity : AppCompatActivity() {

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, and replacing it
        // would discard that restored state.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, AboutFragment())
            .commit()
    }
}
