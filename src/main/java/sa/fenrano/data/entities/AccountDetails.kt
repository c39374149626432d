/*
 * Account profile read from JSON by Gson. Every field is nullable, so a key missing from the JSON
 * leaves that field null.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

data class AccountDetails(
    @SerializedName("_id") val id: String?,
    val userPrettyId: Int?,
    val username: String?,
    val credits: Double?,
    val name: String?,
    val email: String?,
    val gender: String?,
    val city: String?,
    val birthDate: Date?,
    val idfa: String?,
    val generalNotify: Boolean?,
    val loyaltyPoints: Double?,
    val tempBalanceText: String?
)
