// Stand-in for the Google Places SDK's entry point (not served): it keeps the key the app
// initialises it with, once per process.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale?) {
        this.apiKey = apiKey
    }
}
