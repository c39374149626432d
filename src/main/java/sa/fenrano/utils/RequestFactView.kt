/*
 * Shows an icon beside a text, both taken from XML attributes at inflation time. The styleable
 * array is read and recycled before the layout is inflated, and the values are then pushed into
 * the inflated views.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sa.fenrano.R

class RequestFactView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var attrIcon: Drawable? = null
    private var attrText: String? = null

    init {
        context.obtainStyledAttributes(
            attributeSet, R.styleable.RequestFactView,
        ).apply {
            // Indices 0 and 1 follow the order of the attributes in the RequestFactView styleable.
            // With no attribute set, both values stay null and the views show nothing.
            attrIcon = getDrawable(0)
            attrText = getString(1)

            recycle()
        }

        inflate(context, R.layout.request_fact_view, this)

        findViewById<ImageView>(R.id.icon).apply {
            setImageDrawable(attrIcon)
        }

        findViewById<TextView>(R.id.card).apply {
            text = attrText
        }

    }
}
