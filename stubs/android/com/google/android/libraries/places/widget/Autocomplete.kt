// Stand-in for the Google Places SDK's autocomplete widget (not served): its screen takes a place
// name, searches the places of the replacement backend at the address in the system property
// fenrano.places (GET <address>?query=<name>) and answers the first match as a Place.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder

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
            // The search runs off the main thread; a name with no match (or no address set) leaves the screen open.
            val name = query.text.toString()
            Thread {
                val places = System.getProperty("fenrano.places") ?: return@Thread
                val reply = URL(places + "?query=" + URLEncoder.encode(name, "UTF-8")).readText()
                val first = JsonParser.parseString(reply).asJsonObject["places"].asJsonArray.firstOrNull()?.asJsonObject ?: return@Thread
                runOnUiThread {
                    val place = Place(LatLng(first["latitude"].asDouble, first["longitude"].asDouble))
                    setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
                    finish()
                }
            }.start()
            true
        }
        setContentView(query)
    }
}
