/*
 * Holds a selectable reason as a code, display text and a selection flag that starts false.
 */
package sa.fenrano.utils

data class ReasonViewModel(
    val code: String,
    val text: String,
    val isSelected: Boolean = false
)
