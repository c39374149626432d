/*
 * Carries a request id, a username and an amount; only the request id may be null.
 */
package sa.fenrano.data.entities

data class AuthorizeTransactionRequest(
    val requestId: String?,
    val username: String,
    val amount: Double
)
