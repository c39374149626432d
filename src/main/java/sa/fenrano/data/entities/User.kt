/*
 * Describes a user account; Gson fills the id from the JSON key _id and the other fields by their
 * own names.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("_id")
    val id: String?,
    val role: String?,
    val username: String?,
    val name: String?,
    val email: String?,
)
