/*
 * Pairs a procedure name with an openedBy string, both nullable.
 */
package sa.fenrano.data.entities

data class Procedure(
    val procedureName: String?,
    val openedBy: String?
)
