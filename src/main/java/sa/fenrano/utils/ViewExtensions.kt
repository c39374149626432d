package sa.fenrano.utils

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * false hides the view and frees its space (GONE).
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * false hides the view but keeps its space (INVISIBLE).
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Converts dp to px with the screen density, e.g. 16.px.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The same conversion in the two other forms the views call: getPx(16) and 16.getPx().
 */
@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.px

@JvmName("toPx")
fun Int.getPx(): Int = px

/**
 * Reports the text after each change; null when the field holds no Editable.
 */
fun TextView.afterTextChanged(action: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            action(s?.toString())
        }
    })
}
