/*
 * Inflates the location search layout and forwards clicks on its inner container to a
 * caller-supplied lambda; it keeps no state of its own.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.fenrano_location_search.view.*
import sa.fenrano.R

class FenranoLocationSearch
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        init {
            inflate(context, R.layout.fenrano_location_search, this)
        }

        fun setClickListener(listener: () -> Unit) {
            container.setOnClickListener { listener() }
        }
    }
