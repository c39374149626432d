/*
 * Drives the send-gift screen: the presenter keeps the chosen contact number and six fixed
 * amounts, of which at most one is selected. Sending first requires an amount and a non-blank
 * message. It then calls the user repository in a coroutine and maps each result type to a
 * message, exiting the screen only on success or empty.
 */
package sa.fenrano.screens.send_gift

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.entities.SendGiftRequest
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.SelectableGiftAmount

class SendGiftPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val fenranoAnalytics: FenranoAnalytics
) : SendGiftMvp.Presenter,
    BaseCoroutinePresenter<SendGiftMvp.View>(uiContext) {

    /**
     * Set only by onContactSelected, so a contact must be picked before sending or reading this
     * throws.
     */
    private lateinit var selectedNumber: String
    private var amounts: List<SelectableGiftAmount> =
        listOf(
            SelectableGiftAmount("10"),
            SelectableGiftAmount("25"),
            SelectableGiftAmount("50"),
            SelectableGiftAmount("100"),
            SelectableGiftAmount("150"),
            SelectableGiftAmount("200")
        )

    override fun onAttachView(presenterView: SendGiftMvp.View) {
        super.onAttachView(presenterView)
        fenranoAnalytics.logEvent("send_gifts_amount")
    }


    override fun onChooseReceiverClicked() {
        presenterView?.openContactList()
    }

    override fun onContactSelected(name: String, number: String) {
        selectedNumber = number
        presenterView?.setContactDetails(name, number)
        presenterView?.setGiftAmounts(amounts)
    }

    override fun onAmountClicked(clickedAmount: SelectableGiftAmount) {
        // Single-choice toggle: only the clicked amount can become true, and only if it was false.
        // With "25" selected, tapping "50" selects 50 and clears 25, while tapping "25" again
        // clears all.
        amounts = amounts.map {
            SelectableGiftAmount(it.amount, isSelected = (it.amount == clickedAmount.amount && !it.isSelected))
        }
        presenterView?.setGiftAmounts(amounts)
    }

    override fun onSendGiftClicked(message: String?) {
        val selectedAmount = amounts.filter { it.isSelected }.firstOrNull()?.amount
        if (selectedAmount == null) {
            presenterView?.showMessage(R.string.error_select_gift_amount)
            return
        }
        if (message.isNullOrBlank()) {
            presenterView?.showMessage(R.string.error_add_gift_message)
            return
        }
        presenterView?.showProgress()

        // For example, "+12 345" becomes "12345"; the amount strings parsed below are all plain
        // digits.
        val phoneNumber = selectedNumber.replace(" ", "").replace("+", "")
        val amount = selectedAmount.toInt()
        launch {
            when (val result = userRepository.sendGift(
                SendGiftRequest(phoneNumber, amount, message)
            )) {
                is Result.Success,
                is Result.Empty -> {
                    fenranoAnalytics.logEvent("send_gift_done")
                    presenterView?.showMessage(R.string.gift_sent_success)
                    presenterView?.exit()
                }
                is Result.GenericError -> {
                    // A generic error that carries no message shows nothing to the user.
                    result.error?.let { presenterView?.showMessage(it) }
                }
                is Result.NetworkError -> {
                    presenterView?.showMessage(R.string.general_error)
                }
            }
            // Runs after every branch, so the progress shown before launch is hidden on success
            // and on both kinds of error.
            presenterView?.hideProgress()
        }
    }
}
