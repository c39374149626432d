package sa.fenrano.screens.signup

/**
 * Intent extra key under which SignupFragment reads the username.
 */
const val USERNAME_KEY = "username_key"
