/*
 * Advertisement record whose id is read by Gson from the JSON key "_id"; every field may be null.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class Advertisement(
    @SerializedName("_id") val id: String?,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
    val externalUrl: String?,
    val active: Boolean?
)
