/*
 * Request body that carries one non-null voucher code to add.
 */
package sa.fenrano.data.entities

data class AddVoucherRequest(
    val voucherCode: String
)
