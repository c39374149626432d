/*
 * Shows a horizontal row of emoji rating levels through an Epoxy list and allows at most one of
 * them to be selected. Each click replaces the level list with updated copies, reports the clicked
 * level to the listener and rebuilds the row from the new list. getSelectedRatingLevel reads
 * whatever list is current.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import sa.fenrano.R
import sa.fenrano.utils.SingleRatingEmojiView.RatingLevel

class RatingEmojisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var listener: Listener? = null
    /**
     * Starts with every level, and the click handler swaps in an updated copy of the list.
     */
    private var ratingLevels: List<RatingLevel> = RatingLevel.getAllRatingLevels()

    init {
        inflate(context, R.layout.view_rating_emojis, this)
        findViewById<EpoxyRecyclerView>(R.id.rvRatingItems).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        setupView(ratingLevels)
    }

    /**
     * Returns null when no level is selected.
     */
    fun getSelectedRatingLevel(): Int? {
        return ratingLevels.find { it.isSelected }?.level
    }

    private fun setupView(ratingLevels: List<RatingLevel>) {
        findViewById<EpoxyRecyclerView>(R.id.rvRatingItems).withModels {
            ratingLevels.forEachIndexed { index, ratingLevel ->
                singleRatingEmojiView {
                    // Models are added in list order with the index as id, so a click position
                    // matches an index in ratingLevels.
                    id(index)
                    level(ratingLevel)
                    clickListener { _, _, _, position ->
                        onRatingLevelClicked(position)
                    }
                }
            }
        }
    }

    private fun onRatingLevelClicked(position: Int) {
        // Clicking the selected level clears it; otherwise only the clicked level is selected
        ratingLevels = ratingLevels.mapIndexed { index, ratingLevel ->
            ratingLevel.copy(isSelected = position == index && !ratingLevel.isSelected)
        }

        // Reports the clicked level's new state. For example, with levels 0 to 2 and level 0
        // selected, clicking 1 leaves only 1 selected and reports true; clicking 1 again clears
        // every level and reports false.
        ratingLevels[position].run {
            listener?.onRatingLevelClicked(isSelected, isPositive)
        }

        // Rebuilds the models from the new list so the row shows the change.
        setupView(ratingLevels)
    }

    interface Listener {
        fun onRatingLevelClicked(isSelected: Boolean, isPositive: Boolean)
    }
}
