/*
 * Hosts the reconditioning request form as one fragment filling the content area. A fragment
 * starts it for a result, which comes back under RC_CREATE_RECONDITIONING_REQUEST.
 */
package sa.fenrano.screens.reconditioning

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class ReconditioningActivity : AppCompatActivity() {
    companion object {
        const val RC_CREATE_RECONDITIONING_REQUEST = 252

        fun show(fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    ReconditioningActivity::class.java
                ),
                RC_CREATE_RECONDITIONING_REQUEST
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ReconditioningFragment.newInstance())
            .commit()
    }
}
