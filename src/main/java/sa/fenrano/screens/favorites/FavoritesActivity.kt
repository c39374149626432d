/*
 * Opens the favorites screen as a plain activity whose content area holds a FavoritesFragment.
 */
package sa.fenrano.screens.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class FavoritesActivity : AppCompatActivity() {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, FavoritesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, FavoritesFragment.newInstance())
            .commit()
    }

}
