/*
 * Displays one labelled row of ticket information: an icon, a title, a value and an optional
 * divider. Each part has its own setter, and the init block inflates the layout first.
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

class SingleTicketInfoItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_single_ticket_info_item, this)
    }

    /**
     * Both icon and title take resource IDs, not a drawable or text, and an ID that doesn't
     * resolve makes the lookup throw.
     */
    fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    fun setTitle(title: Int) {
        findViewById<TextView>(R.id.title).text = context.getString(title)
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.value).text = value
    }

    fun setHasDivider(hasDivider: Boolean) {
        // Check out the layout file for UI components.
        findViewById<View>(R.id.divider).setVisible(hasDivider)
    }

}
