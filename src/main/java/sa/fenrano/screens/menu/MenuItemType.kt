/*
 * Kinds of menu entry; onMenuItemClicked receives one of these.
 */
package sa.fenrano.screens.menu

enum class MenuItemType {
    JOIN_AS_PROVIDER,
    WALLET,
    LOYALTY,
    TICKETS,
    ABOUT,
    SETTINGS,
    SUPPORT,
    SHARE,
    PRICE_LIST,
    LOGOUT,
    SEND_GIFT
}
