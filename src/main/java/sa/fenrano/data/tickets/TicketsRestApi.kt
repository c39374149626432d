/*
 * Declares the ticket endpoints for Retrofit, which generates the implementation, and the paths
 * resolve against the base URL of that Retrofit instance. Each suspend method returns a Response
 * wrapper, so the HTTP status and error body stay available to the caller.
 */
package sa.fenrano.data.tickets

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.EditTicketRequest
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.entities.TicketsResponse

interface TicketsRestApi {

    @GET("tickets/users")
    suspend fun getTickets(): Response<TicketsResponse>

    @GET("tickets/{id}")
    suspend fun getTicketDetails(
        @Path("id") ticketId: String
    ): Response<Ticket>

    @DELETE("tickets/{id}")
    suspend fun deleteTicket(
        @Path("id") ticketId: String
    ): Response<Unit>

    /**
     * Retrofit fills {id} from ticketId, and the configured converter serializes the request body.
     */
    @PATCH("tickets/{id}")
    suspend fun updateTicket(
        @Path("id") ticketId: String,
        @Body request: EditTicketRequest
    ): Response<Ticket>

    @POST("tickets")
    suspend fun createTicket(
        @Body request: CreateTicketRequest
    ): Response<Ticket>
}
