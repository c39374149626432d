/*
 * Holds latitude and longitude as nullable strings rather than numbers.
 */
package sa.fenrano.data.entities

data class FenranoLocation(
    val latitude: String?,
    val longitude: String?
)
