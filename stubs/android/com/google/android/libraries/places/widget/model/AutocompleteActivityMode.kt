// Stand-in for the Google Places SDK's autocomplete display modes (not served).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY }
