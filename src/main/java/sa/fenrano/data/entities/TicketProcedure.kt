/*
 * Pairs a ticket procedure code with an optional display name; unlike the other code classes, it
 * defines no presets.
 */
package sa.fenrano.data.entities

data class TicketProcedure(
    val code: String,
    val name: String? = null,
)
