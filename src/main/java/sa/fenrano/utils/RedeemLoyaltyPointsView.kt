/*
 * Shows a loyalty-points redemption estimate, with the point count placed inside a localized title
 * and the money worth as given, and sends taps on the whole view to an assignable listener.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R
import sa.fenrano.data.entities.RedeemPointsEstimation

class RedeemLoyaltyPointsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var clickListener: View.OnClickListener? = null

    init {
        inflate(context, R.layout.view_redeem_loyalty_points, this)
    }

    fun setPointsEstimation(item: RedeemPointsEstimation) {
        // The "%@" placeholder in the resource is replaced literally rather than through
        // String.format, e.g. 150 points puts "150" in its place.
        findViewById<TextView>(R.id.pointsCount).text = context.getString(R.string.loyalty_points_cell_redemptionTitle)
            .replace("%@", item.points.toString())
        findViewById<TextView>(R.id.pointsMoney).text = item.worth
    }

    /**
     * Applies the listener held at call time, so clickListener must be set first; later changes
     * take effect only after calling this again.
     */
    fun setListeners() {
        setOnClickListener(clickListener)
    }
}
