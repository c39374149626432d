/*
 * Validation checks on nullable strings, each returning false for null.
 */
package sa.fenrano.utils

import android.util.Patterns

/**
 * For example, 966512345678 matches, but a leading plus sign or a ninth digit fails.
 */
val PHONE_REGEX = "^(9665)([0-9]{8})$".toRegex()

fun String?.isValidPhoneNumber(): Boolean {
    return this?.matches(PHONE_REGEX) ?: false
}

fun String?.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this ?: "").matches()
}
