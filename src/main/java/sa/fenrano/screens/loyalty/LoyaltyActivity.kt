/*
 * Hosts LoyaltyFragment as its only content. show starts it from any context. onCreate adds a
 * fresh fragment only on the first creation, so after recreation the restored fragment is kept.
 */
package sa.fenrano.screens.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import sa.fenrano.utils.replaceFragment

class LoyaltyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment.
        if (savedInstanceState != null) return
        replaceFragment(LoyaltyFragment.newInstance())
    }

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, LoyaltyActivity::class.java))
        }
    }
}
