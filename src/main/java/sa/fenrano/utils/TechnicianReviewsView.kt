/*
 * Lists a technician's reviews in an Epoxy recycler view, with one card for each review that has
 * written text.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import sa.fenrano.R
import sa.fenrano.data.entities.Review

class TechnicianReviewsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_technician_reviews, this)
    }

    fun setReviews(reviews: List<Review>) {
        // Each call to withModels rebuilds the whole model list, replacing earlier reviews.
        // Reviews with a null or blank comment get no card, and each model takes its id from the
        // review.
        findViewById<EpoxyRecyclerView>(R.id.rvReviews).withModels {
            reviews.filter { !it.comment.isNullOrBlank() }.forEach {
                add(
                    SingleReviewViewModel_()
                        .id(it.id)
                        .review(it)
                )
            }
        }
    }

}
