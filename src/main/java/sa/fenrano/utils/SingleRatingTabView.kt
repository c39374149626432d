/*
 * Shows one review property as a text tab whose text colour and border follow a ViewModel.
 * setViewModel sets the text from the property's string resource and colours it by isPositive. It
 * draws a border on the text's own background only when isSelected is true. Clicks reach
 * clickListener only after setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import sa.fenrano.R
import sa.fenrano.data.entities.TechnicianReviewProperty

class SingleRatingTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * setListeners copies this onto the view, so set it first.
     */
    var clickListener: OnClickListener? = null

    private val negativeRatingColor: Int by lazy {
        ContextCompat.getColor(context, R.color.red)
    }

    private val positiveRatingColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_text_actions)
    }

    init {
        inflate(context, R.layout.view_single_rating_tab, this)
    }

    fun setViewModel(viewModel: ViewModel) {
        findViewById<TextView>(R.id.tabText).text = context.getString(viewModel.reviewProperty.text)
        // The colour applies whether or not the tab is selected; selection only adds the border.
        findViewById<TextView>(R.id.tabText).setTextColor(if (viewModel.isPositive) positiveRatingColor else negativeRatingColor)
        if (viewModel.isSelected)
            markAsSelected(viewModel.isPositive)
        else
            markAsUnSelected()
    }

    /**
     * used to set onClickListeners for the views because any view clicked will be regarded by onClickListener
     * of the whole view
     * */
    fun setListeners() {
        setOnClickListener(clickListener)
    }

    /**
     * mutate keeps the stroke change off other views that share this background; the cast throws
     * if tabText's background is not a GradientDrawable.
     */
    private fun markAsSelected(isPositive: Boolean) {
        (findViewById<TextView>(R.id.tabText).background.mutate() as GradientDrawable).setStroke(
            getPx(1),
            if (isPositive) positiveRatingColor else negativeRatingColor
        )
    }

    /**
     * A width of 0 hides the border, so the colour passed here does not show.
     */
    private fun markAsUnSelected() {
        (findViewById<TextView>(R.id.tabText).background.mutate() as GradientDrawable).setStroke(
            0, positiveRatingColor
        )
    }

    data class ViewModel(
        val reviewProperty: TechnicianReviewProperty,
        val isPositive: Boolean,
        val isSelected: Boolean = false
    )
}
