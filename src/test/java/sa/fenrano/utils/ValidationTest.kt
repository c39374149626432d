/*
 * Runs the phone and e-mail extension checks over valid, malformed, empty and null strings.
 */
package sa.fenrano.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The phone check gates sign-in and STC Pay; the e-mail check gates sign-up and the profile.
 */
class ValidationTest {

    @Test
    fun phoneNumberMustBe9665AndEightDigits() {
        // Only the first passes. A plus sign, 11 or 13 digits, 9664, a local 05 number, a space,
        // empty and null are all rejected.
        val checked = listOf("966512345678", "+966512345678", "96651234567", "9665123456789",
            "966412345678", "0512345678", "9665 2345678", "", null).map { it.isValidPhoneNumber() }
        assertEquals(listOf(true, false, false, false, false, false, false, false, false), checked)
    }

    @Test
    fun emailMustHaveNameAtDomainWithADot() {
        // Dots and a plus in the name pass. A dotless domain, a space, an empty name, empty and
        // null all fail.
        val checked = listOf("sara@mail.example", "sara.a+b@mail.co.sa", "sara@mail", "sara mail@x.com",
            "@mail.example", "", null).map { it.isValidEmail() }
        assertEquals(listOf(true, true, false, false, false, false, false), checked)
    }
}
