/*
 * Wraps a level code string; the companion's four shared levels compare equal to any instance with
 * the same code.
 */
package sa.fenrano.data.entities

data class TechnicianLevel(val code: String?) {
    companion object {
        @JvmField val Basic = TechnicianLevel("basic")
        @JvmField val Bronze = TechnicianLevel("bronze")
        @JvmField val Silver = TechnicianLevel("silver")
        @JvmField val Gold = TechnicianLevel("gold")
    }
}
