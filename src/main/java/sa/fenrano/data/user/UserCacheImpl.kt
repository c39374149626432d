/*
 * Persists user data in SharedPreferences, storing the token as a string and the user, account
 * details and location list as Gson JSON. Each write goes through edit() followed by apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a read right
 * after a save sees the new value.
 */
package sa.fenrano.data.user

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.data.entities.User

class UserCacheImpl(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) : UserCache {

    override suspend fun saveUserToken(token: String) {
        // with returns the value of its block's last expression, which here is the Editor that
        // putString returns, so apply() is called on the same edit.
        with(sharedPreferences.edit()) {
            putString("user_token_key", token)
        }.apply()
    }

    override suspend fun getUserToken(): String? = sharedPreferences.getString("user_token_key", null)

    override suspend fun saveUser(user: User) {
        with(sharedPreferences.edit()) {
            putString("user_data_key", gson.toJson(user))
        }.apply()
    }

    override suspend fun getUser(): User? = sharedPreferences.getString("user_data_key", null)?.let {
        gson.fromJson(it, User::class.java)
    }

    override fun getUserTokenAsync(): String? = sharedPreferences.getString("user_token_key", null)

    /**
     * Clears the user and the token in one edit, and leaves the account details and addresses
     * stored.
     */
    override fun deleteUserAsync() {
        with(sharedPreferences.edit()) {
            remove("user_data_key")
            remove("user_token_key")
        }.apply()
    }

    override suspend fun saveAccountDetails(accountDetails: AccountDetails) {
        with(sharedPreferences.edit()) {
            putString("account_details_key", gson.toJson(accountDetails))
        }.apply()
    }

    override suspend fun getAccountDetails(): AccountDetails? =
        sharedPreferences.getString("account_details_key", null)?.let {
            gson.fromJson(it, AccountDetails::class.java)
        }

    override suspend fun saveUserAddress(location: CameraLocation) {
        // Reads the stored list, copies it, appends the new location and rewrites it whole, so
        // saving c over [a, b] stores [a, b, c] and keeps any duplicates.
        val locations = getUserAddresses().toMutableList()
        locations.add(location)
        with(sharedPreferences.edit()) {
            putString("account_addresses", gson.toJson(locations))
        }.apply()
    }

    override suspend fun getUserAddresses(): List<CameraLocation> {
        // The anonymous TypeToken subclass keeps the full List<CameraLocation> type, which a plain
        // class literal would lose to erasure.
        val addressesType = object : TypeToken<List<CameraLocation>>() {}.type
        val locations: List<CameraLocation>? =
            sharedPreferences.getString("account_addresses", null)?.let {
                gson.fromJson(it, addressesType)
            }
        return locations ?: emptyList()
    }

}
