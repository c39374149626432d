/*
 * Holds a priced estimate, with Gson filling optionGroups from the JSON key maintenanceList
 * alongside the totals.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class CostEstimation(
    val field: String,
    @SerializedName("maintenanceList")
    val optionGroups: List<OptionGroupCostResponse>,
    val vat: String,
    val subTotal: Float,
    val discount: Float,
    val moneyTokenFromCustomerWallet: String,
    val total: Float
)
