/*
 * Hosts the verification screen. show starts this activity with the username as an intent extra,
 * and onCreate places a VerificationFragment in the content area, which later reads that extra
 * back from the activity's intent.
 */
package sa.fenrano.screens.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Key for the username extra; the fragment reads the value back with the same constant.
 */
const val USERNAME_KEY = "username_key"

class VerificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, VerificationFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun show(context: Context, username: String) {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra(USERNAME_KEY, username)
            context.startActivity(intent)
        }
    }
}
