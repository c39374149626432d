/*
 * Checks what a launch from the launcher does before the user's own screens: the update prompt,
 * the first-run tutorial, the configs load with its retry path, and deep-link capture. Each test
 * sets backend answers with host.hook, launches, then waits with host.until for the activity it
 * expects or inspects the latest dialog. Which screen follows Splash depends on the state set
 * first: nothing for a first launch, checkFirstOpen for a returning user, host.signIn for a stored
 * token.
 */
package sa.fenrano.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sa.fenrano.data.deeplinks.DeepLinksDataManager
import sa.fenrano.host.Host
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.login.LoginActivity
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.screens.tutorial.TutorialActivity
import sa.fenrano.utils.LocaleHelper

/** The first-run jobs, from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val host = Host()
    @After fun tearDown() = host.close()

    /**
     * The update prompt is a MaterialDialog, taken here to be the latest dialog shown.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test fun optionalUpdateOpensTheStoreOrContinuesOnCancel() {
        // Only a latest version is given, with no minimum, so the update is offered but not
        // forced.
        host.hook("_test/app-updates", """{"latest":"3.15.0"}""")
        host.launch()
        updateDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // The positive button opens app_link; the second launch then checks that the prompt can be
        // dismissed.
        assertEquals(host.app.getString(R.string.app_link), shadowOf(host.app).nextStartedActivity.dataString)
        host.launch()
        assertTrue(shadowOf(updateDialog()).isCancelable)
        updateDialog().getActionButton(WhichButton.NEGATIVE).performClick()
        // Cancelling lets the start go on, and a first launch continues to Tutorial.
        host.until { it is TutorialActivity }
    }

    @Test fun requiredUpdateCanNotBeSkipped() {
        // With minimum equal to latest, the prompt cannot be cancelled and has no negative button,
        // and the app stays on Splash.
        host.hook("_test/app-updates", """{"latest":"3.15.0","minimum":"3.15.0"}""")
        host.launch()
        assertFalse(shadowOf(updateDialog()).isCancelable)
        assertFalse(updateDialog().hasActionButton(WhichButton.NEGATIVE))
        assertTrue(host.run() is SplashActivity)
    }

    @Test fun firstLaunchPagesThroughTheTutorialBackToTheSplashThenLogin() {
        host.launch()
        val tutorial = host.until { it is TutorialActivity }
        val pager = tutorial.findViewById<ViewPager>(R.id.pager)
        val titles = (1..3).map {
            // Pages scroll in as they are drawn, which this host does not do: the page at the current item shows.
            val page = (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.currentItem * pager.width }
            // The title is read from the page captured before next was pressed, so the list holds
            // pages 1, 2 and 3 in order.
            tutorial.findViewById<View>(R.id.next).performClick()
            host.run(300)
            page.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf(R.string.onboarding_titleLabel_1, R.string.onboarding_titleLabel_2, R.string.onboarding_titleLabel_3)
            .map(tutorial::getString), titles)
        // After the third next there is no token, so Login follows and the tutorial itself
        // finishes.
        host.until { it is LoginActivity }
        assertTrue(tutorial.isFinishing)
    }

    @Test fun configsLoadedAndATokenOpensHome() {
        host.signIn()
        host.launch()
        host.until { it is HomeActivity }
        // The start caches the configs, and the cities come back in the backend's order.
        val cities = runBlocking { GlobalContext.get().get<ConfigsRepository>().getCachedConfigs() }!!.enums!!.cities!!
        assertEquals(listOf("riyadh", "jeddah", "dammam"), cities.map { it.code })
    }

    @Test fun failedUpdateAndConfigsCallsShowRetryUntilTheyAnswer() {
        host.signIn()
        // Both hooks name a call the backend is to fail; the loop then expects a retry snackbar on
        // Splash twice before Home opens.
        host.hook("_test/fail", """{"call":"GET misc/configs/app-updates"}""")
        host.hook("_test/fail", """{"call":"GET misc/configs/v2"}""")
        host.launch()
        repeat(2) {
            // Here until takes a predicate on the front activity and waits for the snackbar's
            // action view to exist in it.
            val retry = host.until { it.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
                .findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            assertTrue(host.front is SplashActivity)
            assertEquals(host.front.getString(R.string.general_retry), retry.text.toString())
            retry.performClick()
            host.run(500)
        }
        host.until { it is HomeActivity }
    }

    @Test fun deepLinksAreCaptured() {
        // A returning user who chose English.
        runBlocking { GlobalContext.get().get<ConfigsRepository>().checkFirstOpen() }
        GlobalContext.get().get<LocaleHelper>().setLocale(host.app, Locale.ENGLISH)
        val links = GlobalContext.get().get<DeepLinksDataManager>()
        fun open(link: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://fenrano.example/$link")).addCategory(Intent.CATEGORY_BROWSABLE)
            host.launch(intent.setComponent(intent.resolveActivity(host.app.packageManager)), 500)
        }
        open("referral?referralid=1001")
        // Each link replaces the type, and fields it does not carry are cleared: services is null
        // after a promos link and promoCode null after a screen link.
        assertEquals(listOf("referral", "1001"), listOf(links.type, links.referralId))
        open("services?fields=plumbing,electrical&promoCode=PLUMB20")
        assertEquals(listOf("services", "plumbing,electrical", "PLUMB20"), listOf(links.type, links.services, links.promoCode))
        // Services and promos links each also show a toast, with their own string.
        assertEquals(host.app.getString(R.string.field_service_deep_linking_toast), ShadowToast.getTextOfLatestToast())
        open("promos?promoCode=FIX10")
        assertEquals(listOf("promos", null, "FIX10"), listOf(links.type, links.services, links.promoCode))
        assertEquals(host.app.getString(R.string.promoCode_service_deeplinking_toast), ShadowToast.getTextOfLatestToast())
        open("screen?name=wallet")
        assertEquals(listOf("screen", "wallet", null), listOf(links.type, links.screen, links.promoCode))
        // No token is stored, so after the links the start ends on Login.
        host.until { it is LoginActivity }
    }
}
