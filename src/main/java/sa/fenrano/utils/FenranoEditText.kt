/*
 * Input field with an optional leading icon. The constructor copies the icon, hint and input type
 * from styled attributes, and setupView inflates the layout and applies only the ones that were
 * set. The remaining methods forward text, enabled state and clicks to the inner editText.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.fenrano_edit_text.view.*
import sa.fenrano.R

class FenranoEditText
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle) {
        private var attrIcon: Drawable? = null
        private var attrHint: String? = null
        private var attrInputType: Int? = null

        init {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FenranoEditText)
            // Indices follow the R.styleable.FenranoEditText order: 0 input type, 1 hint, 2 icon.
            attrIcon = array.getDrawable(2)
            attrHint = array.getString(1)
            // Checked with hasValue so an unset attribute keeps the layout's own input type
            // instead of forcing TYPE_NULL.
            if (array.hasValue(0)) {
                attrInputType = array.getInt(0, InputType.TYPE_NULL)
            }
            array.recycle()
            setupView()
        }

        private fun setupView() {
            ConstraintLayout.inflate(context, R.layout.fenrano_edit_text, this)
            if (attrIcon != null) {
                icon.setImageDrawable(attrIcon)
            } else {
                icon.setGone()
            }
            if (attrHint != null) {
                editText.hint = attrHint
            }
            if (attrInputType != null) {
                editText.inputType = attrInputType!!
            }
        }

        // Returns an empty string when the field holds no text.
        fun getText(): String = editText.text?.toString() ?: ""

        fun setText(text: String) {
            editText.setText(text)
        }

        fun setIsEnabled(isEnabled: Boolean) {
            editText.isEnabled = isEnabled
        }

        fun setClickListener(listener: () -> Unit) {
            // Turning off focus stops a tap from opening the field for typing, so the tap reaches
            // the click handler. Both the inner field and this whole view forward to the same
            // listener.
            editText.isClickable = true
            editText.isFocusable = false
            editText.setOnClickListener { listener() }
            setOnClickListener { listener() }
        }
    }
