/*
 * Shows a partner's image with rounded corners, and the whole view is clickable. setPartner loads
 * partner.image into the inflated image view. setListeners attaches clickListener to the view
 * itself, so the listener must be assigned before setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.transform.RoundedCornersTransformation
import sa.fenrano.R
import sa.fenrano.data.entities.Partner

class PartnerView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, set, defStyleAttr) {
    init {
        inflate(context, R.layout.view_partner, this)
    }

    fun setPartner(partner: Partner) {
        (findViewById<ImageView>(R.id.partnerImage)).load(partner.image) {
            transformations(
                RoundedCornersTransformation(10.px.toFloat())
            )
        }
    }

    fun setListeners() {
        // The listener is copied now, so assigning clickListener afterwards does nothing until
        // this is called again.
        setOnClickListener(clickListener)
    }

    var clickListener: OnClickListener? = null
}
