/*
 * Carries a single non-null Double named worth, with no default.
 */
package sa.fenrano.data.entities

data class EstimateLoyaltyPointsResponse(val worth: Double)
