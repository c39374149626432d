/*
 * Holds a ticket's cost as a worker wage and a parts cost, either of which may be null.
 */
package sa.fenrano.data.entities

data class TicketInvoice(
    val workerWage: Double?,
    val partsCost: Double?,
)
