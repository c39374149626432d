/*
 * Wraps a payment status string. Equality and hashing depend only on that string, so any instance
 * with the same text equals the shared constants.
 */
package sa.fenrano.data.entities

import java.util.Objects

data class PaymentStatus constructor(
    val status: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PaymentStatus
        return status == other.status
    }

    override fun hashCode(): Int {
        return Objects.hash(status)
    }

    companion object {
        @JvmField
        val Accepted = PaymentStatus("proceed")
        @JvmField
        val Requested = PaymentStatus("requested")
        @JvmField
        val Rejected = PaymentStatus("rejected")
        @JvmField
        val Paid = PaymentStatus("paid")
    }
}
