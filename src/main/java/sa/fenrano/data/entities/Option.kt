/*
 * A selectable option: a required code, an optional name and string costs.
 */
package sa.fenrano.data.entities

data class Option(
    val code: String,
    val name: String?,
    val cost: String?,
    val costAfterDiscount: String?
)
