/*
 * Holds two nullable flags, so either may be null as well as true or false.
 */
package sa.fenrano.data.entities

data class ForceUpdate(
    val forceUpdate: Boolean?,
    val recommendedUpdate: Boolean?
)
