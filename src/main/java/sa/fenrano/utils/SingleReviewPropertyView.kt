/*
 * Row view that shows one technician review property as a title and a value, both tinted by
 * whether the property counts as positive. Callers set isPositiveProperty before
 * setReviewProperty, since the color is only chosen there.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import sa.fenrano.R
import sa.fenrano.data.entities.TechnicianReviewProperty

class SingleReviewPropertyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val positiveColor by lazy { ContextCompat.getColor(context, R.color.color_text_title) }

    private val negativeColor by lazy { ContextCompat.getColor(context, R.color.red) }

    /**
     * Null counts as positive; only an explicit false switches both texts to red.
     */
    var isPositiveProperty: Boolean? = null

    init {
        inflate(context, R.layout.view_single_review_property, this)
    }

    fun setReviewProperty(property: TechnicianReviewProperty) {
        // property.text is a string resource id, and the value is shown through toString.
        findViewById<TextView>(R.id.title).text = context.getString(property.text)
        findViewById<TextView>(R.id.title)
            .setTextColor(if (isPositiveProperty != false) positiveColor else negativeColor)
        findViewById<TextView>(R.id.value).text = property.value.toString()
        findViewById<TextView>(R.id.value)
            .setTextColor(if (isPositiveProperty != false) positiveColor else negativeColor)
    }
}
