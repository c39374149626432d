/*
 * Wraps an inflated PIN entry layout, exposing its text as a string and a way to clear it; it
 * keeps no state of its own.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.fenrano_pin_view.view.*
import sa.fenrano.R

class FenranoPinView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        init {
            inflate(context, R.layout.fenrano_pin_view, this)
        }

        // Returns an empty string when no text is set.
        fun getPinCode(): String = pinView.text?.toString() ?: ""

        fun clearPinCode() {
            pinView.text = null
        }
    }
