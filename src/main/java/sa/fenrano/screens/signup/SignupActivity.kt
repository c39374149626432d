/*
 * Hosts the signup screen. show() starts the activity with the username stored as an extra under
 * USERNAME_KEY. onCreate then puts SignupFragment in as the full content view, and the fragment
 * reads that extra back from the activity's intent.
 */
package sa.fenrano.screens.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * SignupFragment uses the same key to look up the username.
 */
const val USERNAME_KEY = "username_key"

class SignupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SignupFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun show(context: Context, username: String) {
            val intent = Intent(context, SignupActivity::class.java)
            intent.putExtra(USERNAME_KEY, username)
            context.startActivity(intent)
        }
    }
}
