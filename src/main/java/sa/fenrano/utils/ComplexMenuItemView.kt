/*
 * Shows a menu entry with a localized title, a start-side icon, a value and an optional
 * description. The whole view is clickable through clickListener once setListeners is called.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.screens.menu.MenuItem

class ComplexMenuItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.complex_menu_item_view, this)
    }

    fun setMenuItem(item: MenuItem) {
        findViewById<TextView>(R.id.title).text = context.getString(item.text)
        // The relative variant puts the icon at the start edge, which is the left in LTR layouts
        // and the right in RTL layouts.
        findViewById<TextView>(R.id.title).setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, item.icon), null, null, null)
        findViewById<TextView>(R.id.value).text = item.value
        // The description is hidden when null. Its text is still assigned, so a null clears any
        // earlier text.
        findViewById<TextView>(R.id.description).setVisible(item.description != null)
        findViewById<TextView>(R.id.description).text = item.description
    }

    /**
     * Sets the listener on the whole view rather than on one child.
     */
    fun setListeners() {
        setOnClickListener(clickListener)
    }
}
