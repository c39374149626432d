/*
 * Records one status value with its creating user and timestamps; Gson fills id from the "_id"
 * key.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ComplaintStatus(
    @SerializedName("_id")
    val id: String?,
    val status: String?,
    val createdBy: User?,
    val createdAt: Date?,
    val updatedAt: Date?
)
