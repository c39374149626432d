/*
 * Carries the profile fields for an update request; each field is nullable and is held as text.
 */
package sa.fenrano.data.entities

data class UpdateProfileRequest(
    val name: String?,
    val email: String?,
    val birthDate: String?,
    val gender: String?,
    val city: String?,
)
