/*
 * Contract for the menu screen. The view reports start, item clicks, a chosen contact option and a
 * voucher to the presenter. The presenter answers by calling View methods to navigate, share, list
 * items, or show progress and errors.
 */
package sa.fenrano.screens.menu

import androidx.annotation.StringRes

interface MenuMvp {

    interface Presenter : sa.fenrano.arch.Presenter<View> {

        fun onStart(isRefreshing: Boolean)

        fun onMenuItemClicked(type: MenuItemType)

        /**
         * index is a bare position, so it must match the order in which the view lists its contact
         * options.
         */
        fun onContactOptionChosen(index: Int)

        /**
         * voucher is nullable, so the presenter must handle an absent entry.
         */
        fun onAddVoucherClicked(voucher: String?)

    }

    interface View {

        fun openWallet()

        fun openLoyalty()

        fun openTickets()

        fun openAboutFenrano()

        fun openJoinAsProvider()

        fun openProfileSettings()

        fun openPriceList()

        fun shareFenrano(shareUrl: String)

        fun callFenrano()

        fun openEmail()

        fun openWhatsApp()

        fun showContactOptions()

        fun openSplash()

        fun showProgress()

        fun hideProgress()

        fun showRefreshLoading()

        fun hideRefreshLoading()

        fun showMessage(@StringRes message: Int)

        fun showMessage(message: String)

        /**
         * Each message method has a resource-id overload and a string overload. The retry variants
         * also pass the view a callback.
         */
        fun showErrorWithRetryAction(@StringRes error: Int, retryAction: () -> Unit)

        fun showErrorWithRetryAction(error: String, retryAction: () -> Unit)

        fun showMenuItems(menuItems: List<MenuItem>)

        fun openSendGift()
    }
}
