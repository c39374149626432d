/*
 * A reason code with an optional message and nested child reasons; the constants set only codes.
 */
package sa.fenrano.data.entities

data class Reason(
    val code: String,
    val message: String? = null,
    val childReasons: List<Reason>? = null
) {
    companion object {
        @JvmField
        val Other = Reason("other")
        @JvmField
        val NeedNewField = Reason("needNewField")
    }
}
