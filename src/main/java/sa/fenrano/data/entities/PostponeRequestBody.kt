/*
 * Identifies a request by its id and carries a confirmation flag.
 */
package sa.fenrano.data.entities

data class PostponeRequestBody(
    val requestId: String,
    val confirmation: Boolean
)
