/*
 * Runs each ticket operation on the injected ioContext and returns whatever TicketsRemote gives
 * back, unchanged. Every method is a single withContext call, so a caller can use them from any
 * coroutine and resumes on its own context once the remote call finishes.
 */
package sa.fenrano.data.tickets

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.EditTicketRequest
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketsResponse
import sa.fenrano.network.Result

class TicketsRepositoryImpl(
    private val ioContext: CoroutineContext,
    private val ticketsRemote: TicketsRemote
) : TicketsRepository {

    /**
     * withContext suspends the caller until the block completes, and an exception thrown by
     * ticketsRemote propagates out to the caller.
     */
    override suspend fun getTickets(): Result<TicketsResponse> = withContext(ioContext) {
        ticketsRemote.getTickets()
    }

    override suspend fun getTicketDetails(ticketId: String): Result<Ticket> = withContext(ioContext) {
        ticketsRemote.getTicketDetails(ticketId)
    }

    override suspend fun deleteTicket(ticketId: String): Result<Unit> = withContext(ioContext) {
        ticketsRemote.deleteTicket(ticketId)
    }

    override suspend fun updateTicket(ticketId: String, request: EditTicketRequest): Result<Ticket> =
        withContext(ioContext) {
            ticketsRemote.updateTicket(ticketId, request)
        }

    override suspend fun createTicket(request: CreateTicketRequest): Result<Ticket> =
        withContext(ioContext) {
            ticketsRemote.createTicket(request)
        }
}
