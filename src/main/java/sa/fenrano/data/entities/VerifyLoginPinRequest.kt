/*
 * Groups a username, a password and a nullable IDFA value for a login PIN verification request.
 */
package sa.fenrano.data.entities

data class VerifyLoginPinRequest(
    val username: String,
    val password: String,
    val IDFA: String?,
)
