/*
 * Pairs a Field with option groups, which Gson reads from the maintenanceListPerDevice key.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class Service(
    val field: Field,
    @SerializedName("maintenanceListPerDevice")
    val optionGroups: List<OptionGroup>?
)
