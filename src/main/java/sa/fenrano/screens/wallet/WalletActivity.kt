/*
 * Hosts the wallet screen: one WalletFragment fills the content area, and show() starts this
 * activity from any context.
 */
package sa.fenrano.screens.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class WalletActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On recreation the fragment manager restores the existing fragment, so adding another here
    // would stack a duplicate.
    if (savedInstanceState != null) return

    supportFragmentManager
        .beginTransaction()
        .replace(android.R.id.content, WalletFragment.newInstance())
        .commit()
  }

  companion object {
    fun show(context: Context) {
      context.startActivity(
          Intent(context, WalletActivity::class.java)
      )
    }
  }
}
