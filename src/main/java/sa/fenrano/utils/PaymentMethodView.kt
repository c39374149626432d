/*
 * Shows one selectable payment option whose kind comes from a styled attribute: a text label for
 * the cash type, otherwise an icon. A click first tells the listener the state the view is about
 * to take, then swaps the container between the selected and unselected backgrounds.
 * markAsSelected and markAsUnselected change state and background without calling the listener, so
 * callers can keep several of these views in step.
 */
package sa.fenrano.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import sa.fenrano.R
import sa.fenrano.data.entities.PaymentMethod

class PaymentMethodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Changes only through markAsSelected and markAsUnselected, which the click handler also
     * calls.
     */
    var isCheckBoxSelected: Boolean = false
    var listener: Listener? = null
    /**
     * Icons load on first use, so only the one picked for this view's type is fetched.
     */
    private val stcIcon: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_stc_pay) }
    private val madaIcon: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_mada_pay) }
    private val tamaraIcon: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_tamara) }
    private val cashText: String by lazy { context.getString(R.string.request_summary_cash) }
    /**
     * Both backgrounds are loaded at construction and reused on every toggle.
     */
    private val selectedBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.background_payment_method_selected)
    private val unselectedBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.background_payment_method_unselected)
    private var attrType: Int? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentMethodView)
        // Reads the first attribute of the PaymentMethodView styleable and falls back to 0 when it
        // is unset, so attrType holds a number once init has run.
        attrType = typedArray.getInt(0, 0)
        typedArray.recycle()
        // setupView has to run after attrType is read, because it picks the layout from that
        // value.
        setupView()
    }

    private fun setupView() {
        inflate(context, R.layout.payment_method_view, this)
        // The icon and warranty get true for every non-cash type, and the text gets true only for
        // cash, so just one of the two presentations is turned on.
        findViewById<ImageView>(R.id.icon).setVisible(attrType == null || attrType != PaymentMethod.CASH.index)
        findViewById<TextView>(R.id.warranty).setVisible(attrType == null || attrType != PaymentMethod.CASH.index)
        findViewById<TextView>(R.id.text).setVisible(attrType != null && attrType == PaymentMethod.CASH.index)

        if (attrType == PaymentMethod.CASH.index) {
            findViewById<TextView>(R.id.text).text = cashText
        } else {
            findViewById<ImageView>(R.id.icon).apply {
                // Unknown types fall back to the STC icon
                setImageDrawable(
                    if (attrType != null && attrType == PaymentMethod.STC.index) {
                        stcIcon
                    } else if (attrType != null && attrType == PaymentMethod.MADA.index) {
                        madaIcon
                    } else if (attrType != null && attrType == PaymentMethod.TAMARA.index) {
                        tamaraIcon
                    } else {
                        stcIcon
                    }
                )
            }
        }

        // The listener gets the new state before the background changes. For example, an
        // unselected view reports true and then runs markAsSelected.
        setOnClickListener {
            listener?.onSelectionChanged(!isCheckBoxSelected)
            if (isCheckBoxSelected) {
                markAsUnselected()
            } else {
                markAsSelected()
            }
        }
    }

    /**
     * Sets the state and the background only. It never calls the listener.
     */
    fun markAsSelected() {
        isCheckBoxSelected = true
        findViewById<View>(R.id.container).background = selectedBackground
    }

    fun markAsUnselected() {
        isCheckBoxSelected = false
        findViewById<View>(R.id.container).background = unselectedBackground
    }

    /**
     * Wraps the lambda in a Listener and replaces any listener set before.
     */
    fun setOnSelectionChangedListener(action: (isSelected: Boolean) -> Unit) {
        listener = object : Listener {
            override fun onSelectionChanged(selected: Boolean) {
                action(selected)
            }
        }
    }

    interface Listener {
        fun onSelectionChanged(selected: Boolean)
    }
}
