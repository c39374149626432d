/*
 * Drives the sign-in screens end to end under Robolectric, each test starting with no stored token
 * and reaching the test backend through host.hook. The login helper marks the first open done,
 * sets English, types a number on Login and presses the button, then returns the activity that
 * host.run gives back. Later steps read the issued one-time code back from the backend with
 * code(). press and type act on views of a given screen, and press advances the host by 300 ms so
 * the click's effects land before the next assertion.
 */
package sa.fenrano.screens

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.fenrano.R
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.host.Host
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.login.LoginActivity
import sa.fenrano.screens.signup.SignupActivity
import sa.fenrano.screens.verification.VerificationActivity
import sa.fenrano.utils.FenranoButton
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.LocaleHelper

/** Login, verification and sign-up, from the launcher with no token stored. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val host = Host()
    @After fun tearDown() = host.close()

    private fun Activity.press(id: Int) {
        // A FenranoButton is clicked through its child with id text, not the wrapper itself; any
        // other view is clicked directly.
        findViewById<View>(id).let { if (it is FenranoButton) it.findViewById(R.id.text) else it }.performClick()
        host.run(300)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<FenranoEditText>(id).setText(text)

    private fun login(number: String, intent: Intent = host.launcherIntent()): Activity {
        // A returning user who chose English.
        runBlocking { GlobalContext.get().get<ConfigsRepository>().checkFirstOpen() }
        GlobalContext.get().get<LocaleHelper>().setLocale(host.app, Locale.ENGLISH)
        // The launcher intent is the default; the referral test passes a browsable link resolved
        // to the app's activity instead.
        host.launch(intent)
        host.until { it is LoginActivity }.apply { type(R.id.username, number); press(R.id.loginButton) }
        // The activity returned is the one the tests go on to use, Login again for a refused
        // number, otherwise Verification or Signup.
        return host.run()
    }

    /**
     * The test backend reports the code it issued for a phone under the "code" key, and the phone
     * is given with 966 in front, as the app sends it.
     */
    private fun code(phone: String) = JsonParser.parseString(host.hook("_test/otp?phone=$phone")).asJsonObject["code"].asString

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test fun loginSendsTheCodeAndOpensVerification() {
        // Eight digits are refused: the wrong-number toast shows and Login stays in front.
        login("50000001")
        assertEquals(host.app.getString(R.string.login_wrongMobileNumber_error), toast())
        assertTrue(host.front is LoginActivity)
        // Checked before the valid attempt, so the four-digit code read at the end can only come
        // from that attempt.
        assertTrue(host.hook("_test/otp?phone=966500000001").contains("No code sent"))
        host.front.apply { type(R.id.username, "500000001"); press(R.id.loginButton) }
        val verification = host.until { it is VerificationActivity }
        // The username extra is the typed nine digits with 966 in front.
        assertEquals("966500000001", verification.intent.getStringExtra(sa.fenrano.screens.verification.USERNAME_KEY))
        assertEquals(4, code("966500000001").length)
    }

    @Test fun anUnregisteredNumberOpensSignup() {
        // The test backend has no account for this number, so Login hands over to Signup with the
        // same 966-prefixed username.
        login("500000009")
        val signup = host.until { it is SignupActivity }
        assertEquals("966500000009", signup.intent.getStringExtra(sa.fenrano.screens.signup.USERNAME_KEY))
    }

    @Test fun aTechniciansNumberOffersTheTechnicianApp() {
        // For this number the app shows an AlertDialog whose positive button asks the platform to
        // open the store page of the package named by fab_package_name.
        login("500000101")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets work posted by the click run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(host.app).nextStartedActivity
        assertEquals("market://details?id=" + host.app.getString(R.string.fab_package_name), store.dataString)
    }

    @Test fun theCodeLogsInAndOpensHome() {
        val verification = login("500000001")
        val code = code("966500000001")
        // A wrong code is made by raising the first digit by one modulo 10, so it always differs:
        // 4821 becomes 5821, and 9035 becomes 0035.
        verification.findViewById<EditText>(R.id.pinView).setText(code.replaceRange(0, 1, "${(code[0] - '0' + 1) % 10}"))
        verification.press(R.id.verifyButton)
        assertEquals("Wrong code", toast())
        verification.findViewById<EditText>(R.id.pinView).setText(code)
        verification.press(R.id.verifyButton)
        host.until { it is HomeActivity }
        assertNotNull(runBlocking { GlobalContext.get().get<UserRepository>().getLoggedInUserToken() })
        assertTrue(verification.isFinishing)
        host.run(2000) // the clock runs on at Home: the countdown ended with its screen
    }

    @Test fun resendIsOfferedAfterTheCountdown() {
        val verification = login("500000001")
        val resend = verification.findViewById<View>(R.id.resendButton)
        val countdown = verification.findViewById<TextView>(R.id.resendTime)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(resend.visibility, countdown.visibility))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(116)) // the screen has run for up to 2 s
        assertEquals(View.GONE, resend.visibility)
        // The pattern accepts 1 to 4 seconds left, which allows for the up to 2 s the screen
        // already ran; on failure the countdown text is the message.
        assertTrue(countdown.text.toString(), countdown.text.contains(Regex(" [1-4] ")))
        // Five more seconds pass the end of any remainder the check above allows, so resend takes
        // the countdown's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(resend.visibility, countdown.visibility))
        verification.press(R.id.resendButton)
        host.run(500)
        // Pressing resend starts the countdown again and hides the button.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(resend.visibility, countdown.visibility))
    }

    @Test fun signupWithoutABirthDateMakesTheAccountOnce() {
        login("500000009")
        val signup = host.until { it is SignupActivity }
        signup.type(R.id.fullName, "Huda Ali")
        signup.type(R.id.email, "huda@mail.example")
        // Birth date, gender and city are left empty, and signup still goes through with name and
        // email alone.
        signup.press(R.id.signupButton)
        host.until { it is VerificationActivity }
        val user = JsonParser.parseString(host.hook("_test/users?phone=966500000009")).asJsonObject
        // user["birthDate"] is Kotlin null only when the key is absent from the JSON; a stored
        // explicit null would parse to JsonNull and fail this comparison.
        assertEquals(listOf("Huda Ali", null), listOf(user["name"].asString, user["birthDate"]))
    }

    @Test fun signupWithDateGenderCityAndReferralRequestsTheCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://fenrano.example/referral?referralid=1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        login("500000009", link.setComponent(link.resolveActivity(host.app.packageManager)))
        val signup = host.until { it is SignupActivity }
        // With every field empty the name error is the one shown; the email error appears only
        // once a name is given.
        signup.press(R.id.signupButton)
        assertEquals(host.app.getString(R.string.signup_invalidName_error), toast())
        signup.type(R.id.fullName, "Huda Ali")
        signup.type(R.id.email, "huda@mail")
        signup.press(R.id.signupButton)
        assertEquals(host.app.getString(R.string.signup_invalidMail_error), toast())
        signup.type(R.id.email, "huda@mail.example")
        signup.press(R.id.birthDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 2, 9) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        signup.press(R.id.femaleCb)
        signup.press(R.id.city)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the sheet lays out
        // The city sheet is found as the first child fragment of the activity's first fragment.
        val sheet = (signup as AppCompatActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
        // Row index 1 is the second city in the sheet, which the next assertion reads back as
        // Jeddah.
        sheet.requireView().findViewById<RecyclerView>(R.id.rvItems).getChildAt(1).findViewById<View>(R.id.itemContainer).performClick()
        host.run(300)
        // The field shows the date with slashes, while the backend is expected below to hold it as
        // a UTC midnight timestamp.
        assertEquals(listOf("1990/03/09", "Jeddah"), listOf(R.id.birthDate, R.id.city).map { signup.findViewById<FenranoEditText>(it).getText() })
        signup.press(R.id.signupButton)
        val verification = host.until { it is VerificationActivity }
        assertEquals("966500000009", verification.intent.getStringExtra(sa.fenrano.screens.verification.USERNAME_KEY))
        assertEquals(4, code("966500000009").length)
        val user = JsonParser.parseString(host.hook("_test/users?phone=966500000009")).asJsonObject
        // The backend keeps lower-case codes for gender and city, and the referral id from the
        // opening link as referredBy.
        assertEquals(listOf("Huda Ali", "huda@mail.example", "female", "jeddah", "1990-03-09T00:00:00.000Z", "1001"),
            listOf("name", "email", "gender", "city", "birthDate", "referredBy").map { user[it].asString })
        assertTrue(signup.isFinishing)
    }
}
