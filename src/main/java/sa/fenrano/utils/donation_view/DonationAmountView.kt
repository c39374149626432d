/*
 * Custom view that shows one donation amount, read from the amount XML attribute (default
 * DONATION_AMOUNT_0). It marks selection by setting a 1px stroke on its container's background.
 * isMarked records the last mark call, and the view starts unselected.
 */
package sa.fenrano.utils.donation_view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.utils.px

class DonationAmountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val selectedBorderColor by lazy {
        ContextCompat.getColor(context, R.color.color_text_title)
    }

    private var attrAmount: Int? = null
    var isMarked = false

    init {
        val attr = context.obtainStyledAttributes(attributeSet, R.styleable.DonationAmountView)

        attrAmount = attr.getInt(R.styleable.DonationAmountView_amount, DONATION_AMOUNT_0)

        attr.recycle()

        inflate(context, R.layout.view_donation_amount, this)

        // The raw integer is shown, e.g. an amount attribute of 10 displays "10".
        findViewById<TextView>(R.id.amount).text = attrAmount.toString()

        markAsUnSelected()
    }
    /**
     * mutate() gives this view its own copy of the drawable state, so changing the stroke does not
     * alter other views that use the same background resource.
     */
    fun markAsSelected() {
        isMarked = true
        ((findViewById<ConstraintLayout>(R.id.container)?.background?.mutate() as GradientDrawable)).setStroke(
            1.px,
            selectedBorderColor
        )
    }

    /**
     * A stroke width of 0 hides the border while the color stays set.
     */
    fun markAsUnSelected() {
        isMarked = false
        ((findViewById<ConstraintLayout>(R.id.container)?.background?.mutate() as GradientDrawable)).setStroke(
            0,
            selectedBorderColor
        )
    }
}
