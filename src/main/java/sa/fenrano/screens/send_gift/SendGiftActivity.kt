/*
 * Hosts the send-gift fragment as the whole content area of a screen that callers open through
 * show.
 */
package sa.fenrano.screens.send_gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SendGiftActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = SendGiftFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, SendGiftActivity::class.java))
        }
    }

}
