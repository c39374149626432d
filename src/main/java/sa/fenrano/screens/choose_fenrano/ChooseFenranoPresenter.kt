package sa.fenrano.screens.choose_fenrano

/**
 * The value is kept as a constant so every use sends exactly the same reason string.
 */
private const val CANCEL_REASON_BY_MISTAKE = "requestedByMistake"
