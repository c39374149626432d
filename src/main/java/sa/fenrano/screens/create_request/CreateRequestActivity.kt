/*
 * Hosts CreateRequestFragment full-screen. A caller fragment launches it through show with a
 * service code, a map location and an optional technician id as intent extras under the key
 * constants. It is started for a result, so the outcome reaches that fragment's onActivityResult.
 */
package sa.fenrano.screens.create_request

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

class CreateRequestActivity : AppCompatActivity() {

    companion object {
        const val SERVICE_CODE_KEY: String = "service code"
        const val LOCATION_KEY: String = "location code"
        const val TECHNICIAN_ID_KEY: String = "technician id"
        const val RC_CREATE_REQUEST = 121

        fun show(
            fragment: Fragment,
            serviceCode: String,
            location: LatLng,
            technicianId: String? = null,
        ) {
            val intent = Intent(fragment.requireContext(), CreateRequestActivity::class.java)
            intent.putExtra(SERVICE_CODE_KEY, serviceCode)
            // LatLng is Parcelable, so it can travel as an intent extra.
            intent.putExtra(LOCATION_KEY, location)
            intent.putExtra(TECHNICIAN_ID_KEY, technicianId)
            // Code 121 lets the caller tell this result apart from its other requests.
            fragment.startActivityForResult(intent, RC_CREATE_REQUEST)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the fragment manager restores the existing fragment, and replacing it
        // again would discard that restored state.
        if (savedInstanceState != null) return


        supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                CreateRequestFragment.newInstance()
            )
            .commit()
    }
}
