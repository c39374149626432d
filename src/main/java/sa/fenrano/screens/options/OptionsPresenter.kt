package sa.fenrano.screens.options

/**
 * File-private, so only this file can refer to this option key.
 */
private const val KEY_OPTION_OTHER = "others"
