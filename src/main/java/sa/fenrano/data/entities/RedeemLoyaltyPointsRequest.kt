/*
 * Carries the number of loyalty points to redeem.
 */
package sa.fenrano.data.entities

data class RedeemLoyaltyPointsRequest(
    val pointsWantToRedeem: Int
)
