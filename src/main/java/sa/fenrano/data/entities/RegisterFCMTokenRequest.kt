/*
 * Carries a device id and an operating system name for token registration.
 */
package sa.fenrano.data.entities

data class RegisterFCMTokenRequest (
    val deviceId: String,
    val os: String
)
