/*
 * Inflates the cancel-request button layout into this view and forwards taps on its inner
 * container to clickListener; assign clickListener before calling setListeners.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import sa.fenrano.R

class CancelRequestView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.view_cancel_request_button, this)
    }

    /**
     * Hands over the current clickListener value once, so a listener assigned later is not picked
     * up until this runs again.
     */
    fun setListeners() {
        findViewById<ConstraintLayout>(R.id.container).setOnClickListener(clickListener)
    }
}
