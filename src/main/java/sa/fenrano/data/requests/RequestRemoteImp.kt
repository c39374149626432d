/*
 * Implements RequestRemote over Retrofit by creating one RequestsRestApi service per instance.
 * Each method forwards its arguments to the api call of the same name, wrapped in
 * resultWrapper.safeApiCall, and returns whatever Result the wrapper builds. The service and the
 * wrapper are the only state, and both are shared by every call.
 */
package sa.fenrano.data.requests

import retrofit2.Retrofit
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
import sa.fenrano.network.Result
import sa.fenrano.network.ResultWrapper

class RequestRemoteImp(
    retrofit: Retrofit,
    private val resultWrapper: ResultWrapper
) : RequestRemote {

    /**
     * The retrofit argument is not stored as a property and is used only here, so the service
     * proxy is built once at construction and then reused by every method.
     */
    private val api = retrofit.create(RequestsRestApi::class.java)

    override suspend fun getRequestDetails(prettyId: Int): Result<Request> {
        // The api call is handed to safeApiCall as a lambda rather than invoked here, so its
        // outcome, whether a value or a thrown error, reaches the wrapper, which produces the
        // Result.
        return resultWrapper.safeApiCall { api.getRequestDetails(prettyId) }
    }

    override suspend fun acceptTechnician(requestId: String, technicianId: String): Result<Unit> {
        return resultWrapper.safeApiCall {
            // This is the only method that builds its request body itself. The two ids go into
            // AcceptTechnicianRequest by position, request id first, so swapping the arguments
            // would send each id in the other's field.
            api.acceptTechnician(
                AcceptTechnicianRequest(requestId, technicianId)
            )
        }
    }

    override suspend fun cancelRequest(cancelRequest: CancelRequest): Result<Unit> {
        return resultWrapper.safeApiCall { api.cancelRequest(cancelRequest) }
    }

    override suspend fun getRequests(requestStatusesArray: String): Result<RequestListResponse> {
        return resultWrapper.safeApiCall { api.getRequests(requestStatusesArray) }
    }

    override suspend fun getRequestsAndOffersStatus(): Result<RequestsAndOffersStatusResponse> {
        return resultWrapper.safeApiCall { api.getRequestsAndOffersStatus() }
    }

    override suspend fun confirmFinishRequest(requestBody: FinishRequestBody): Result<Unit> {
        return resultWrapper.safeApiCall { api.confirmFinishRequest(requestBody) }
    }

    override suspend fun confirmPostponeRequest(requestBody: PostponeRequestBody): Result<Unit> {
        return resultWrapper.safeApiCall { api.confirmPostponeRequest(requestBody) }
    }

    override suspend fun getCostEstimation(requestRequest: GetCostEstimationRequest): Result<CostEstimationResponse> {
        return resultWrapper.safeApiCall { api.getCostEstimation(requestRequest) }
    }

    override suspend fun confirmAutoChooseWorker(requestRequest: AutoChooseWorkerRequest): Result<Unit> {
        return resultWrapper.safeApiCall { api.confirmAutoChooseWorker(requestRequest) }
    }
}
