/*
 * A menu row view that inflates its own layout and fills its icon and title from a MenuItem's
 * resource ids, with click handling attached separately.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.screens.menu.MenuItem

class SimpleMenuItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Read only when setListeners runs; assigning it afterwards has no effect until setListeners
     * is called again.
     */
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.simple_menu_item_view, this)
    }

    fun setMenuItem(item: MenuItem) {
        //** ---------------- Set Icon ---------------- */
        findViewById<ImageView>(R.id.icon).setImageDrawable(
            ContextCompat.getDrawable(context, item.icon)
        )

        //** ---------------- Set Title ---------------- */
        findViewById<TextView>(R.id.title).setText(context.getString(item.text))
    }

    /**
     * Attaches the listener to the whole row rather than to the icon or title. A null listener
     * clears any earlier one.
     */
    fun setListeners() {
        //** ---------------- Container Click ---------------- */
        setOnClickListener(clickListener)
    }
}
