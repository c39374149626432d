/*
 * A mutable record whose labelStatus and iconResId default to zero.
 */
package sa.fenrano.data.entities

data class Field(
    var nameResId: Int,
    var code: String,
    var labelStatus: Int = 0,
    var iconResId: Int = 0
)
