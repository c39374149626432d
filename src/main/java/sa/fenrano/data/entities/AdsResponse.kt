/*
 * Wraps the list of Advertisement items that Gson reads from the JSON key "ads".
 */
package sa.fenrano.data.entities

data class AdsResponse(
    val ads: List<Advertisement>
)
