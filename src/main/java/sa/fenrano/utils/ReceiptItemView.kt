/*
 * Renders one ReceiptItem as a row: the layout is inflated once, and setItem fills the title, the
 * formatted amount and the divider from the item.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R

class ReceiptItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_receipt_item, this)
    }

    fun setItem(item: ReceiptItem) {
        val title = findViewById<TextView>(R.id.title)
        val value = findViewById<TextView>(R.id.value)
        val divider = findViewById<View>(R.id.divider)
        title.text = context.getString(item.title)
        if (item.isBold) {
            title.setTypeface(title.typeface, Typeface.BOLD)
        }
        // Formats with two decimals in the default locale, then adds a space and the currency
        // string, e.g. 12.5 becomes "12.50" plus the currency; a null value leaves the text empty.
        value.text = item.value?.let { String.format("%.2f", it) + " " + context.getString(R.string.general_currency) } ?: ""
        if (item.isBold) {
            value.setTypeface(value.typeface, Typeface.BOLD)
        }
        // The divider follows hasDivider, which defaults to true.
        divider.setVisible(item.hasDivider)
    }
}
