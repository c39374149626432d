package sa.fenrano.screens.verification

/**
 * Intent extra key for the username this screen's fragment reads.
 */
const val USERNAME_KEY = "username_key"
