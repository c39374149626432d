/*
 * Inflates view_searching_technicians into itself; it has no other state or behavior, so all
 * content comes from that layout.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R

class SearchingTechniciansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_searching_technicians, this)
    }
}
