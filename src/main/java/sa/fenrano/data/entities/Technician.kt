/*
 * Models a Gson-parsed technician, mapping the JSON "_id" to id. Its derived lists pair each fixed
 * positive or negative review property with that property's count taken from reviewProperties.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName

data class Technician(
    @SerializedName("_id") val id: String?,
    val name: String?,
    val username: String?,
    val averageRating: Float?,
    val workerLevel: TechnicianLevel?,
    val doneRequestsCount: Int?,
    val distanceFromRequestLocation: String?,
    val reviews: List<Review>?,
    val reviewProperties: Map<String, Int>?,
    val featured: Boolean?,
    val fields: List<String>?,
    val isFavorite: Boolean?,
) {
    val positiveReviewProperties
        get() = TechnicianReviewProperty.positiveReviewProperties
            .map {
                // A null map or a missing key counts as 0, so {"quick": 3} yields quick = 3 and 0
                // for every other positive property.
                val intValue = reviewProperties?.get(it.key) ?: 0
                it.copy(value = intValue)
            }

    val negativeReviewProperties
        get() = TechnicianReviewProperty.negativeReviewProperties
            .map {
                val intValue = reviewProperties?.get(it.key) ?: 0
                it.copy(value = intValue)
            }
}
