package sa.fenrano.data.entities

/**
 * The body of users/oneTimePassword: the phone number the code is sent to.
 */
data class LoginRequest(
    val username: String
)
