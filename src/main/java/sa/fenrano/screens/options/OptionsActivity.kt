/*
 * Hosts the options screen: callers start it through the companion's show, and onCreate puts a new
 * OptionsFragment in place, which works with its presenter to drive the screen.
 */
package sa.fenrano.screens.options

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import sa.fenrano.utils.replaceFragment

class OptionsActivity: AppCompatActivity() {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, OptionsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(OptionsFragment.newInstance())
    }
}
