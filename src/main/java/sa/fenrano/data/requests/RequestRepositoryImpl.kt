/*
 * Repository that runs each request call on the injected I/O coroutine context and hands back the
 * remote Result unchanged, except for request details. For those, getRequestDetails fetches from
 * requestRemote first, then maybeGetAddressDetails reverse-geocodes the request's coordinates with
 * the Geocoder and copies the first address line into the request. Failures and requests without
 * coordinates skip the lookup.
 */
package sa.fenrano.data.requests

import android.location.Geocoder
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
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

class RequestRepositoryImpl(
    private val ioContext: CoroutineContext,
    private val requestRemote: RequestRemote,
    private val geoCoder: Geocoder,
) : RequestRepository {

    /**
     * The remote fetch and the geocoding lookup both run inside ioContext, and the lookup starts
     * only after the fetch returns.
     */
    override suspend fun getRequestDetails(prettyId: Int): Result<Request> = withContext(ioContext) {
        val result = requestRemote.getRequestDetails(prettyId)
        maybeGetAddressDetails(result)
    }


    override suspend fun acceptTechnician(requestId: String, technicianId: String): Result<Unit> = withContext(ioContext) {
        requestRemote.acceptTechnician(requestId, technicianId)
    }

    override suspend fun cancelRequest(request: CancelRequest): Result<Unit> = withContext(ioContext) {
        requestRemote.cancelRequest(request)
    }

    override suspend fun getRequests(requestStatusesArray: String): Result<RequestListResponse> = withContext(ioContext) {
        requestRemote.getRequests(requestStatusesArray)
    }

    override suspend fun getRequestsAndOffersStatus(): Result<RequestsAndOffersStatusResponse> = withContext(ioContext) {
        requestRemote.getRequestsAndOffersStatus()
    }

    override suspend fun confirmFinishRequest(requestBody: FinishRequestBody): Result<Unit> = withContext(ioContext) {
        requestRemote.confirmFinishRequest(requestBody)
    }

    override suspend fun confirmPostponeRequest(requestId: String, isConfirmed: Boolean): Result<Unit> = withContext(ioContext) {
        // The two parameters are wrapped into one body object before the remote call.
        val body = PostponeRequestBody(requestId, isConfirmed)
        requestRemote.confirmPostponeRequest(body)
    }

    override suspend fun getCostEstimation(requestRequest: GetCostEstimationRequest): Result<CostEstimationResponse> = withContext(ioContext) {
        requestRemote.getCostEstimation(requestRequest)
    }

    override suspend fun confirmAutoChooseWorker(requestRequest: AutoChooseWorkerRequest): Result<Unit> = withContext(ioContext) {
        requestRemote.confirmAutoChooseWorker(requestRequest)
    }

    // Fills in the request's address text from its coordinates, if it has any

    private suspend fun maybeGetAddressDetails(result: Result<Request>): Result<Request> {

        // Error results are returned as they are, with no geocoding attempted.
        if (result !is Result.Success) return result

        // If location, latitude or longitude is null, the original success is returned untouched,
        // so no lookup happens.
        val requestLatitude = result.value.location?.latitude?.toDouble() ?: return result
        val requestLongitude = result.value.location?.longitude?.toDouble() ?: return result

        // A failed lookup or an empty result list leaves requestAddress null. The copy then sets
        // the request's address to null, and the result is still a success.
        val requestAddress = getRequestAddressAsync(requestLatitude, requestLongitude).await()?.firstOrNull()

        // Any address text that came from the remote is replaced here, while every other field is
        // kept.
        val newRequest = result.value.copy(
            requestAddress = requestAddress?.getAddressLine(0),
        )
        return Result.Success(newRequest)
    }

    private suspend fun getRequestAddressAsync(requestLatitude: Double, requestLongitude: Double) =
        withContext(ioContext) {
            // withContext waits for its child coroutines before returning, so the Deferred is
            // already complete when the caller awaits it.
            async {
                try {
                    getAddressBlocking(requestLatitude, requestLongitude)
                } catch (e: IOException) {
                    null
                }
            }
        }

    /**
     * Blocking call that returns a nullable list with at most REQUEST_ADDRESS_COUNT entries, and
     * the caller handles a null list.
     */
    private fun getAddressBlocking(requestLatitude: Double, requestLongitude: Double) =
        geoCoder.getFromLocation(requestLatitude, requestLongitude, REQUEST_ADDRESS_COUNT)


}
