/*
 * Login reply: a token plus the user, read from JSON key plainUser.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val token: String?,

    @SerializedName(value = "plainUser")
    val user: User?
)
