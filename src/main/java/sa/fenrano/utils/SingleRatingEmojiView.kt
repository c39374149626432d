/*
 * Shows one rating choice as an inflated layout with an icon, a caption and a bordered background.
 * setLevel picks the icon by level number, sets the caption from the level's string resource, and
 * draws or clears the border. The companion object holds the five fixed levels. Clicks reach
 * clickListener only after setListeners copies it onto the whole view.
 */
package sa.fenrano.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import sa.fenrano.R

class SingleRatingEmojiView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Resolved on first use. It colours the border of selected levels 1 to 3, whose isPositive is
     * false.
     */
    private val negativeRatingColor: Int by lazy {
        ContextCompat.getColor(context, R.color.red)
    }

    private val positiveRatingColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_text_actions)
    }

    /**
     * Only setListeners reads this, so assigning it later has no effect until setListeners runs
     * again.
     */
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.view_single_rating_emoji, this)
    }

    @SuppressLint("SetTextI18n")
    fun setLevel(ratingLevel: RatingLevel) {
        findViewById<ImageView>(R.id.icon).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when (ratingLevel.level) {
                    // Only the level number is matched, so a copy with a different isSelected
                    // still gets its icon. A level outside 1 to 5, such as 0 or 6, gets the close
                    // icon.
                    RatingLevel.Level1.level -> R.drawable.ic_rating_level_1
                    RatingLevel.Level2.level -> R.drawable.ic_rating_level_2
                    RatingLevel.Level3.level -> R.drawable.ic_rating_level_3
                    RatingLevel.Level4.level -> R.drawable.ic_rating_level_4
                    RatingLevel.Level5.level -> R.drawable.ic_rating_level_5
                    else -> R.drawable.ic_close
                }
            )
        )
        findViewById<TextView>(R.id.ratingDetails).text = context.getString(ratingLevel.text)
        // For example, a selected Level2 gets a red border because isPositive is false, while a
        // selected Level5 gets the action colour.
        if (ratingLevel.isSelected)
            markAsSelected(ratingLevel.isPositive)
        else
            markAsUnSelected()
    }

    /**
     * used to set onClickListeners for the views because any view clicked will be regarded by onClickListener
     * of the whole view
     * */
    fun setListeners() {
        // The listener's current value is passed, so a null here clears any earlier listener.
        setOnClickListener(clickListener)
    }

    /**
     * mutate gives this view its own drawable state, so the stroke change does not alter other
     * views that share this background; the cast throws if the background is not a
     * GradientDrawable.
     */
    private fun markAsSelected(isPositive: Boolean) {
        (findViewById<android.view.View>(R.id.viewBackground).background.mutate() as GradientDrawable).setStroke(
            getPx(2),
            if (isPositive) positiveRatingColor else negativeRatingColor
        )
    }

    /**
     * A stroke width of 0 hides the border, so the colour passed here does not show.
     */
    private fun markAsUnSelected() {
        (findViewById<android.view.View>(R.id.viewBackground).background.mutate() as GradientDrawable).setStroke(
            0, positiveRatingColor
        )
    }


    // Level 1 is the lowest rating, level 5 the highest
    data class RatingLevel(
        val level: Int,
        val text: Int,
        val isPositive: Boolean,
        val isSelected: Boolean = false
    ) {
        /**
         * All five shared instances have isSelected false; a selected one is made with
         * copy(isSelected = true).
         */
        companion object {
            @JvmField
            val Level1 = RatingLevel(
                level = 1, text = R.string.rate_1star,
                isPositive = false
            )
            @JvmField
            val Level2 = RatingLevel(
                level = 2, text = R.string.rate_2stars,
                isPositive = false
            )
            @JvmField
            val Level3 = RatingLevel(
                level = 3, text = R.string.rate_3stars,
                isPositive = false
            )
            @JvmField
            val Level4 = RatingLevel(
                level = 4, text = R.string.rate_4stars,
                isPositive = true
            )
            @JvmField
            val Level5 = RatingLevel(
                level = 5, text = R.string.rate_5stars,
                isPositive = true
            )

            /**
             * Ordered from highest to lowest, so Level5 comes first.
             */
            fun getAllRatingLevels(): List<RatingLevel> {
                return listOf(Level5, Level4, Level3, Level2, Level1)
            }
        }
    }
}
