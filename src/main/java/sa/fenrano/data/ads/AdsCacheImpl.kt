/*
 * Keeps one ads response as a JSON string under KEY_ADS in SharedPreferences. It serialises with
 * Gson on save and parses the string back on read.
 */
package sa.fenrano.data.ads

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson

import sa.fenrano.data.entities.AdsResponse

class AdsCacheImpl (
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson,
) : AdsCache {

    override suspend fun saveAds(ads: AdsResponse) {
            sharedPreferences.edit {
                putString(KEY_ADS, gson.toJson(ads))
                apply()
            }
    }

    override suspend fun getAds(): AdsResponse? {
            with(sharedPreferences) {
                // A missing key gives null, which callers treat as a cache miss.
                return getString(KEY_ADS, null)?.let {
                    ads -> gson.fromJson(ads, AdsResponse::class.java)
                }
            }
    }

    override suspend fun deleteAds() {
            sharedPreferences.edit {
                // Once the key is removed, the next getAds returns null.
                remove(KEY_ADS)
                apply()
            }
    }
}
