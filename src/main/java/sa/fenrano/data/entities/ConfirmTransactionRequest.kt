/*
 * Carries the values for confirming a transaction; only requestId may be null.
 */
package sa.fenrano.data.entities

data class ConfirmTransactionRequest(
    val requestId: String?,
    val username : String,
    val OtpValue : String,
    val OtpReference : String,
    val STCPayPmtReference : String,
    val RefNum : String
)
