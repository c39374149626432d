/*
 * Renders one complaint reason as a checkbox with an optional divider above it, and passes
 * checkbox clicks to clickListener once setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R

class ComplaintReasonView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.complaint_reason_view, this)
    }

    /**
     * The box toggles its own checked state on a tap before clickListener runs, so what is shown
     * can differ from reason.isSelected until this is called again.
     */
    fun setReason(reason: ReasonViewModel) {
        findViewById<AppCompatCheckBox>(R.id.reason).text = reason.text
        findViewById<AppCompatCheckBox>(R.id.reason).isChecked = reason.isSelected
    }

    fun setHasDivider(hasDivider: Boolean) {
        findViewById<View>(R.id.headerDivider).setVisible(hasDivider)
    }

    fun setListeners() {
        findViewById<AppCompatCheckBox>(R.id.reason).setOnClickListener(clickListener)
    }
}
