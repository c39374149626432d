/*
 * Declares the Retrofit endpoints for a customer's service requests. Three GET calls read one
 * request by its numeric pretty id, the customer's request list filtered by status, and counts of
 * requests and valid offers. The PATCH and POST calls send a typed body to confirm finishing,
 * accept a technician, cancel, confirm a postponement, answer the auto-choose-worker question and
 * get a cost estimate. Every method is a suspend call returning a raw Response, so HTTP error
 * codes come back as unsuccessful responses that callers must check.
 */
package sa.fenrano.data.requests

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import sa.fenrano.data.entities.AcceptTechnicianRequest
import sa.fenrano.data.entities.AutoChooseWorkerRequest
import sa.fenrano.data.entities.CancelRequest
import sa.fenrano.data.entities.CostEstimationResponse
import sa.fenrano.data.entities.FinishRequestBody
import sa.fenrano.data.entities.GetCostEstimationRequest
import sa.fenrano.data.entities.PostponeRequestBody
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestListResponse
import sa.fenrano.data.entities.RequestsAndOffersStatusResponse

interface RequestsRestApi {

    @GET("requests/prettyIdV2")
    suspend fun getRequestDetails(
        @Query("requestPrettyId") prettyId: Int
    ): Response<Request>

    @GET("requests/requestsCountAndValidOffersCount")
    suspend fun getRequestsAndOffersStatus(): Response<RequestsAndOffersStatusResponse>

    /**
     * The statuses go as one string in a single query parameter, so the caller must build that
     * string in the form the server expects.
     */
    @GET("requests/customer")
    suspend fun getRequests(
        @Query("requestStatusesArray") requestStatusesArray: String
        ): Response<RequestListResponse>

    /**
     * The Unit body means only the response status tells the caller whether the action worked.
     */
    @PATCH("requests/costDetails/confirm")
    suspend fun confirmFinishRequest(
        @Body requestBody: FinishRequestBody
    ): Response<Unit>

    @PATCH("requests/accept")
    suspend fun acceptTechnician(
        @Body requestBody: AcceptTechnicianRequest
    ): Response<Unit>

    @PATCH("requests/cancel")
    suspend fun cancelRequest(
        @Body requestBody: CancelRequest
    ): Response<Unit>

    @POST("requests/postpone/confirm")
    suspend fun confirmPostponeRequest(
        @Body requestBody: PostponeRequestBody
    ): Response<Unit>

    @POST("requests/customer-decision-for-auto-choose-worker")
    suspend fun confirmAutoChooseWorker(
        @Body requestRequest: AutoChooseWorkerRequest
    ): Response<Unit>
    /**
     * This endpoint is a POST even though it reads data, because the estimate inputs travel in the
     * request body.
     */
    @POST("requests/costEstimation")
    suspend fun getCostEstimation(
        @Body requestRequest: GetCostEstimationRequest
    ): Response<CostEstimationResponse>
}
