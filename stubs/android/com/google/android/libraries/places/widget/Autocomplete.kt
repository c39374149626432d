// Stand-in for the Google Places SDK's autocomplete widget (not served): its screen takes a place
// name, looks it up with Android's Geocoder and answers the first match as a Place.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_PLACE = "place"

    class IntentBuilder(mode: AutocompleteActivityMode, fields: List<Place.Field>) {
        fun build(context: Context) = Intent(context, AutocompleteActivity::class.java)
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place = intent.getParcelableExtra(EXTRA_PLACE)!!
}

class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = EditText(this)
        query.imeOptions = EditorInfo.IME_ACTION_SEARCH
        query.setSingleLine()
        query.setOnEditorActionListener { _, _, _ ->
            // The listener form (API 33+) of the look-up; a name with no match leaves the screen open.
            Geocoder(this).getFromLocationName(query.text.toString(), 1) { addresses ->
                val address = addresses.firstOrNull() ?: return@getFromLocationName
                runOnUiThread {
                    val place = Place(LatLng(address.latitude, address.longitude))
                    setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
                    finish()
                }
            }
            true
        }
        setContentView(query)
    }
}
