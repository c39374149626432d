/*
 * Custom check box that reads a label from its styled attributes, inflates its layout and toggles
 * on each click. The click handler first reports the new state to the optional Listener. It then
 * calls markAsSelected or markAsUnSelected, which update isCheckBoxSelected, the stroke color and
 * the check mark together.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.fenrano_check_box.view.*
import sa.fenrano.R

class FenranoCheckBox
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        interface Listener {
            fun onSelectionChanged(isChecked: Boolean)
        }

        var listener: Listener? = null
        // Assigning this directly changes no visuals; only the two mark methods update the stroke
        // and check mark.
        var isCheckBoxSelected = false
        private val selectedColor: Int by lazy {
            ContextCompat.getColor(context, R.color.color_text_actions)
        }
        private val unselectedColor: Int by lazy {
            ContextCompat.getColor(context, R.color.white)
        }

        private var attrLabel: String? = null

        init {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FenranoCheckBox)
            attrLabel = array.getString(0)
            array.recycle()
            // Must run before the label access, because label refers to a child of this inflated
            // layout.
            ConstraintLayout.inflate(context, R.layout.fenrano_check_box, this)
            label.text = attrLabel
            setOnClickListener {
                // The listener fires before the flip, so clicking an unchecked box passes true
                // while isCheckBoxSelected is still false.
                listener?.onSelectionChanged(!isCheckBoxSelected)
                if (isCheckBoxSelected) {
                    markAsUnSelected()
                } else {
                    markAsSelected()
                }
            }
        }

        // Replaces any earlier listener by wrapping the lambda in a Listener.
        fun setOnSelectionChangedListener(action: (isChecked: Boolean) -> Unit) {
            listener =
                object : Listener {
                    override fun onSelectionChanged(isChecked: Boolean) {
                        action(isChecked)
                    }
                }
        }

        // Programmatic calls are not reported to the listener; only clicks are.
        fun markAsSelected() {
            isCheckBoxSelected = true
            container.setStrokeColor(ColorStateList.valueOf(selectedColor))
            checkMark.setVisible()
        }

        fun markAsUnSelected() {
            isCheckBoxSelected = false
            container.setStrokeColor(ColorStateList.valueOf(unselectedColor))
            checkMark.setGone()
        }
    }
