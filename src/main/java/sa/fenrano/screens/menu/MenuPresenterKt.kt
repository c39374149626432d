package sa.fenrano.screens.menu

/**
 * Indices passed to onContactOptionChosen; any other value triggers no action.
 */
internal const val CONTACT_CALL_INDEX = 0

internal const val CONTACT_EMAIL_INDEX = 1

internal const val CONTACT_WHATS_APP_INDEX = 2
