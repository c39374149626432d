/*
 * Wraps one optional message string, which is null when constructed without arguments.
 */
package sa.fenrano.data.entities

data class ErrorResponse(
    val message: String? = null
)
