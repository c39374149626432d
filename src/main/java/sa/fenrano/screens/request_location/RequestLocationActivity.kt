/*
 * Hosts RequestLocationFragment as the whole content view, and show starts this activity from any
 * context.
 */
package sa.fenrano.screens.request_location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RequestLocationActivity : AppCompatActivity() {

    companion object{
        fun show(context: Context) {
            context.startActivity(Intent(context, RequestLocationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When saved state exists, the fragment manager restores the fragment itself, so adding it
        // again would create a duplicate.
        if(savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, RequestLocationFragment.newInstance())
            .commit()
    }
}
