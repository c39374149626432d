/*
 * Shows a grid of toggleable rating tabs, one per review property, and reports which ones the user
 * picked. showPositiveTabs or showNegativeTabs replaces the whole tab list, so earlier selections
 * are lost, and then showRatingTabs rebuilds the Epoxy models from it. A tap toggles the tapped
 * index through onRatingLevelClicked and rebuilds again, so ratingTabs is the single state that
 * getSelectedProperties reads.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelClickListener
import sa.fenrano.R
import sa.fenrano.data.entities.TechnicianReviewProperty

class RatingTabsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Tabs in display order; a list index equals the adapter position passed back by clicks.
     */
    private var ratingTabs: List<SingleRatingTabView.ViewModel> = listOf()

    init {
        inflate(context, R.layout.view_rating_tabs, this)
    }

    fun showPositiveTabs(properties: List<TechnicianReviewProperty>) {
        ratingTabs = properties.map { property ->
            SingleRatingTabView.ViewModel(
                reviewProperty = property,
                isPositive = true
            )
        }

        showRatingTabs(ratingTabs)
    }

    fun showNegativeTabs(properties: List<TechnicianReviewProperty>) {
        ratingTabs = properties.map { property ->
            SingleRatingTabView.ViewModel(
                reviewProperty = property,
                isPositive = false
            )
        }
        showRatingTabs(ratingTabs)
    }

    fun getSelectedProperties(): List<String> {
        return ratingTabs.filter {
            it.isSelected
        }.map {
            // Throws IllegalArgumentException if a selected property has a null key.
            requireNotNull(it.reviewProperty.key)
        }
    }

    private fun showRatingTabs(viewModelList: List<SingleRatingTabView.ViewModel>) {
        // withModels rebuilds every model on each call, and the property key as id lets Epoxy diff
        // the old and new rows.
        findViewById<EpoxyRecyclerView>(R.id.rvRatingProperties).withModels {
            viewModelList.forEach {
                add(
                    SingleRatingTabViewModel_()
                        .id(it.reviewProperty.key)
                        .viewModel(it)
                        .clickListener(OnModelClickListener { _, _, _, adapterPosition ->
                            onRatingLevelClicked(adapterPosition)
                        })
                        // each tab takes a third of the row
                        .spanSizeOverride { totalSpanSize, _, _ ->
                            totalSpanSize / 3
                        }
                )
            }
        }
    }

    internal fun onRatingLevelClicked(position: Int) {
        // Builds a new list with only the tapped entry flipped, e.g. position 1 on [off, off, off]
        // gives [off, on, off]; a position outside the list changes nothing.
        ratingTabs = ratingTabs.mapIndexed { index, viewModel ->
            if (position == index) {
                viewModel.copy(isSelected = !viewModel.isSelected)
            } else {
                viewModel
            }
        }

        showRatingTabs(ratingTabs)
    }
}
