/*
 * Icon-only button. The constructor reads the drawable at styleable index 0, inflates the layout
 * and shows that icon. setClickListener forwards taps on the inner container.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.fenrano_square_button.view.*
import sa.fenrano.R

class FenranoSquareButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        private var attrIcon: Drawable? = null

        init {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FenranoSquareButton)
            attrIcon = array.getDrawable(0)
            array.recycle()
            inflate(context, R.layout.fenrano_square_button, this)
            // When the attribute is absent, getDrawable returns null and that null is handed to
            // the icon view.
            icon.setImageDrawable(attrIcon)
        }

        fun setClickListener(listener: () -> Unit) {
            container.setOnClickListener { listener() }
        }
    }
