/*
 * Display labels for the three technician levels, kept as compile-time constants.
 */
package sa.fenrano.utils

object TechnicianLevels {
    const val LEVEL_GOLD = "Gold Level"
    const val LEVEL_SILVER = "Silver Level"
    const val LEVEL_BRONZE = "Bronze Level"
}
