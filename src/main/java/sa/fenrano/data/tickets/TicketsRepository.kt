/*
 * Declares the ticket operations for layers above the network code. Its five methods match
 * TicketsRemote one for one in parameters and Result types.
 */
package sa.fenrano.data.tickets

import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.EditTicketRequest
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketsResponse
import sa.fenrano.network.Result

interface TicketsRepository {
    /**
     * Fetches the list of tickets.
     */
    suspend fun getTickets(): Result<TicketsResponse>

    suspend fun getTicketDetails(ticketId: String): Result<Ticket>

    /**
     * A successful Result carries no data here, only the fact that the ticket was deleted.
     */
    suspend fun deleteTicket(ticketId: String): Result<Unit>

    suspend fun updateTicket(ticketId: String, request: EditTicketRequest): Result<Ticket>

    suspend fun createTicket(request: CreateTicketRequest): Result<Ticket>
}
