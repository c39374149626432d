/*
 * Gson maps the JSON keys "_id" and "requestPrettyId" onto id and prettyId. All three fields are
 * nullable.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class FirebaseRequest(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("requestPrettyId")
    val prettyId: Int?,
    val status: String?
)
