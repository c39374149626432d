/*
 * Shows one Field as a tile, filling the title, icon and new badge from the field's resource ids
 * and label status. Click handling is wired separately through clickListener and setListeners.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.fenrano_service_view.view.*
import sa.fenrano.R
import sa.fenrano.data.entities.Field

class FenranoServiceView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        var clickListener: OnClickListener? = null

        init {
            inflate(context, R.layout.fenrano_service_view, this)
        }

        fun setService(field: Field) {
            title.text = context.getString(field.nameResId)
            icon.setImageDrawable(ContextCompat.getDrawable(context, field.iconResId))
            // Passes true only when labelStatus equals 1.
            badgeNew.setVisible(field.labelStatus == 1)
        }

        // Reads clickListener at call time, so assign it first; a later reassignment has no effect
        // until this is called again.
        fun setListeners() {
            itemContainer.setOnClickListener(clickListener)
        }
    }
