/*
 * Hosts the tutorial screen. On first creation the activity fills its whole content area with a
 * TutorialFragment, and show starts the activity from any Context.
 */
package sa.fenrano.screens.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class TutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TutorialFragment.newInstance())
                .commit()
        }
    }

    companion object {
        /**
         * Starts the screen with an explicit Intent that carries no extras.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, TutorialActivity::class.java))
        }
    }
}
