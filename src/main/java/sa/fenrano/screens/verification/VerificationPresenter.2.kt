package sa.fenrano.screens.verification

/**
 * Number of characters a verification PIN is expected to hold.
 */
private const val PIN_LENGTH = 4
