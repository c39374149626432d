/*
 * Describes a ticket on a request; only request and complaints are non-null.
 */
package sa.fenrano.data.entities

data class CreateTicketRequest(
    val request: String,
    val description: String? = null,
    val images: List<String>? = null,
    val complaints: List<ComplaintRequest>,
    val actualInvoice: ActualInvoiceRequest?
)
