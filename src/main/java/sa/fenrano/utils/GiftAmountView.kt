/*
 * Shows one selectable gift amount and recolours it to match its selection state. Callers pass a
 * SelectableGiftAmount to setAmount each time the selection changes. To make the view clickable,
 * they assign clickListener and then call setListeners.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.databinding.ViewGiftAmountBinding

class GiftAmountView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The four colours are lazy, so they are read from resources on the first setAmount call
     * rather than at construction.
     */
    private val backgroundSelectedColor: Int by lazy { ContextCompat.getColor(context, R.color.status_active) }
    private val textSelectedColor: Int by lazy { ContextCompat.getColor(context, R.color.white) }

    private val backgroundDefaultColor: Int by lazy { ContextCompat.getColor(context, R.color.white) }
    private val textDefaultColor: Int by lazy { ContextCompat.getColor(context, R.color.color_text_title) }

    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = ViewGiftAmountBinding.inflate(LayoutInflater.from(context), this)

    fun setAmount(selectableAmount: SelectableGiftAmount) {
        binding.amount.text = selectableAmount.amount

        val isSelected = selectableAmount.isSelected

        // The amount and currency share the text colour, and the container tint switches with
        // them: selected gives white text on the status_active background, otherwise
        // title-coloured text on white.
        binding.amount.setTextColor(if (isSelected) ColorStateList.valueOf(textSelectedColor) else ColorStateList.valueOf(textDefaultColor))
        binding.currency.setTextColor(if (isSelected) ColorStateList.valueOf(textSelectedColor) else ColorStateList.valueOf(textDefaultColor))
        binding.container.backgroundTintList = if (isSelected) ColorStateList.valueOf(backgroundSelectedColor) else ColorStateList.valueOf(backgroundDefaultColor)

    }

    /**
     * Reads clickListener when called, so a listener assigned afterwards is not installed until
     * this runs again.
     */
    fun setListeners() {
        setOnClickListener(clickListener)
    }

    var clickListener: View.OnClickListener? = null

}
