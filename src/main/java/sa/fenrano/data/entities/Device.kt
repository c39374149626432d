/*
 * Pairs a device code with an optional name and url.
 */
package sa.fenrano.data.entities

data class Device(
    val code: String,
    val name: String?,
    val url: String?
)
