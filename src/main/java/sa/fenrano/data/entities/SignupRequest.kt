/*
 * Carries signup data where username, name and email are required and the other profile fields are
 * nullable.
 */
package sa.fenrano.data.entities

data class SignupRequest(
    val username: String,
    val name: String,
    val email: String,
    val birthDate: String?,
    val gender: String?,
    val city: String?,
    val referredBy: String?,
)
