/*
 * Wraps a list of tickets as the body of a tickets response.
 */
package sa.fenrano.data.entities

data class TicketsResponse(
    val tickets: List<Ticket>,
)
