/*
 * An offer read from JSON, its id taken from key _id. Every field is nullable.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("_id")
    val id: String?,
    val title: String?,
    val body: String?,
    val url: String?,
    val imageUrl: String?,
    val expirationText: String?,
    val expirationPercentage: Float?,
)
