/*
 * Donation request body; Gson writes amount under the JSON key "donation" as an Int.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class AddDonationRequest(
    val requestId: String,
    @SerializedName("donation") val amount: Int
)
