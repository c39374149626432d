/*
 * Marks or unmarks a technician as a favorite; technicianId is sent as "workerId".
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class AddToFavoritesRequest(
    @SerializedName("workerId") val technicianId: String,
    val isFavorite: Boolean
)
