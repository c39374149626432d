/*
 * Holds the three string references for an authorized transaction, none of them nullable.
 */
package sa.fenrano.data.entities

data class AuthorizeTransactionResponse(
    val OtpReference: String,
    val STCPayPmtReference: String,
    val RefNum: String
)
