/*
 * Reads the created request's identifiers, mapping JSON _id to id and requestPrettyId to prettyId.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class CreateRequestResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("requestPrettyId")
    val prettyId: Int,
    val city: String?,
    val field: String?
)
