/*
 * Holds two nullable counts, active requests and valid offers, reported together.
 */
package sa.fenrano.data.entities

data class RequestsAndOffersStatusResponse(
    val activeRequests: Int?,
    val validOffers: Int?
)
