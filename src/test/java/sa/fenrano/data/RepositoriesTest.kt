/*
 * Runs a session-expiry scenario with Robolectric against the replacement backend. A fresh user
 * signs up and logs in with the code read from the backend's test endpoint, then its stored token
 * is overwritten so the next request is refused. The test then checks the effects of that refusal:
 * the toast text, the cleared token and user, and a start of SplashActivity. Each test starts the
 * backend, resets it, and opens a new Koin context with the network, data and coroutine modules,
 * which tearDown closes.
 */
package sa.fenrano.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import sa.fenrano.arch.coroutinesModule
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserCache
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.network.networkModule
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.stubs.backend.Backend

/**
 * The data layer's repositories, through the app's real Koin modules (Retrofit, AuthInterceptor, caches),
 * against the replacement backend; its _test hook acts for the SMS gateway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest : KoinComponent {

    /**
     * Resolved lazily from the Koin context that setUp starts, so the repositories are only
     * touched inside a test.
     */
    private val users: UserRepository by inject()
    private val requests: RequestRepository by inject()

    @Before
    fun setUp() {
        Backend.start()
        // Reset after start, so each test begins with the backend's stored data cleared.
        Backend.reset()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModule, dataModule, coroutinesModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the "code" field of the JSON that the test endpoint returns for this phone; a missing
     * field throws and fails the test.
     */
    private fun otp(phone: String) = JsonParser.parseString(URL(Backend.base + "_test/otp?phone=$phone").readText()).asJsonObject["code"].asString

    @Test
    fun unknownTokenLogsTheUserOut() = runBlocking {
        // nextInt's upper bound is exclusive, so the suffix always has seven digits and the number
        // twelve, for example 966551234567.
        val phone = "96655" + Random.nextInt(1000000, 9999999)
        users.signup(phone, "Test Customer", "t@example.com", "1990/01/31", "male", "riyadh", null)
        users.login(phone)
        assertTrue(users.verifyLoginPin(phone, otp(phone)) is Result.Success)
        // A token the backend never issued, so the next authenticated call is refused.
        get<UserCache>().saveUserToken("stale-token")
        // AuthInterceptor reads the 401's body for its toast, so the call itself ends as a bare GenericError
        assertTrue(requests.getRequests("active,pending") is Result.GenericError)
        // Runs work posted to the main thread, such as the toast and the activity start, before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast())
        assertNull(users.getLoggedInUserToken())
        assertNull(users.getLoggedInUser())
        // Reads the next activity start the shadow application recorded; it must be the splash
        // screen that the logout leads to.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
    }
}
