/*
 * A data class around one partner code, which alone decides its equality.
 */
package sa.fenrano.data.entities

data class RedeemPartnerLoyaltyPointsRequest(
    val partnerCode: String
)
