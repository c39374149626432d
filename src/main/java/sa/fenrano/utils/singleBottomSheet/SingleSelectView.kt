/*
 * An Epoxy row view that shows an item's name in the accent color when selected and the action
 * text color otherwise. The Epoxy processor builds its model from the annotated setters. setItem
 * redraws the text, and once all props are bound, the click callback is attached to the inner
 * container.
 */
package sa.fenrano.utils.singleBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import sa.fenrano.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SingleSelectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * A nullable callback prop that is applied to the container in setListeners rather than on
     * this view itself.
     */
    @set:CallbackProp
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.layout_single_select_view, this)
    }

    @ModelProp
    fun setItem(item: SheetItem) {
        findViewById<TextView>(R.id.itemName)
            .apply {
                text = item.name
                setTextColor(
                    if (item.selected)
                        ContextCompat.getColor(context, R.color.colorAccent)
                    else
                        ContextCompat.getColor(context, R.color.color_text_actions)
                )
            }
    }

    /**
     * This runs after every bind, so a recycled row always gets the current model's handler, or
     * null.
     */
    @AfterPropsSet
    fun setListeners() {
        findViewById<ConstraintLayout>(R.id.itemContainer).setOnClickListener(clickListener)
    }
}
