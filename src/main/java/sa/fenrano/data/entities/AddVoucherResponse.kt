/*
 * Result of adding a voucher: an optional message and a non-null credits value.
 */
package sa.fenrano.data.entities

data class AddVoucherResponse(
    val message: String?,
    val credits: Double
)
