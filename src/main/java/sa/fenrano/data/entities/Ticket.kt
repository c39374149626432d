/*
 * Models a Gson-parsed ticket with the JSON "_id" mapped to id; latestStatus is the only property
 * declared non-nullable.
 */
package sa.fenrano.data.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Ticket(
    @SerializedName("_id") val id: String?,
    val prettyId: Int?,
    val request: Request?,
    val customer: User?,
    val openedBy: User?,
    val complaints: List<Complaint>?,
    val latestStatus: TicketStatus,
    val createdAt: Date?,
    val description: String?,
    val images: List<String>?,
    val actualInvoice: TicketInvoice?
)
