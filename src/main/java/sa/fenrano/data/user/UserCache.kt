/*
 * Declares local storage for the user's token, profile, account details and saved locations. The
 * two non-suspending members can be called from plain code, and all the other members are meant to
 * run in coroutines.
 */
package sa.fenrano.data.user

import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.CameraLocation
import sa.fenrano.data.entities.User

private const val KEY_TOKEN = "user_token_key"

private const val KEY_USER = "user_data_key"

private const val KEY_ACCOUNT_DETAILS = "account_details_key"

private const val KEY_ADDRESSES = "account_addresses"

interface UserCache {

    suspend fun saveUserToken(token: String)

    suspend fun getUserToken(): String?

    suspend fun saveUser(user: User)

    suspend fun getUser(): User?

    fun getUserTokenAsync(): String?

    fun deleteUserAsync()

    suspend fun saveAccountDetails(accountDetails: AccountDetails)

    suspend fun getAccountDetails(): AccountDetails?

    suspend fun saveUserAddress(location: CameraLocation)

    /**
     * Returns a non-null list, which is empty when nothing has been saved.
     */
    suspend fun getUserAddresses(): List<CameraLocation>
}
