/*
 * Declares the request operations at the repository level. It mirrors RequestRemote one for one,
 * with the same Result types, except that a postpone is given as a request id and a confirmation
 * flag.
 */
package sa.fenrano.data.requests

import sa.fenrano.data.entities.AutoChooseWorkerRequest
import sa.fenrano.data.entities.CancelRequest
import sa.fenrano.data.entities.CostEstimationResponse
import sa.fenrano.data.entities.FinishRequestBody
import sa.fenrano.data.entities.GetCostEstimationRequest
import sa.fenrano.data.entities.Request
import sa.fenrano.data.entities.RequestListResponse
import sa.fenrano.data.entities.RequestsAndOffersStatusResponse
import sa.fenrano.network.Result

interface RequestRepository {
    suspend fun getRequestDetails(prettyId: Int): Result<Request>
    suspend fun acceptTechnician(requestId: String, technicianId: String): Result<Unit>
    suspend fun cancelRequest(cancelRequest: CancelRequest): Result<Unit>
    suspend fun getRequests(requestStatusesArray: String): Result<RequestListResponse>
    suspend fun getRequestsAndOffersStatus(): Result<RequestsAndOffersStatusResponse>
    suspend fun confirmFinishRequest(requestBody: FinishRequestBody): Result<Unit>
    /**
     * Unlike RequestRemote.confirmPostponeRequest, which takes a PostponeRequestBody, this takes
     * the raw id and flag, so an implementation has to build the body before it calls the remote.
     */
    suspend fun confirmPostponeRequest(requestId: String, isConfirmed: Boolean): Result<Unit>
    suspend fun getCostEstimation(requestRequest: GetCostEstimationRequest): Result<CostEstimationResponse>
    suspend fun confirmAutoChooseWorker(requestRequest: AutoChooseWorkerRequest): Result<Unit>
}
