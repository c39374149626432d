/*
 * Lets the user pick one of three preset donation buttons or type a custom amount, reports each
 * change to Listener, and shows the total of the donation plus totalAfterDiscount. Each preset
 * click toggles that button and unmarks the other two, so at most one preset is marked. Focusing
 * the custom field unmarks all presets. Every change goes through the same two steps: notify the
 * listener, then redraw the total line.
 */
package sa.fenrano.utils.donation_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.view_donation.view.*
import org.koin.core.component.KoinComponent
import sa.fenrano.R
import sa.fenrano.utils.hideKeyboard
import sa.fenrano.utils.setVisible

class DonationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {
    init {
        inflate(context, R.layout.view_donation, this)



        setListeners()
    }

    /**
     * The caller sets this. The total is recomputed only when an amount changes, so a later update
     * does not show until the next change.
     */
    var totalAfterDiscount: Double = 0.0


    var listener: Listener? = null

    private fun setListeners() {
        buttonDonation5SAR.setOnClickListener {
            maybeHideKeyboard()
            // A second click on a marked preset unmarks it and reports 0, e.g. tapping 5 twice
            // reports 5, then 0.
            if (buttonDonation5SAR.isMarked) {
                buttonDonation5SAR.markAsUnSelected()
            } else {
                buttonDonation5SAR.markAsSelected()
                buttonDonation10SAR.markAsUnSelected()
                buttonDonation50SAR.markAsUnSelected()
            }


            listener?.onDonationAmountChanged(if(buttonDonation5SAR.isMarked) DONATION_AMOUNT_5 else DONATION_AMOUNT_0)

            setTotalAfterDonation(if(buttonDonation5SAR.isMarked) DONATION_AMOUNT_5 else DONATION_AMOUNT_0)
        }


        buttonDonation10SAR.setOnClickListener {
            maybeHideKeyboard()
            if (buttonDonation10SAR.isMarked) {
                buttonDonation10SAR.markAsUnSelected()
            } else {
                buttonDonation10SAR.markAsSelected()
                buttonDonation5SAR.markAsUnSelected()
                buttonDonation50SAR.markAsUnSelected()
            }


            listener?.onDonationAmountChanged(if(buttonDonation10SAR.isMarked) DONATION_AMOUNT_10 else DONATION_AMOUNT_0)
            setTotalAfterDonation(if(buttonDonation10SAR.isMarked) DONATION_AMOUNT_10 else DONATION_AMOUNT_0)

        }

        buttonDonation50SAR.setOnClickListener {
            maybeHideKeyboard()
            if (buttonDonation50SAR.isMarked) {
                buttonDonation50SAR.markAsUnSelected()
            } else {
                buttonDonation50SAR.markAsSelected()
                buttonDonation5SAR.markAsUnSelected()
                buttonDonation10SAR.markAsUnSelected()
            }

            listener?.onDonationAmountChanged(if(buttonDonation50SAR.isMarked) DONATION_AMOUNT_50 else DONATION_AMOUNT_0)
                setTotalAfterDonation(if(buttonDonation50SAR.isMarked) DONATION_AMOUNT_50 else DONATION_AMOUNT_0)

        }

        // A custom amount replaces any preset amount; leaving the field clears it.
        donationAnySAR.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                buttonDonation5SAR.markAsUnSelected()
                buttonDonation10SAR.markAsUnSelected()
                buttonDonation50SAR.markAsUnSelected()
                // Reporting 0 here means a preset chosen earlier stops counting while the user
                // types.
                listener?.onDonationAmountChanged(DONATION_AMOUNT_0)
                setTotalAfterDonation(DONATION_AMOUNT_0)

            } else {
                donationAnySAR.setText(null)
            }
        }

        donationAnySAR.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty or non-numeric text, including the text cleared on focus loss, counts as
                // 0, e.g. "25" reports 25 and "" reports 0.
                val value = p0.toString().toIntOrNull() ?: 0
                listener?.onDonationAmountChanged(value)
                setTotalAfterDonation(value)
            }

        })

    }

    private fun setTotalAfterDonation(donationAmount: Int) {

        // The total row shows only for a positive amount, but its text is rewritten on every
        // change. For example, an amount of 10 with totalAfterDiscount 40.0 reads "label: 50.0
        // currency".
        groupTotalAfterDonation.setVisible(donationAmount > 0)
        totalAfterDonation.text = "${context.getString(R.string.donation_view_total_price)}: ${(donationAmount + totalAfterDiscount)} ${
            context.getString(
                R.string.general_currency
            )
        }"
    }

    private fun maybeHideKeyboard() {
        // If the custom field had focus, losing it empties the field, and 0 is reported through
        // the text watcher before the clicked preset reports its own amount.
        donationAnySAR.clearFocus()
        context.hideKeyboard(this)
    }

    interface Listener {
        fun onDonationAmountChanged(amount: Int)
    }
}
