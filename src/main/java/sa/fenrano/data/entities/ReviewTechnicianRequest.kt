/*
 * Carries a worker's rating for one request, with optional rate properties and comment.
 */
package sa.fenrano.data.entities

data class ReviewTechnicianRequest(
    val requestId: String,
    val workerId: String,
    val rating: String,
    val rateProperties: List<String>?,
    val comment: String?
)
