/*
 * Implements TicketsRemote by building a Retrofit proxy for TicketsRestApi once and handing each
 * endpoint call to ResultWrapper.safeApiCall as a lambda. That call builds the Result returned to
 * the caller.
 */
package sa.fenrano.data.tickets

import retrofit2.Retrofit
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.EditTicketRequest
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketsResponse
import sa.fenrano.network.Result
import sa.fenrano.network.ResultWrapper

class TicketsRemoteImpl(
    retrofit: Retrofit,
    private val resultWrapper: ResultWrapper
) : TicketsRemote {

    /**
     * The proxy is created when the instance is built and is shared by every method.
     */
    private val api = retrofit.create(TicketsRestApi::class.java)

    override suspend fun getTickets(): Result<TicketsResponse> {
        // The lambda runs inside safeApiCall, so the request is made there and not on this line.
        return resultWrapper.safeApiCall { api.getTickets() }
    }

    override suspend fun getTicketDetails(ticketId: String): Result<Ticket> {
        return resultWrapper.safeApiCall { api.getTicketDetails(ticketId) }
    }

    override suspend fun deleteTicket(ticketId: String): Result<Unit> {
        return resultWrapper.safeApiCall { api.deleteTicket(ticketId) }
    }

    override suspend fun updateTicket(ticketId: String, request: EditTicketRequest): Result<Ticket> {
        return resultWrapper.safeApiCall { api.updateTicket(ticketId, request) }
    }

    override suspend fun createTicket(request: CreateTicketRequest): Result<Ticket> {
        return resultWrapper.safeApiCall { api.createTicket(request) }
    }
}
