/*
 * Bundles the field, an optional promo code, a location and option groups. Gson reads and writes
 * optionGroups under the JSON key "maintenanceList".
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class GetCostEstimationRequest(
    val field: String,
    val promoCode: String?,
    val location: FenranoLocation,
    @SerializedName("maintenanceList")
    val optionGroups: List<OptionGroupEstimationRequest>
)
