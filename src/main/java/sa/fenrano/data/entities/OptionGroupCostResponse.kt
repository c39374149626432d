/*
 * Amount and cost for one device code and option code, the option code read from key
 * maintenanceCode.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class OptionGroupCostResponse(
    @SerializedName(value = "deviceCode")
    val deviceCode: String,
    @SerializedName(value = "maintenanceCode")
    val optionCode: String,

    val amount: Int,
    val cost: Float
)
