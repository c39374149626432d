/*
 * Hosts the login screen: the activity puts a LoginFragment over its content area, and show starts
 * the activity from any context.
 */
package sa.fenrano.screens.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LoginFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
