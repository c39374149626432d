/*
 * Names a device and an option, serialized as deviceCode and maintenanceCode, plus an amount.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class OptionGroupEstimationRequest(
    @SerializedName(value = "deviceCode")
    val device: String,
    @SerializedName(value = "maintenanceCode")
    val option: String,
    val amount: Int
)
