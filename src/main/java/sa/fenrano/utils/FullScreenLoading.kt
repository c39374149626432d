/*
 * Inflates a full-screen loading layout and raises its elevation by 8 converted through getPx, so
 * it draws above sibling views with lower elevation.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R

class FullScreenLoading
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        init {
            inflate(context, R.layout.full_screen_loading_view, this)
            elevation = 8.getPx().toFloat()
        }
    }
