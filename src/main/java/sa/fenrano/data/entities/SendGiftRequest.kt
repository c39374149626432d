/*
 * Carries a gift of an integer amount and a message to a username.
 */
package sa.fenrano.data.entities

data class SendGiftRequest(
    val username: String,
    val amount: Int,
    val message: String
)
