/*
 * Describes one receipt row: a string-resource title, an optional amount and styling flags.
 */
package sa.fenrano.utils

import androidx.annotation.StringRes

data class ReceiptItem(
    @StringRes val title: Int,
    val value: Double?,
    val hasDivider: Boolean = true,
    val isBold: Boolean = false,
    val isDiscount: Boolean = false
)
