/*
 * Builds a compound button from XML attributes. Its text and text color are read once at
 * construction, the fenrano_button layout is inflated into this ConstraintLayout, and the values
 * are applied to its text child.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R

class FenranoButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both fields are set only in init and are only read by setupView.
     */
    private var attrText: String? = null
    private var attrTextColor: Int? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.FenranoButton)
        // Index 0: text, index 1: text color
        attrText = typedArray.getString(0)
        // When the attribute is absent, the color falls back to color_text_actions, so this field
        // is never null after init.
        attrTextColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.color_text_actions)
        )

        // The TypedArray is recycled once both values have been copied out, before setupView reads
        // the fields.
        typedArray.recycle()
        setupView()
    }

    private fun setupView() {
        // Passing this as the root attaches the inflated layout directly to this view.
        View.inflate(context, R.layout.fenrano_button, this)
        findViewById<TextView>(R.id.text).text = attrText
        attrTextColor?.let { color ->
            findViewById<TextView>(R.id.text).setTextColor(
                color
            )
        }
    }

    /**
     * The listener is attached to the inner text view, so only taps on that view trigger it. A
     * second call replaces the earlier listener.
     */
    fun setClickListener(listener: () -> Unit) {
        findViewById<TextView>(R.id.text).setOnClickListener { listener.invoke() }
    }
}
