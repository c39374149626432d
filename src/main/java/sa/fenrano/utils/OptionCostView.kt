/*
 * Shows one line of the option cost summary: the quantity, the option's name and its price. The
 * price is struck through next to a discounted price when the two differ. Assign option, and
 * optionally amount, before calling setData.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.data.entities.Option
import sa.fenrano.databinding.OptionCostViewBinding

class OptionCostView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = OptionCostViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be set before setData, or the lateinit access throws.
     */
    lateinit var option: Option
    /**
     * Defaults to 1, so setData shows "1x" when no amount is set.
     */
    var amount: Int = 1
    fun setData() {
        val hidePrices = RequestDraftBuilder.shouldHidePrices
        // The prices are compared as strings. For example, cost "100" with costAfterDiscount "80"
        // shows both, striking through "100" in the canceled colour. Equal strings, or hidden
        // prices, hide the discounted text.
        val showPriceAfterDiscount = option.costAfterDiscount != option.cost && !hidePrices
        binding.quantity.text = "${amount}x"
        binding.title.text = option.name
        binding.price.text = option.cost
        binding.priceAfterDiscount.text = option.costAfterDiscount
        binding.priceAfterDiscount.setVisible(showPriceAfterDiscount)
        // When shouldHidePrices is set, the original price is hidden through setVisibleOrInvisible
        // and the discount line never shows.
        binding.price.setVisibleOrInvisible(!hidePrices)
        // Clearing removes only the strike-through flag and keeps the other paint flags.
        binding.price.paintFlags = if (showPriceAfterDiscount) binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else binding.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // The price is drawn in the canceled colour only while it is struck through.
        binding.price.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, if (showPriceAfterDiscount) R.color.status_canceled else R.color.color_text_title)))
    }

}
