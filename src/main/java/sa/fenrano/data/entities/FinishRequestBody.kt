/*
 * Groups a request id and payment status with a nullable payment method.
 */
package sa.fenrano.data.entities

data class FinishRequestBody(
    val requestId: String,
    val paymentStatus: String,
    val paymentMethod: String?
)
