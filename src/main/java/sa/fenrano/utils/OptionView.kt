/*
 * Shows one option row with a checkable label, its price, an optional discounted price and
 * quantity controls. setOption binds a SelectableOption, and how prices are shown depends on the
 * shared RequestDraftBuilder.shouldHidePrices flag and on whether the discounted cost differs from
 * the cost. The three click handlers live in properties and reach the child views only when
 * setListeners runs, so they must be assigned first. The row keeps no selection or quantity state;
 * taps only reach the handlers.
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
import sa.fenrano.databinding.OptionViewBinding

class OptionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * isSelected defaults to false and quantity to 1; quantity is shown only while the option is
     * selected.
     */
    data class SelectableOption(val option: Option, val optionGroupUUID: String, val isSelected: Boolean = false, val quantity: Int = 1)

    private val binding: OptionViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = OptionViewBinding.inflate(inflater, this)
    }

    fun setOption(selectableOption: SelectableOption) {
        with(binding) {
            option.isChecked = selectableOption.isSelected
            option.text = selectableOption.option.name
            price.text = selectableOption.option.cost

            // The flag is read on each bind, so a change to it shows only once rows are bound
            // again.
            val showPrices = !RequestDraftBuilder.shouldHidePrices
            // The two costs are compared as text; equal text means no discount.
            val discounted = selectableOption.option.costAfterDiscount != selectableOption.option.cost
            // E.g. cost "20" and costAfterDiscount "15" with prices shown: "15" is shown and "20"
            // is struck through in the canceled colour; with prices hidden, neither gets that
            // treatment.
            val priceWillBeShown = discounted && showPrices
            priceAfterDiscount.text = selectableOption.option.costAfterDiscount
            priceAfterDiscount.setVisible(priceWillBeShown)
            price.setVisibleOrInvisible(showPrices)
            // Strike through the original price when a discounted price is shown
            price.paintFlags = if (priceWillBeShown) {
                // OR sets the flag while keeping any other paint flags already on the text.
                price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else if (!priceWillBeShown) {
                // Clears only the strike-through flag.
                price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                throw NoWhenBranchMatchedException()
            }
            // Each bind sets both the colour and the strike-through, so neither depends on what
            // the row showed before.
            price.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (priceWillBeShown) {
                            R.color.status_canceled
                        } else if (!priceWillBeShown) {
                            R.color.color_text_title
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    )
                )
            )

            // The plus, minus and quantity controls are shown only for a selected option.
            btnIncrease.setVisible(selectableOption.isSelected)
            btnDecrease.setVisible(selectableOption.isSelected)
            quantity.setVisible(selectableOption.isSelected)
            quantity.text = selectableOption.quantity.toString()
            Unit
        }
    }

    /**
     * Handlers are copied at call time; assigning the properties afterwards has no effect until
     * this runs again, and a null property clears that child's handler.
     */
    fun setListeners() {
        with(binding) {
            option.setOnClickListener(clickListener)
            btnIncrease.setOnClickListener(increaseQuantityClickListener)
            btnDecrease.setOnClickListener(decreaseQuantityClickListener)
            Unit
        }
    }

    /**
     * Attached to the option label, while the two below go to the increase and decrease buttons.
     */
    var clickListener: OnClickListener? = null
    var increaseQuantityClickListener: OnClickListener? = null
    var decreaseQuantityClickListener: OnClickListener? = null
}
