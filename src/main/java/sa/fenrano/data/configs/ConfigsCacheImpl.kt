/*
 * Keeps configs as a Gson JSON string and the first-open flag as a boolean in SharedPreferences,
 * under the keys from ConfigsCacheKt.
 */
package sa.fenrano.data.configs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import sa.fenrano.data.entities.ConfigResponse

class ConfigsCacheImpl(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : ConfigsCache {

    override suspend fun getConfigs(): ConfigResponse? {
        // A missing key yields null, so getConfigs returns null and the repository falls back to
        // the network.
        val value = sharedPreferences.getString(KEY_CONFIGS, null)
        return value?.let {
            gson.fromJson(it, ConfigResponse::class.java)
        }
    }

    override suspend fun saveConfigs(configs: ConfigResponse) {
        sharedPreferences.edit {
            putString(KEY_CONFIGS, gson.toJson(configs))
            apply()
        }
    }

    /**
     * Defaults to true while the key is unwritten, and only saveFirstOpen sets it to false.
     */
    override suspend fun isFirstOpen(): Boolean =
        sharedPreferences.getBoolean(KEY_FIRST_OPEN, true)

    override suspend fun saveFirstOpen() {
        sharedPreferences.edit {
            putBoolean(KEY_FIRST_OPEN, false)
            apply()
        }
    }

    override suspend fun deleteConfigs() {
        sharedPreferences.edit {
            remove(KEY_CONFIGS)
            apply()
        }
    }
}
