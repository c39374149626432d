/*
 * Wraps a CostEstimation that arrives under the JSON key calculatedCost.
 */
package sa.fenrano.data.entities

data class CostEstimationResponse(
    val calculatedCost: CostEstimation
)
