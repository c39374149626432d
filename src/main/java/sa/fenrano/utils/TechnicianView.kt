/*
 * Renders a technician's summary card with name, featured icon, rating, level badge, distance and
 * finished-request count, all filled in by setTechnician. Labels come from string resources and
 * are bolded by a span that covers only the label. Click handling is held in two public listener
 * fields and reaches the views only through setListeners, so callers assign the listeners before
 * calling it.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.data.entities.Technician
import sa.fenrano.data.entities.TechnicianLevel

class TechnicianView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Reassigning either field after setListeners changes nothing on screen until setListeners
     * runs again.
     */
    var fenranoClickListener: OnClickListener? = null
    var requestFenranoClickListener: OnClickListener? = null

    /**
     * Each badge is loaded on first use and reused by later setTechnician calls on this view.
     */
    private val goldBadge by lazy { ContextCompat.getDrawable(context, R.drawable.ic_gold_badge) }
    private val silverBadge by lazy { ContextCompat.getDrawable(context, R.drawable.ic_silver_badge) }
    private val bronzeBadge by lazy { ContextCompat.getDrawable(context, R.drawable.ic_bronze_badge) }

    init {
        inflate(context, R.layout.view_technician, this)
    }

    fun setTechnician(technician: Technician) {
        // Check out the layout file for UI components.
        findViewById<TextView>(R.id.technicianName).text = technician.name
        findViewById<ImageView>(R.id.featuredIcon).setVisible(technician.featured ?: false)
        val ratingText = context.getString(R.string.request_details_worker_rating)
        // toInt truncates the average, so a rating of 4.8 shows as "4/5", and no rating as "0/5".
        SpannableString("$ratingText ${technician.averageRating?.toInt() ?: 0}/5")
            .apply {
                // The bold span runs from 0 to the label's length. With a 6-character label, only
                // characters 0 to 5 are bold, and the score after the space stays regular.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    ratingText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.let { findViewById<TextView>(R.id.technicianRating).text = it }

        technician.workerLevel.let {
            // The badge is made visible first, so a view hidden for an earlier technician shows
            // again. The else branch hides it for any value other than the three levels.
            findViewById<ImageView>(R.id.technicianBadge).setVisible(true)
            if (it == TechnicianLevel.Gold) {
                findViewById<ImageView>(R.id.technicianBadge).setImageDrawable(goldBadge)
            } else if (it == TechnicianLevel.Silver) {
                findViewById<ImageView>(R.id.technicianBadge).setImageDrawable(silverBadge)
            } else if (it == TechnicianLevel.Bronze) {
                findViewById<ImageView>(R.id.technicianBadge).setImageDrawable(bronzeBadge)
            } else {
                findViewById<ImageView>(R.id.technicianBadge).setGone()
            }
        }

        // The inner let ends in an assignment and yields Unit, so the elvis branch runs only when
        // the distance is null and hides the view. Otherwise the distance's string form is
        // appended unformatted.
        technician.distanceFromRequestLocation?.let { distance ->
            findViewById<TextView>(R.id.technicianDistance).setVisible(true)
            val distanceText = context.getString(R.string.request_details_worker_distance)
            SpannableString("$distanceText $distance")
                .apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        distanceText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let { findViewById<TextView>(R.id.technicianDistance).text = it }
        } ?: findViewById<TextView>(R.id.technicianDistance).setGone()

        val requestsCountText = context.getString(R.string.request_details_worker_finished_requests)
        // A missing count shows as 0. The colon follows the label but falls outside the bold span.
        SpannableString(
            "$requestsCountText: ${technician.doneRequestsCount ?: 0}"
        ).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                requestsCountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { findViewById<TextView>(R.id.technicianDoneRequestsCount).text = it }
    }

    fun setListeners() {
        findViewById<View>(R.id.requestBtn).setOnClickListener(requestFenranoClickListener)
        findViewById<ConstraintLayout>(R.id.infoContainer).setOnClickListener(fenranoClickListener)
    }

}
