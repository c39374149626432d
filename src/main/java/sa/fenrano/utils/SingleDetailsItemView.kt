/*
 * A label-and-value row that inflates its own layout. Callers set the icon and title by resource
 * id, the value as ready text, and toggle the divider view.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R

class SingleDetailsItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_single_details_item, this)
    }

    fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.icon).setImageDrawable(
            ContextCompat.getDrawable(context, icon)
        )
    }

    /**
     * Takes a string resource id and resolves it through the view's context; use setValue for text
     * that is already a string.
     */
    fun setTitle(title: Int) {
        findViewById<TextView>(R.id.title).setText(context.getString(title))
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.value).setText(value)
    }

    fun setHasDivider(hasDivider: Boolean) {
        findViewById<View>(R.id.divider).setVisible(hasDivider)
    }
}
