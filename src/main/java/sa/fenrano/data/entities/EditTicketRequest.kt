/*
 * Holds the fields of a ticket edit. Description and images default to null when omitted.
 */
package sa.fenrano.data.entities

data class EditTicketRequest(
    val description: String? = null,
    val images: List<String?>? = null,
    val complaints: List<ComplaintRequest?>,
    val actualInvoice: ActualInvoiceRequest?
)
