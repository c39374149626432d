/*
 * Declares starting and stopping observation of one request by its numeric pretty id.
 */
package sa.fenrano.utils

interface RequestChangesListener {
    fun startListening(requestPrettyId: Int)
    fun stopListening()
}
