/*
 * Describes each menu row as an immutable value: a MenuItemType, a drawable and a string resource,
 * and optional value and description text. The companion holds one preset per entry, and
 * provideMenuItems gathers them into a list. The type field is the only part that says which entry
 * a row is, so icons and labels can change without affecting it.
 */
package sa.fenrano.screens.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import sa.fenrano.R
import sa.fenrano.screens.menu.MenuItemType.*

data class MenuItem(
        val type: MenuItemType,
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        val value: String? = null,
        val description: String? = null
) {

    // The presets are shared instances. Because MenuItem is a data class, a copy with equal fields
    // compares equal to its preset.
    companion object {

        @JvmField
        val Wallet = MenuItem(
                type = WALLET,
                icon = R.drawable.ic_payment_cards,
                text = R.string.settings_wallet)

        @JvmField
        val Loyalty = MenuItem(
                type = LOYALTY,
                icon = R.drawable.ic_heart_with_border,
                text = R.string.settings_loyalityPoints)

        @JvmField
        val Tickets = MenuItem(
                type = TICKETS,
                icon = R.drawable.ic_tickets,
                text = R.string.settings_tickets)

        @JvmField
        val About = MenuItem(
                type = ABOUT,
                icon = R.drawable.ic_exclamation,
                text = R.string.settings_aboutUs)

        @JvmField
        val Settings = MenuItem(
                type = SETTINGS,
                icon = R.drawable.ic_nav_settings,
                text = R.string.settings_profile)

        @JvmField
        val Support = MenuItem(
                type = SUPPORT,
                icon = R.drawable.ic_customer_service,
                text = R.string.settings_customerSupport)

        @JvmField
        val Share = MenuItem(
                type = SHARE,
                icon = R.drawable.ic_share,
                text = R.string.settings_share)

        /**
         * PriceList is defined here but is not in the list that provideMenuItems returns.
         */
        @JvmField
        val PriceList = MenuItem(
                type = MenuItemType.PRICE_LIST,
                icon = R.drawable.ic_price,
                text = R.string.settings_priceList)

        @JvmField
        val JoinAsProvider = MenuItem(
                type = JOIN_AS_PROVIDER,
                icon = R.drawable.ic_technician,
                text = R.string.settings_service_provider)


        @JvmField
        val Logout = MenuItem(
                type = LOGOUT,
                icon = R.drawable.ic_logout,
                text = R.string.settings_logout)

        val SendGift = MenuItem(
                type = SEND_GIFT,
                icon = R.drawable.ic_gift_box,
                text = R.string.settings_send_gift)

        /**
         * Builds a new list on each call over the same ten preset instances, in the order written
         * here: SendGift third and Logout last.
         */
        fun provideMenuItems(): List<MenuItem> =
                listOf(
                        Wallet, Loyalty, SendGift,
                        Tickets, Settings, Support, Share, About,
                        JoinAsProvider, Logout)
    }
}
