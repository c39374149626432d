/*
 * Shows a titled, iconned list of technician review properties, colored as positive or negative.
 * Callers set isPositiveProperty first, because setTitle and setProperties read it at call time to
 * pick the title color and each item's flag.
 */
package sa.fenrano.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import sa.fenrano.R
import sa.fenrano.data.entities.TechnicianReviewProperty

class ReviewPropertiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Colors are resolved lazily on first use, once per view.
     */
    private val positiveColor by lazy { ContextCompat.getColor(context, R.color.color_text_title) }
    private val negativeColor by lazy { ContextCompat.getColor(context, R.color.red) }

    /**
     * Null is treated the same as true; only an explicit false gives the red title and negative
     * items.
     */
    var isPositiveProperty: Boolean? = null

    init {
        inflate(context, R.layout.view_review_properties, this)
    }

    fun setTitle(@StringRes titleRes: Int) {
        findViewById<TextView>(R.id.title).text = context.getString(titleRes)
        findViewById<TextView>(R.id.title).setTextColor(if (isPositiveProperty != false) positiveColor else negativeColor)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    fun setProperties(properties: List<TechnicianReviewProperty>) {
        findViewById<EpoxyRecyclerView>(R.id.rvProperties).withModels {
            properties.forEach { property ->
                singleReviewPropertyView {
                    // Item ids come from each property's key.
                    id(property.key)
                    positiveProperty(isPositiveProperty != false)
                    reviewProperty(property)
                    // Each item takes half the span count, e.g. 2 of 4 gives two per row; with an
                    // odd total such as 3, integer division gives 1.
                    spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize / 2 }
                }
            }
        }
    }
}
