/*
 * Wraps a list of Offer items as one response object.
 */
package sa.fenrano.data.entities

data class OfferListResponse(
    val offers: List<Offer>
){
}
