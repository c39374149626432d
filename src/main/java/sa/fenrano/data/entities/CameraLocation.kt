/*
 * Map position with an address; name defaults to null, so three arguments are enough to build one.
 */
package sa.fenrano.data.entities

data class CameraLocation(
    val lat: Double,
    val lng: Double,
    val address: String,
    val name: String? = null
)
