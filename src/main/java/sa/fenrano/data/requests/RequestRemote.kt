/*
 * Declares the network operations on service requests: fetching one request by its pretty id or a
 * list filtered by statuses, accepting a technician, cancelling, confirming a finish or a
 * postpone, estimating cost and auto-choosing a worker. Every method suspends and returns a Result
 * of its payload type, or of Unit where no payload comes back.
 */
package sa.fenrano.data.requests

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

interface RequestRemote {

    suspend fun getRequestDetails(prettyId: Int): Result<Request>

    suspend fun acceptTechnician(requestId: String, technicianId: String): Result<Unit>

    suspend fun cancelRequest(cancelRequest: CancelRequest): Result<Unit>

    /**
     * The statuses arrive as a single String rather than a list, so the caller has to encode
     * several statuses into it before calling.
     */
    suspend fun getRequests(requestStatusesArray: String): Result<RequestListResponse>

    suspend fun getRequestsAndOffersStatus(): Result<RequestsAndOffersStatusResponse>

    suspend fun confirmFinishRequest(requestBody: FinishRequestBody): Result<Unit>

    suspend fun confirmPostponeRequest(requestBody: PostponeRequestBody): Result<Unit>

    suspend fun getCostEstimation(requestRequest: GetCostEstimationRequest): Result<CostEstimationResponse>

    suspend fun confirmAutoChooseWorker(requestRequest: AutoChooseWorkerRequest): Result<Unit>
}
