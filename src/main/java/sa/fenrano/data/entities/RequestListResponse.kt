/*
 * Wraps the request list that Gson reads from a JSON "requests" key.
 */
package sa.fenrano.data.entities

data class RequestListResponse(
    val requests: List<Request>
)
