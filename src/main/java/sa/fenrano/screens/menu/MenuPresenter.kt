/*
 * Drives the menu screen by loading account details, filling the wallet and loyalty entries with
 * formatted values, and routing taps, contact choices, voucher entry, sharing and logout to the
 * view or the repositories. Each network action runs in a coroutine launched on the presenter's
 * scope. Most results are checked against Success, GenericError, Empty and NetworkError to choose
 * between updating the view and showing an error. Error prompts carry a retry callback that reruns
 * the same action. A successful voucher redemption reloads the menu through onStart(false).
 */
package sa.fenrano.screens.menu

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import sa.fenrano.R
import sa.fenrano.analytics.FenranoAnalytics
import sa.fenrano.arch.BaseCoroutinePresenter
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.utils.ResourceProvider

/**
 * onContactOptionChosen maps each of these indices to a contact action, and any other index does
 * nothing.
 */
internal const val CONTACT_CALL_INDEX = 0

internal const val CONTACT_EMAIL_INDEX = 1

internal const val CONTACT_WHATS_APP_INDEX = 2

class MenuPresenter(
    uiContext: CoroutineContext,
    private val userRepository: UserRepository,
    private val configsRepository: ConfigsRepository,
    private val resourceProvider: ResourceProvider,
    private val fenranoAnalytics: FenranoAnalytics
) : BaseCoroutinePresenter<MenuMvp.View>(uiContext), MenuMvp.Presenter {

    /**
     * Collects the account details flow and acts on every emission, so the menu can be redrawn
     * more than once per call.
     */
    override fun onStart(isRefreshing: Boolean) {
        if (isRefreshing) presenterView?.showRefreshLoading()

        launch {
            userRepository.getAccountDetails().collect { result ->
                if (result is Result.Success) {
                    setMenuItems(result.value)
                } else if (result is Result.GenericError) {
                    // A GenericError whose message is null shows nothing to the user.
                    val serverMessage = result.error
                    if (serverMessage != null)
                        presenterView?.showErrorWithRetryAction(serverMessage) { onStart(isRefreshing) }
                } else if (result is Result.Empty || result is Result.NetworkError) {
                    // The retry reruns onStart with the same isRefreshing flag, so a refresh retry
                    // shows the refresh indicator again.
                    presenterView?.showErrorWithRetryAction(R.string.general_error) { onStart(isRefreshing) }
                }
            }

            // Runs only after collect returns, so the refresh indicator stays visible until the
            // flow stops emitting.
            if (isRefreshing) presenterView?.hideRefreshLoading()
        }
    }

    /**
     * For credits of 12.5 the wallet value becomes "12.50" followed by the currency string, and
     * loyalty points of 40 become "40" followed by the points string. String.format uses the
     * default locale here, so the decimal separator can differ. All other item types pass through
     * unchanged.
     */
    internal fun setMenuItems(accountDetails: AccountDetails) {
        val menuItems = MenuItem.provideMenuItems()
            .map {
                when (it.type) {
                    MenuItemType.WALLET ->
                        it.copy(
                            value = "${String.format("%.2f", accountDetails.credits)} ${resourceProvider.getString(R.string.general_currency)}",
                            description = accountDetails.tempBalanceText
                        )
                    MenuItemType.LOYALTY ->
                        it.copy(
                            value = "${accountDetails.loyaltyPoints} ${resourceProvider.getString(R.string.general_points)}"
                        )
                    else -> it
                }
            }

        presenterView?.showMenuItems(menuItems)
    }

    override fun onMenuItemClicked(type: MenuItemType) {
        when (type) {
            MenuItemType.SHARE -> generateShareLink()
            MenuItemType.ABOUT -> presenterView?.openAboutFenrano()
            MenuItemType.LOGOUT -> logout()
            MenuItemType.PRICE_LIST -> {
                // PRICE_LIST is the only item type that logs an analytics event before acting.
                fenranoAnalytics.logEvent("price_list")
                presenterView?.openPriceList()
            }
            MenuItemType.SUPPORT -> presenterView?.showContactOptions()
            MenuItemType.SETTINGS -> presenterView?.openProfileSettings()
            MenuItemType.WALLET -> presenterView?.openWallet()
            MenuItemType.LOYALTY -> presenterView?.openLoyalty()
            MenuItemType.JOIN_AS_PROVIDER -> presenterView?.openJoinAsProvider()
            MenuItemType.TICKETS -> presenterView?.openTickets()
            MenuItemType.SEND_GIFT -> presenterView?.openSendGift()
            else -> Unit
        }
    }

    /**
     * The default share text is used both when the request fails and when it succeeds with a null
     * link.
     */
    private fun generateShareLink() {
        val defaultReferralText = resourceProvider.getString(R.string.share_text)
        presenterView?.showProgress()

        launch {
            val shareLinkResult = userRepository.generateReferralLink()

            if (shareLinkResult is Result.Success)
                presenterView?.shareFenrano(shareLinkResult.value.link ?: defaultReferralText)
            else presenterView?.shareFenrano(defaultReferralText)

            presenterView?.hideProgress()
        }
    }

    /**
     * Unregistering the FCM token must return Success or Empty before cached configs and the user
     * are deleted and the splash screen opens. On failure nothing is cleared. A retry calls logout
     * again, which logs the analytics event a second time.
     */
    internal fun logout() {
        fenranoAnalytics.logEvent("logout_action")

        launch {
            presenterView?.showProgress()

            val unregisterFCMResult = userRepository.unregisterFCMToken()

            if (unregisterFCMResult is Result.Success || unregisterFCMResult is Result.Empty) {
                configsRepository.deleteCachedConfigs()
                userRepository.deleteUserAsync()
                presenterView?.openSplash()
            } else if (unregisterFCMResult is Result.GenericError) {
                val serverMessage = unregisterFCMResult.error
                // A GenericError whose message is null skips the retry prompt, leaving the user
                // logged in with no feedback.
                if (serverMessage != null)
                    presenterView?.showErrorWithRetryAction(serverMessage) {
                        logout()
                    }
            } else if (unregisterFCMResult is Result.NetworkError) {
                presenterView?.showErrorWithRetryAction(R.string.general_error) {
                    logout()
                }
            }

            presenterView?.hideProgress()
        }
    }

    override fun onContactOptionChosen(index: Int) {
        when (index) {
            CONTACT_CALL_INDEX -> presenterView?.callFenrano()
            CONTACT_EMAIL_INDEX -> presenterView?.openEmail()
            CONTACT_WHATS_APP_INDEX -> presenterView?.openWhatsApp()
        }
    }

    override fun onAddVoucherClicked(voucher: String?) {
        // A null voucher returns before the progress indicator is shown, so there is nothing to
        // hide afterwards.
        if (voucher == null) return

        presenterView?.showProgress()

        launch {
            val addVoucherResult = userRepository.addVoucher(voucher)

            if (addVoucherResult is Result.Success) {
                addVoucherResult.value.message?.let {
                    presenterView?.showMessage(it)
                }
                // Reloads the account details without the refresh indicator so the wallet and
                // loyalty values reflect the redeemed voucher.
                onStart(false)
            } else if (addVoucherResult is Result.GenericError) {
                val serverMessage = addVoucherResult.error
                if (serverMessage != null)
                    presenterView?.showMessage(serverMessage)
            } else if (addVoucherResult is Result.Empty || addVoucherResult is Result.NetworkError) {
                presenterView?.showMessage(R.string.general_error)
            }

            presenterView?.hideProgress()
        }
    }
}
