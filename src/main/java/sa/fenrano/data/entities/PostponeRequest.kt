/*
 * Carries the status string of a postponement request.
 */
package sa.fenrano.data.entities

data class PostponeRequest(
    val requestStatus: String
)
