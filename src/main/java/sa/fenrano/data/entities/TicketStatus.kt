/*
 * Represents a ticket status as a code with an optional name; the open, solving and solved presets
 * have a null name, so compare codes.
 */
package sa.fenrano.data.entities

data class TicketStatus(
    val code: String,
    val name: String? = null,
){

    companion object {
         @JvmField val open = TicketStatus("open")
         @JvmField val solving = TicketStatus("solving")
         @JvmField val solved = TicketStatus("solved")
    }
}
