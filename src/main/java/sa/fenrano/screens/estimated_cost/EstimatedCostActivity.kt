/*
 * Hosts the estimated-cost screen: a fragment launches it for a result through show, and onCreate
 * fills the activity with a new EstimatedCostFragment.
 */
package sa.fenrano.screens.estimated_cost

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import sa.fenrano.utils.replaceFragment

class EstimatedCostActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code the launching fragment receives back in onActivityResult.
         */
        const val RC_CREATE_REQUEST = 121
        fun show(fragment: Fragment) = fragment.startActivityForResult(
            Intent(fragment.requireContext(), EstimatedCostActivity::class.java),
            RC_CREATE_REQUEST
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(this, EstimatedCostFragment.newInstance())
    }
}
