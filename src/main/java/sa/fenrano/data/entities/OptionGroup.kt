/*
 * Pairs an optional device with options read from key maintenanceList.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class OptionGroup(
    val device: Device?,

    @SerializedName(value = "maintenanceList")
    val options: List<Option>
)
