/*
 * Cancellation payload where the reason is required but the free-text comment may be null.
 */
package sa.fenrano.data.entities

data class CancelRequest(
    val requestId: String,
    val cancellationReason: String,
    val cancellationReasonComment: String?
)
