package sa.fenrano.data.entities

/**
 * Equality includes the optional name, so compare statuses by code.
 */
data class TicketStatus(
    val code: String,
    val name: String? = null,
){

    companion object {
         @JvmField val open = TicketComplaint("open")
         @JvmField val solving = TicketComplaint("solving")
         @JvmField val solved = TicketComplaint("solved")
    }
}
