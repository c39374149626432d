/*
 * Holds an optional message and an optional credit amount.
 */
package sa.fenrano.data.entities

data class RedeemLoyaltyPointsResponse(
    val message: String?,
    val credits: Double?
)
