/*
 * Wraps a request status string, with seven named values kept in the companion; data-class
 * equality compares only the string.
 */
package sa.fenrano.data.entities

data class RequestStatus(val status: String) {
    companion object {
        @JvmField
        val Active = RequestStatus("active")
        @JvmField
        val Postponed = RequestStatus("postponed")
        @JvmField
        val Pending = RequestStatus("pending")
        @JvmField
        val TimedOut = RequestStatus("timed-out")
        @JvmField
        val Done = RequestStatus("done")
        @JvmField
        val Canceled = RequestStatus("canceled")
        @JvmField
        val Reviewed = RequestStatus("reviewed")
    }
}
