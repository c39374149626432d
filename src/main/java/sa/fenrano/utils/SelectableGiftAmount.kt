/*
 * Holds a gift amount string and whether it is selected, unselected by default.
 */
package sa.fenrano.utils

data class SelectableGiftAmount(val amount: String, val isSelected: Boolean = false)
