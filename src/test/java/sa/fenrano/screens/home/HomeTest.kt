/*
 * Exercises Home and its tabs after host.signIn, with English chosen so the asserted texts match.
 * Helpers find what is on screen: visible walks the view tree for shown views, tap climbs from a
 * matching TextView to a clickable ancestor, and click, tab and back each advance the host
 * afterwards so the next screen has settled. Requests are made through the app's own repositories
 * and moved on by the test backend through host.hook, so lists and screens are checked against
 * real request states. runWork builds and runs the app's worker for an enqueued unique work in
 * place and returns its result.
 */
package sa.fenrano.screens.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sa.fenrano.R
import sa.fenrano.data.ads.AdsCache
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserCache
import sa.fenrano.data.user.UserRepository
import sa.fenrano.host.Host
import sa.fenrano.network.Result
import sa.fenrano.screens.about.AboutActivity
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptActivity
import sa.fenrano.screens.edit_profile.EditProfileActivity
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.login.LoginActivity
import sa.fenrano.screens.loyalty.LoyaltyActivity
import sa.fenrano.screens.menu.MenuFragment
import sa.fenrano.screens.offers.OffersFragment
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.screens.send_gift.SendGiftActivity
import sa.fenrano.screens.services.ServicesFragment
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.screens.ticket_list.TicketListActivity
import sa.fenrano.screens.wallet.WalletActivity
import sa.fenrano.utils.LocaleHelper
import sa.fenrano.utils.RequestChangesListener
import sa.fenrano.utils.RequestDraftBuilder
import sa.fenrano.utils.ServicesProvider

/** Home and its four tabs (services, requests, offers, menu), signed in, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class HomeTest {
    /**
     * The class-wide screen size bounds what visible, and so tap, can find, since views outside
     * the window count as not shown; one test overrides it with a smaller screen.
     */
    private val host = Host()

    @After fun tearDown() {
        // The live-status listener is a Koin single that outlives the run: stop it so it follows nothing into the next test.
        GlobalContext.getOrNull()?.get<RequestChangesListener>()?.stopListening()
        host.close()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun home(): HomeActivity {
        host.signIn()
        // A customer who chose English (the first start picks Arabic), so that the backend's texts read as below.
        get<LocaleHelper>().setLocale(host.app, LocaleHelper.englishLocale)
        host.launch()
        return host.until { it is HomeActivity } as HomeActivity
    }

    /**
     * Read from the front activity on every use, so it follows whichever Home is in front.
     */
    private val nav get() = host.front.findViewById<BottomNavigationView>(R.id.bottomNavigation)

    /**
     * The primary navigation fragment of the nav host's child manager is the tab destination
     * currently shown.
     */
    private fun shown(): Fragment? = ((host.front as HomeActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun tab(id: Int) {
        // Setting the selected item goes through the bar's selection listener as a tap would, then
        // 800 ms are run.
        nav.selectedItemId = id
        host.run(800)
    }

    private fun <T : View> visible(root: View, cls: Class<T>, match: (T) -> Boolean = { true }): T? {
        // Prunes a subtree when the view is not VISIBLE or has no part on screen; a view is
        // checked before its children, so the outermost match wins, then children in index order.
        if (root.visibility != View.VISIBLE || !root.getGlobalVisibleRect(Rect())) return null
        if (cls.isInstance(root) && match(cls.cast(root)!!)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) visible(root.getChildAt(i), cls, match)?.let { return it }
        return null
    }

    /** Taps the view showing [text] (the nearest clickable one around it). */
    private fun tap(text: String, root: View = host.front.window.decorView) {
        // The text must match exactly; with no match the test fails listing the texts host.texts
        // finds under root.
        var view: View? = visible(root, TextView::class.java) { it.text.toString() == text } ?: error("no '$text' in ${host.texts(root)}")
        // Climbs from the text to the first ancestor with a click listener or marked clickable; if
        // there is none, view ends null and the !! below throws.
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun click(text: String, root: View = host.front.window.decorView) {
        tap(text, root)
        host.run(800)
    }

    private fun back() {
        // Finishes the front activity directly, so any back-press handling on that screen is not
        // involved.
        host.front.finish()
        host.run(800)
    }

    private fun pullToRefresh() {
        val swipe = visible(host.front.window.decorView, SwipeRefreshLayout::class.java)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.run(1000)
    }

    /**
     * An intent wrapping another under EXTRA_INTENT, such as a chooser, yields the inner one;
     * others are returned as they are.
     */
    private fun lastExternal(): Intent = host.external.last().let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }

    /** A plumbing request created through the app's repository, then moved on by the technician's [steps]; its prettyId. */
    private fun request(vararg steps: String): Int = runBlocking {
        val body = CreateRequestBody("plumbing", fenranoLocation = FenranoLocation("24.7136", "46.6753"), paymentMethod = "cash")
        val id = (get<UserRepository>().createRequest(body) as Result.Success).value.prettyId
        // Steps run in order; "accept" goes through the app, and every other step is posted to the
        // backend's per-request hook with the technician's phone and a wage of 100.
        for (step in steps) if (step == "accept") accept(id) else host.hook("_test/requests/$id/$step", "{\"phone\":\"966500000101\",\"workersWage\":100}")
        id
    }

    /** The customer accepts the technician who applied, through the app's repository. */
    private fun accept(prettyId: Int) = runBlocking {
        val r = (get<RequestRepository>().getRequestDetails(prettyId) as Result.Success).value
        // Requires an applied technician, so an "apply" step must come before "accept"; the first
        // applicant is the one accepted.
        assertTrue(get<RequestRepository>().acceptTechnician(r.id!!, r.appliedTechnicians!!.first().id!!) is Result.Success)
    }

    /** The messaging tokens the backend holds for the signed-in user. */
    private fun pushTokens() = JsonParser.parseString(host.hook("_test/users?phone=966500000001")).asJsonObject["pushTokens"].toString()

    private fun deepLink(path: String) =
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://fenrano.example/$path"), host.app, SplashActivity::class.java))

    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun tabsSwitchAndOffersButtonOpensOffers() {
        home()
        assertTrue(shown() is ServicesFragment)
        tab(R.id.requests)
        assertTrue(host.texts().containsAll(listOf("Active", "History")))
        tab(R.id.menu)
        assertTrue(shown() is MenuFragment)
        // A finger on LinkedIn, in the social row at the tab's bottom
        val linkedIn = host.front.findViewById<View>(R.id.linkedIn)
        // Window coordinates are what the decor view receives, so the event's point is the icon's
        // centre, left + width / 2 and top + height / 2.
        val at = IntArray(2).also { linkedIn.getLocationInWindow(it) }
        // A real down/up pair goes through the hierarchy's hit testing, so a view covering the
        // icon would take the touch instead.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) host.front.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + linkedIn.width / 2f, at[1] + linkedIn.height / 2f, 0))
        host.run(800)
        assertEquals(host.app.getString(R.string.linked_in_url), host.external.lastOrNull()?.data?.toString())
        assertTrue(shown() is MenuFragment)
        tab(R.id.services)
        assertTrue(shown() is ServicesFragment)
        host.front.findViewById<View>(R.id.btnOffers).performClick()
        host.run(1000)
        // The offers button switches the bottom bar itself, not only the content shown.
        assertEquals(R.id.offers, nav.selectedItemId)
        assertTrue(shown() is OffersFragment)
    }

    @Test fun offersBadgeCountsValidOffers() {
        home()
        assertEquals(2, nav.getBadge(R.id.offers)?.number)
    }

    @Test fun homeFollowsFirstActiveRequestLive() {
        host.signIn()
        // "apply" leaves the request pending with an applicant, and the start opens ChooseFenrano
        // for it.
        val prettyId = request("apply")
        host.launch()
        host.until { it is ChooseFenranoActivity }
        back()
        assertTrue(host.front is HomeActivity)
        // The technician is accepted elsewhere: the followed request turns active, and Home opens its details.
        accept(prettyId)
        host.until { it is RequestDetailsActivity }
        // Home opens the details of the very request it was following.
        assertEquals(prettyId, host.front.intent.getIntExtra(RequestDetailsActivity.REQUEST_PRETTY_ID_KEY, 0))
    }

    @Test fun servicesDeepLinkDraftsTheServiceOrOffersTheSheet() {
        host.signIn()
        deepLink("services?fields=plumbing")
        host.until { it is RequestLocationActivity }
        // A single field skips the choice and sets the draft's service at once.
        assertEquals("plumbing", RequestDraftBuilder.serviceCode)
        deepLink("services?fields=plumbing,electrical")
        // Two fields leave the choice to the user: Home shows a dialog listing them, and its
        // Electricity entry sets the electrical code.
        host.until { it is HomeActivity }
        click("Electricity", ShadowDialog.getLatestDialog().window!!.decorView)
        host.until { it is RequestLocationActivity }
        assertEquals("electrical", RequestDraftBuilder.serviceCode)
    }

    @Test fun screenDeepLinkOpensWalletOrOffers() {
        host.signIn()
        deepLink("screen?name=wallet")
        host.until { it is WalletActivity }
        deepLink("screen?name=offers")
        // The predicate also waits for Offers to be the shown destination, not only for Home to be
        // in front.
        host.until { it is HomeActivity && shown() is OffersFragment }
        assertEquals(R.id.offers, nav.selectedItemId)
    }

    @Test fun servicesTabOpensRequestLocationAdsAndStore() {
        home()
        // Reconditioning has its own card, not a tile.
        assertEquals(ServicesProvider.prepareServices().size - 1,
            host.front.findViewById<RecyclerView>(R.id.servicesRV).adapter!!.itemCount)
        click("Plumbing")
        host.until { it is RequestLocationActivity }
        assertEquals("plumbing", RequestDraftBuilder.serviceCode)
        back()
        host.front.findViewById<View>(R.id.reconditioning).performClick()
        host.until { it is RequestLocationActivity }
        assertEquals("reconditioning", RequestDraftBuilder.serviceCode)
        back()
        val ads = host.front.findViewById<ViewPager>(R.id.adsPager)
        // The ads pager holds the two ads the backend serves; tapping the first opens its link
        // under backendUrl outside the app.
        assertEquals(2, ads.adapter!!.count)
        ads.getChildAt(0).performClick()
        host.run(500)
        assertEquals(Uri.parse(host.backendUrl + "ads/ad1"), lastExternal().data)
        host.front.findViewById<View>(R.id.blackBox).performClick()
        // The store opens inside the app, with store_url as the URL extra.
        host.until { it is InternalBrowserActivity }
        assertEquals(host.app.getString(R.string.store_url), host.front.intent.getStringExtra(InternalBrowserActivity.URL_KEY))
    }

    @Test fun requestsTabListsRefreshesAndOpensEachRequest() {
        home()
        tab(R.id.requests)
        assertTrue("You have no requests yet" in host.texts())
        // pending has no step, active has an accepted technician, payment is also finished and
        // timedOut has run out; none shows until the list is refreshed.
        val pending = request()
        val active = request("apply", "accept")
        val payment = request("apply", "accept", "finish")
        val timedOut = request("timeout")
        pullToRefresh()
        assertFalse("You have no requests yet" in host.texts())
        // The refresh lists the three live requests by #prettyId and leaves the timed-out one off
        // the active list.
        assertTrue(host.texts().containsAll(listOf("#$pending", "#$active", "#$payment")))
        assertFalse("#$timedOut" in host.texts())
        // Each state opens its own screen: pending goes to ChooseFenrano, finished to
        // ConfirmReceipt, active to RequestDetails.
        for ((id, screen) in listOf(pending to ChooseFenranoActivity::class.java, payment to ConfirmReceiptActivity::class.java,
                active to RequestDetailsActivity::class.java)) {
            click("#$id")
            host.until { screen.isInstance(it) }
            back()
        }
        click("History")
        // The pager's smooth scroll never draws here: the history page is read where it lies.
        val pager = host.front.findViewById<ViewPager>(R.id.pager)
        // The history page is the single pager child laid out at or past one page width; its first
        // request number must become the timed-out request.
        val history = (0 until pager.childCount).map(pager::getChildAt).single { it.left >= pager.width }
        host.until { history.findViewById<TextView>(R.id.requestNumber)?.text == "#$timedOut" }
    }

    @Test fun offersTabListsAndSharesOffers() {
        home()
        tab(R.id.offers)
        // until waits for the list to load; two titles must show and a third must not.
        host.until { host.texts().containsAll(listOf("20% off plumbing", "10% off everything")) }
        assertFalse("Summer AC check" in host.texts())
        val list = host.front.findViewById<RecyclerView>(R.id.rvOffers)
        tap("Share the offer", list.getChildAt(0))
        host.run(500)
        assertEquals(host.backendUrl + "offers/offer1", lastExternal().getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun menuTabShowsBalanceAndOpensScreens() {
        home()
        tab(R.id.menu)
        host.until { host.texts().containsAll(listOf("120.00 SAR", "1200.0 points")) }
        // The voucher raises the balance by 50, from 120.00 to 170.00, once the tab is refreshed.
        runBlocking { get<UserRepository>().addVoucher("WELCOME50") }
        pullToRefresh()
        assertTrue("170.00 SAR" in host.texts())
        for ((item, screen) in listOf("Wallet" to WalletActivity::class.java, "Loyalty points" to LoyaltyActivity::class.java,
                "Send a gift" to SendGiftActivity::class.java, "Tickets" to TicketListActivity::class.java,
                "Profile" to EditProfileActivity::class.java, "About us" to AboutActivity::class.java,
                "Join as a technician" to InternalBrowserActivity::class.java)) {
            // Each entry opens its screen, and back returns to the menu before the next; "Join as
            // a technician" opens the internal browser.
            click(item)
            host.until { screen.isInstance(it) }
            back()
        }
    }

    @Test fun menuTabSharesContactsAndLogsOut() {
        home()
        tab(R.id.menu)
        click("Share the app")
        assertTrue(lastExternal().getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(host.backendUrl + "referral?referralid="))
        for ((option, action) in listOf("Call us" to Intent.ACTION_DIAL, "Send an e-mail" to Intent.ACTION_SEND, "WhatsApp" to Intent.ACTION_VIEW)) {
            // The support dialog is opened afresh for each option, and each option sends its own
            // intent action out of the app.
            click("Customer support")
            click(option, ShadowDialog.getLatestDialog().window!!.decorView)
            assertEquals(action, lastExternal().action)
        }
        assertEquals("tel:920000000", host.external.first { it.action == Intent.ACTION_DIAL }.data.toString())
        host.front.findViewById<View>(R.id.instagram).performClick()
        host.run(300)
        assertEquals(host.app.getString(R.string.instagram_url), host.external.last().data.toString())
        // A token is registered first, so the empty list after logout shows that logging out
        // removed it.
        runWork("RegisterFCMTokenWorker")
        click("Log out")
        host.until { it is LoginActivity }
        runBlocking { assertNull(get<UserRepository>().getLoggedInUserToken()) }
        // pushTokens is the field serialised as JSON, so "[]" means the backend holds no token for
        // this user.
        assertEquals("[]", pushTokens())
    }

    @Test fun shareFallsBackToTheDefaultTextWhenTheLinkFails() {
        home()
        tab(R.id.menu)
        // The stored token is replaced, so the share link request fails and the default text must
        // be used.
        runBlocking { get<UserCache>().saveUserToken("ended") }
        // The ended session also sends the app to Splash: the share is read before the host follows that.
        tap("Share the app")
        val started = mutableListOf<Intent>()
        val end = System.currentTimeMillis() + 5000
        // Each pass idles the main looper and drains every started activity, stopping at the first
        // chooser or after 5 s of real time.
        while (started.none { it.action == Intent.ACTION_CHOOSER } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(host.app).nextStartedActivity }.toCollection(started)
        }
        // Exactly one chooser must have started; its inner intent carries share_text.
        val share = started.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(host.app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Runs the unique work [name] once through the app's own worker class, as WorkManager would. */
    private fun runWork(name: String): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(host.app)
        // The work must already be enqueued under this unique name, and single() fails on none or
        // on several.
        val info = wm.getWorkInfosForUniqueWork(name).get().single()
        // Parameters are built by hand: the work's own id and tags, empty input data and a run
        // attempt count of 0, with WorkManager's executors and updaters.
        val params = WorkerParameters(info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // WorkManager tags each request with its worker's class name, so the tag under the app
        // package names the class to build; the default fallback builds it by reflection when the
        // configured factory returns none.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(host.app, info.tags.first { it.startsWith("sa.fenrano") }, params)!!
        // startWork runs the worker, and get() blocks until it finishes, returning its Result.
        return worker.startWork().get()
    }

    @Test fun workersHomeLaunchesFillTheCaches() {
        home()
        runBlocking {
            // The caches are emptied first, so only the workers' runs can fill them again.
            get<ConfigsRepository>().deleteCachedConfigs()
            get<AdsCache>().deleteAds()
        }
        assertEquals(ListenableWorker.Result.success(), runWork("FetchConfigsWorker"))
        assertEquals(ListenableWorker.Result.success(), runWork("FetchAdsWorker"))
        runBlocking {
            assertNotNull(get<ConfigsRepository>().getCachedConfigs())
            assertEquals(2, get<AdsCache>().getAds()!!.ads.size)
        }
        // The backend then holds this install's messaging token for the signed-in user.
        assertEquals(ListenableWorker.Result.success(), runWork("RegisterFCMTokenWorker"))
        // The backend's list must hold exactly this install's FirebaseMessaging token.
        assertEquals("[\"${FirebaseMessaging.getInstance().token.result}\"]", pushTokens())
    }
}
