/*
 * Single-field request body naming the complaint; complainName cannot be null.
 */
package sa.fenrano.data.entities

data class ComplaintRequest(
    val complainName: String
)
