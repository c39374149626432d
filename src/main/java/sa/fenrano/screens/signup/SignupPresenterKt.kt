@file:JvmName("SignupPresenterKt")

package sa.fenrano.screens.signup

/**
 * Gender values as exact lowercase strings; comparisons against them are case-sensitive.
 */
private const val MALE = "male"

private const val FEMALE = "female"
