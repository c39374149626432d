/*
 * Carries the body sent to create a request; callers may leave out any member that has a default.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class CreateRequestBody(
    val field: String,
    val fieldRequirements: String? = "",
    @SerializedName("location")
    val fenranoLocation: FenranoLocation,
    val promoCode: String? = null,
    val paymentMethod: String,
    @SerializedName("workerId")
    val technicianId: String? = null,
    @SerializedName("maintenanceList")
    val optionGroups: List<OptionGroupEstimationRequest>? = null,
    val customerDescription: String? = null,
    val images: List<String>? = null,
    val shouldUseCustomerBalance: Boolean? = false
)
