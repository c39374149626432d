package sa.fenrano.data.entities

/**
 * code is the partner's coupon, shown to and copied by the customer.
 */
data class RedeemPartnerLoyaltyPointsResponse(
    val code: String
)
