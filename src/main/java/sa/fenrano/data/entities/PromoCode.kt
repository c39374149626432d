package sa.fenrano.data.entities

/**
 * A promo code the server accepted; message is the text shown to the customer.
 */
data class PromoCode(
    val code: String?,
    val message: String
)
