/*
 * Shows one review as a padded, elevated card: the init block inflates the layout and styles the
 * container, and setReview fills in the comment and date. The date locale comes from an injected
 * LocaleHelper, read once when the view is built.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sa.fenrano.R
import sa.fenrano.data.entities.Review

class SingleReviewView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    private val localeHelper: LocaleHelper by inject()
    /**
     * Reading localeHelper here resolves the Koin injection during construction, so Koin must be
     * started before this view is created, and later locale changes never reach this formatter.
     */
    private val dateFormatter = SimpleDateFormat("MMM d, yyyy - hh:mm aaa", localeHelper.load())

    init {
        inflate(context, R.layout.view_single_review, this)

        background = ContextCompat.getDrawable(context, R.drawable.background_review_view)

        16.getPx().let {
            setPadding(it, it, it, it)
        }

        4.getPx().toFloat().let { elevation = it }
    }

    fun setReview(review: Review) {
        // Check out the layout file for the UI components.
        findViewById<TextView>(R.id.text).text = review.comment
        // A null createdAt sets null text, so the date view is left empty.
        findViewById<TextView>(R.id.date).text = review.createdAt?.let { dateFormatter.format(it) }
    }

}
