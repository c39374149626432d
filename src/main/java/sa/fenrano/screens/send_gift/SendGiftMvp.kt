/*
 * Sets the contract between the send-gift screen and its presenter. The fragment forwards clicks,
 * picked contacts and the message to Presenter. The presenter drives the screen back through
 * View's progress, contact, amount, message and exit calls.
 */
package sa.fenrano.screens.send_gift

import androidx.annotation.StringRes
import sa.fenrano.utils.SelectableGiftAmount

interface SendGiftMvp {

    interface View {

        fun showProgress()

        fun hideProgress()

        fun openContactList()

        fun setContactDetails(name: String, number: String)

        fun setGiftAmounts(amounts: List<SelectableGiftAmount>)

        /**
         * Takes a string resource id; the String overload shows text as given.
         */
        fun showMessage(@StringRes message: Int)

        fun showMessage(message: String)

        fun exit()

    }

    interface Presenter : sa.fenrano.arch.Presenter<SendGiftMvp.View> {

        fun onChooseReceiverClicked()

        fun onContactSelected(name: String, number: String)

        fun onAmountClicked(clickedAmount: SelectableGiftAmount)

        fun onSendGiftClicked(message: String?)

    }

}
