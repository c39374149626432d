/*
 * Pairs a request id with a flag saying whether a worker is chosen automatically.
 */
package sa.fenrano.data.entities

data class AutoChooseWorkerRequest(
    val requestId: String,
    val isAutoChooseWorker: Boolean
)
