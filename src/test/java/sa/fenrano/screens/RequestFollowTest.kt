/*
 * Builds requests at chosen stages through the repositories and Host's _test hooks (placed, then
 * accepted, then done) and opens them in the running app. The tests then check Request Details and
 * the screens it reaches: receipt, cancelling, postponement, favourites, rating, support tickets,
 * invoices, technician profiles and push notifications. Repository getters look Koin up at each
 * use, and the configs come from the cache Splash fills, so reason and service texts match the
 * app's language. find, texts and tap walk the front screen's view tree, and host.run after each
 * tap lets the app settle. details re-reads the request by prettyId for the asserts.
 */
package sa.fenrano.screens

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.fenrano.BuildConfig
import sa.fenrano.R
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.ComplaintRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.FinishRequestBody
import sa.fenrano.data.entities.OptionGroupEstimationRequest
import sa.fenrano.data.entities.Request
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.host.Host
import sa.fenrano.network.Result
import sa.fenrano.push.FenranoMessagingService
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptActivity
import sa.fenrano.screens.create_ticket.CreateTicketActivity
import sa.fenrano.screens.favorites.FavoritesActivity
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.rating.RatingActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.screens.request_services.RequestServicesActivity
import sa.fenrano.screens.technician_profile.TechnicianProfileActivity
import sa.fenrano.screens.ticketDetails.TicketDetailsActivity
import sa.fenrano.utils.RequestChangesListener
import sa.fenrano.utils.RequestDraftBuilder

/**
 * Following a placed and accepted request: Request Details and the screens it leads to, Technician
 * Profile, Favourites and the push notifications, driven through the real app against the replacement
 * backend (its _test hooks act for the technician).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RequestFollowTest {
    /**
     * JUnit makes a fresh instance per test, so each test has its own Host, closed after it.
     */
    private val host = Host()
    @After fun tearDown() = host.close()

    private val requests get() = GlobalContext.get().get<RequestRepository>()
    private val users get() = GlobalContext.get().get<UserRepository>()
    /**
     * Strings from the app's resources, in its current language.
     */
    private fun s(id: Int) = host.app.getString(id)
    /** The configs as the app keeps them (loaded by Splash, in the app's language). */
    private val configs get() = runBlocking { GlobalContext.get().get<ConfigsRepository>().getCachedConfigs()!!.enums!! }
    /**
     * Top-level cancel reasons and their direct children are searched together, so a child code
     * such as technicianLate is found too; first throws when no code matches. Answers the message,
     * the text the cancel dialog shows.
     */
    private fun reason(code: String) = configs.cancellingActiveRequestReasonsAsArrayV2!!
        .flatMap { listOf(it) + it.childReasons.orEmpty() }.first { it.code == code }.message!!

    /**
     * Looks up by prettyId; a non-Success result fails on the cast.
     */
    private fun details(prettyId: Int) = runBlocking { (requests.getRequestDetails(prettyId) as Result.Success).value }

    /** Signs in and places a request, which stays pending. */
    private fun placed(method: String = "mada", images: List<String>? = null) = runBlocking {
        host.signIn()
        // Option switch/repair with quantity 2 and the description Sparks are what the Request
        // Services test reads back later.
        val body = CreateRequestBody(field = "electrical", fenranoLocation = FenranoLocation("24.72", "46.68"), paymentMethod = method,
            optionGroups = listOf(OptionGroupEstimationRequest("switch", "repair", 2)), customerDescription = "Sparks",
            images = images, shouldUseCustomerBalance = true)
        (users.createRequest(body) as Result.Success).value.let { details(it.prettyId) }
    }

    /** Technician [phone] applies to [r]; answers his id. */
    private fun apply(r: Request, phone: String = "966500000101") = details(r.prettyId!!.also {
        // The hook runs inside also, before details reads the request, so the list read afterwards
        // includes this application; its last entry is answered.
        host.hook("_test/requests/$it/apply", """{"phone":"$phone"}""")
    }).appliedTechnicians!!.last().id!!

    /** A request placed, applied to and accepted, through the app's own accept call. */
    private fun accepted(method: String = "mada", images: List<String>? = null): Request = runBlocking {
        val r = placed(method, images)
        // Unlike the payment tests' setup, anything but Success stops here. The accept call takes
        // the internal id, not the prettyId.
        check(requests.acceptTechnician(r.id!!, apply(r)) is Result.Success)
        // Re-read, so the answered Request carries the accepted state and its technician.
        details(r.prettyId!!)
    }

    /** The technician finishes and the customer confirms the receipt (cash, or fully from the wallet). */
    private fun done(method: String = "cash"): Request = runBlocking {
        val r = accepted(method)
        // Wage 50 and no parts; the receipt is then confirmed through the repository with proceed
        // and the same method, not through the screen.
        host.hook("_test/requests/${r.prettyId}/finish", """{"workersWage":50}""")
        check(requests.confirmFinishRequest(FinishRequestBody(r.id!!, "proceed", method)) is Result.Success)
        details(r.prettyId!!)
    }

    /** From the start: Splash loads the configs, Home follows an active request and opens it; another is opened by its intent. */
    private fun open(r: Request): Activity {
        host.launch()
        // Home only follows an active request, so any other status is opened by intent from
        // whatever screen is in front. The wait then needs the prettyId among the shown texts.
        if (r.status != "active") RequestDetailsActivity.show(host.front, r.id!!, r.prettyId!!)
        return host.until { it is RequestDetailsActivity && "${r.prettyId}" in texts() }
    }

    /**
     * Depth first, parent before children; null when nothing matches.
     */
    private fun find(root: View, what: (View) -> Boolean): View? = if (what(root)) root else
        (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), what) } }

    /** The texts shown in [root] (the screen in front by default), also those scrolled out of sight. */
    private fun texts(root: View = host.front.window.decorView): List<String> = if (!root.isShown) emptyList() else when (root) {
        is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view that holds [text] (in [root], the screen in front by default). */
    private fun tap(text: String, root: View = host.front.window.decorView) {
        var v = find(root) { it is TextView && it.text.toString() == text && it.isShown } ?: error("no '$text' in ${texts(root)}")
        // Climbs to the nearest ancestor with a click listener; if none has one, reaching the
        // window root ends in a failed cast.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        host.run(800)
    }

    /**
     * The latest dialog after a short run. If a new one has not appeared yet, an earlier dialog is
     * answered instead.
     */
    private fun dialog() = host.run(300).let { ShadowDialog.getLatestDialog().window!!.decorView }
    private fun <T : View> view(id: Int): T = host.front.findViewById(id)
    private fun shown(id: Int) = view<View>(id).isShown
    /**
     * last() throws NoSuchElementException when Host has recorded no external intent.
     */
    private fun external(): Intent = host.run(100).let { host.external.last() }

    @Test fun detailsShowTheRequestAndFollowItLiveToConfirmReceipt() {
        val r = accepted()
        host.launch() // Home follows the active request and opens it
        // Waiting for the technician's name makes sure the accepted request has loaded, not only
        // the screen.
        host.until { it is RequestDetailsActivity && "Khalid Al-Harbi" in texts() }
        val texts = texts()
        listOf("${r.prettyId}", s(R.string.requests_state_active), s(R.string.home_electricityLabel), s(R.string.request_details_status))
            .forEach { assertTrue(it, it in texts) }
        // An active request shows the status card, call and cancel, and neither the receipt nor
        // the rating.
        assertTrue(shown(R.id.requestStatusCard) && shown(R.id.callTechnician) && shown(R.id.cancelRequest))
        assertFalse(shown(R.id.receiptDetails) || shown(R.id.rateTechnician))
        host.hook("_test/requests/${r.prettyId}/finish", """{"workersWage":50}""") // the database stand-in tells the screen
        // Finishing alone moves the screen on to Confirm Receipt, with no tap.
        host.until { it is ConfirmReceiptActivity }
    }

    @Test fun callTechnician() {
        open(accepted())
        view<View>(R.id.callTechnician).performClick()
        // The tel: Uri carries the number of the default applying technician.
        assertEquals("tel:966500000101", external().data.toString())
    }

    @Test fun cancelWithReasonsFromTheConfigs() {
        val first = accepted()
        open(first)
        view<View>(R.id.cancelRequest).performClick()
        // technicianIssue opens a second dialog listing its children, where technicianLate
        // completes the cancel.
        tap(reason("technicianIssue"), dialog())
        tap(reason("technicianLate"), dialog())
        assertEquals(s(R.string.request_cancelled_success), ShadowToast.getTextOfLatestToast())
        assertTrue(host.front is HomeActivity)
        assertEquals("canceled", details(first.prettyId!!).status)

        val r = accepted()
        open(r)
        view<View>(R.id.cancelRequest).performClick()
        // other asks for free text in a further dialog before confirming.
        tap(reason("other"), dialog())
        val input = dialog()
        (find(input) { it is EditText } as EditText).setText("Found someone else")
        tap(s(R.string.cancel_request_confirm), input)
        assertEquals("canceled", details(r.prettyId!!).status)
    }

    @Test fun cancelToSwitchServiceCreatesANewRequest() {
        val r = accepted()
        open(r)
        host.hook("_test/fail", """{"call":"PATCH requests/cancel"}""") // the first try fails; its retry still switches
        view<View>(R.id.cancelRequest).performClick()
        tap(reason("needNewField"), dialog())
        tap(s(R.string.home_plumbingLabel), dialog())
        // Retry sits on the front screen, not in a dialog.
        tap(s(R.string.general_retry))
        host.until { it is ChooseFenranoActivity }
        assertEquals("canceled", details(r.prettyId!!).status)
        // The new request's prettyId comes in the ChooseFenrano intent; it is 0 when missing,
        // which fails the lookup.
        val next = details(host.front.intent.getIntExtra(ChooseFenranoActivity.REQUEST_PRETTY_ID_KEY, 0))
        assertEquals("plumbing" to "pending", next.field to next.status)
    }

    @Test fun acceptOrRejectThePostponement() {
        val r = accepted()
        open(r)
        GlobalContext.get().get<RequestChangesListener>().stopListening() // no live update: pulled to refresh
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is called as a pull would call it.
        fun refresh() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(view(R.id.swipeToRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh().also { host.run() }
        host.hook("_test/requests/${r.prettyId}/postpone")
        refresh()
        tap(s(R.string.general_yes), dialog())
        assertEquals(s(R.string.request_postponed_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("postponed", details(r.prettyId!!).status)

        host.hook("_test/requests/${r.prettyId}/start", "{}")
        host.hook("_test/requests/${r.prettyId}/postpone")
        refresh() // the same screen asks a second time; each answer is sent once
        tap(s(R.string.general_no), dialog())
        assertEquals(s(R.string.request_reject_postpone_successfully), ShadowToast.getTextOfLatestToast())
        assertNull(host.front.findViewById<View>(com.google.android.material.R.id.snackbar_action)) // a second answer would be refused
        // Rejecting keeps the request active and clears the technician's postponement request.
        assertEquals("active" to null, details(r.prettyId!!).let { it.status to it.workerRequestToPostponeTheRequest })
    }

    @Test fun addAndRemoveTheTechnicianFromFavourites() {
        val r = done()
        open(r)
        val switch = view<SwitchCompat>(R.id.switchAddToFavorites)
        // The technician of a finished request starts outside the favourites.
        assertFalse(switch.isChecked)
        switch.performClick()
        // host.run lets the add call finish before the list is read.
        host.run()
        assertEquals(listOf(r.technician!!.id), runBlocking { (users.getFavorites() as Result.Success).value.favorites.map { it.id } })
        switch.performClick()
        host.run()
        assertTrue(runBlocking { (users.getFavorites() as Result.Success).value.favorites.isEmpty() })
    }

    @Test fun rateTheTechnicianThenTheApp() {
        val r = done()
        open(r)
        view<View>(R.id.rateTechnician).performClick()
        host.until { it is RatingActivity }
        // Five stars and then the quick property; the submitted comment and the property come back
        // on the technician.
        tap(s(R.string.rate_5stars))
        tap(s(R.string.fenrano_details_quick))
        view<EditText>(R.id.detailsEditText).setText("Tidy work")
        tap("Submit")
        assertEquals(s(R.string.request_details_fenrano_rate_thanks), ShadowToast.getTextOfLatestToast())
        tap(s(R.string.dialog_rate_on_store_open_store), dialog())
        // The store dialog sends an external intent whose Uri ends with the app's package id.
        assertTrue(external().data.toString().endsWith("id=" + host.app.packageName))
        val technician = details(r.prettyId!!).let { assertEquals("reviewed", it.status); it.technician!! }
        assertEquals(2, technician.reviewProperties!!["quick"])
        assertEquals("Tidy work", technician.reviews!!.first().comment)
        // Back on the details, the rate button is gone once the request is reviewed.
        host.until { it is RequestDetailsActivity && !shown(R.id.rateTechnician) }
    }

    @Test fun supportTicketForAFinishedRequest() {
        val r = done("mada")
        open(r)
        view<View>(R.id.customerSupport).performClick()
        host.until { it is CreateTicketActivity }
        // The ticket is made through the repository, not the form, and the details are reopened to
        // read the changed buttons.
        runBlocking { GlobalContext.get().get<TicketsRepository>().createTicket(CreateTicketRequest(r.id!!, "Leaks again", null,
            listOf(ComplaintRequest("problemDuringTheWarrantyPeriod")), null)) }
        open(r)
        assertFalse(shown(R.id.customerSupport))
        view<View>(R.id.ticketDetails).performClick()
        host.until { it is TicketDetailsActivity }
    }

    @Test fun receiptDetailsWithInvoiceLinks() {
        val r = accepted()
        // The parts invoice URL points at the backend's media path, so the button's external
        // intent can be compared with it.
        host.hook("_test/requests/${r.prettyId}/finish", """{"workersWage":100,"partsCost":40,"partsCostInvoiceUrl":"${host.backendUrl}media/parts.pdf"}""")
        host.launch() // Home follows the request to its details, which send it to Confirm Receipt
        host.until { it is ConfirmReceiptActivity && s(R.string.request_receipt_parts_cost) in texts() }
        listOf(R.string.request_receipt_worker_wage, R.string.request_receipt_total).forEach { assertTrue(s(it) in texts()) }
        view<View>(R.id.btnPartsCostInvoice).performClick()
        assertEquals("${host.backendUrl}media/parts.pdf", external().data.toString())
        view<View>(R.id.btnExport).performClick()
        val invoice = external().data.toString()
        // The export link uses the internal id under INVOICE_HOST. removePrefix turns it into a
        // path for host.hook, and the page names the prettyId.
        assertEquals("${BuildConfig.INVOICE_HOST}requests/${r.id}/invoice", invoice)
        assertTrue(host.hook(invoice.removePrefix(host.backendUrl)).contains("Invoice #${r.prettyId}"))
    }

    @Test fun requestServicesShowsDevicesOptionsProblemAndPhotos() {
        open(accepted(images = listOf("${host.backendUrl}media/photo.png")))
        view<View>(R.id.btnMoreDetails).performClick()
        host.until { it is RequestServicesActivity }
        val texts = texts()
        // Device and option names come from the cached configs, so they match the app's language.
        // 2x is the quantity placed() sets, and each check is a substring match.
        val switch = configs.services!!.first { it.field.code == "electrical" }.optionGroups!!.first { it.device?.code == "switch" }
        listOf(switch.device!!.name!!, switch.options.first { it.code == "repair" }.name!!, "2x", "40", "Sparks").forEach { assertTrue("$it in $texts", texts.any { t -> it in t }) }
        // One image was given, so the list holds one item.
        assertEquals(1, view<RecyclerView>(R.id.rvImages).adapter!!.itemCount)
    }

    @Test fun technicianProfileRequestsTheTechnician() {
        val r = placed()
        val khalid = apply(r)
        // A second technician applies; his id is the last applied entry.
        val newcomer = apply(r, "966500000105")
        host.launch()
        TechnicianProfileActivity.show(host.front, newcomer)
        host.until { it is TechnicianProfileActivity && "Yousef Al-Otaibi" in texts() }
        TechnicianProfileActivity.show(host.front, khalid, r.id) // as Choose Technician opens it
        host.until { it is TechnicianProfileActivity && "Quick and tidy" in texts() }
        assertTrue(texts().containsAll(listOf(s(R.string.fenrano_details_positive_feedback), s(R.string.fenrano_details_reviews))))
        // With the request id given, the request button accepts Khalid for it, making the request
        // active.
        view<View>(R.id.requestBtn).performClick()
        host.run()
        assertEquals(s(R.string.active_request_details_fenrano_informed), ShadowToast.getTextOfLatestToast())
        assertEquals("active" to khalid, details(r.prettyId!!).let { it.status to it.technician?.id })
    }

    @Test fun favouritesRequestOrOpenATechnician() {
        val khalid = done().technician!!
        runBlocking { users.addTechnicianToFavorites(sa.fenrano.data.entities.AddToFavoritesRequest(khalid.id!!, true)) }
        host.launch()
        FavoritesActivity.show(host.front)
        host.until { it is FavoritesActivity && "Khalid Al-Harbi" in texts() }
        view<View>(R.id.requestBtn).performClick()
        host.run()
        tap(s(R.string.home_plumbingLabel), dialog())
        host.until { it is RequestLocationActivity }
        // RequestDraftBuilder keeps the draft as shared state: the chosen service and the
        // favourite technician.
        assertEquals("plumbing" to khalid.id, RequestDraftBuilder.serviceCode to RequestDraftBuilder.technicianId)
        // Finishing the location screen returns to Favourites, where tapping the name opens the
        // profile.
        host.front.finish()
        host.until { it is FavoritesActivity }
        tap("Khalid Al-Harbi")
        host.until { it is TechnicianProfileActivity && "Quick and tidy" in texts() }
    }

    @Test fun pushOpensTheRequestOrHome() {
        val pending = placed()
        val active = accepted()
        host.launch() // Home creates the notification channel
        // The messaging service is built directly and fed messages, with no Firebase delivery.
        val service = Robolectric.buildService(FenranoMessagingService::class.java).create().get()
        val manager = shadowOf(host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun push(r: Request?): Intent {
            // Every push carries the message text; the request JSON is added only when r is given.
            val data = mapOf("message" to "News") + (r?.let {
                mapOf("request" to """{"_id":"${it.id}","requestPrettyId":${it.prettyId},"status":"${it.status}"}""")
            } ?: emptyMap())
            // A snapshot of the notifications already posted, so the new one is the difference;
            // single fails unless exactly one was added.
            val before = manager.allNotifications.toSet()
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
            val n = (manager.allNotifications - before).single()
            assertEquals(s(R.string.default_channel) to "News", n.channelId to shadowOf(n).contentText)
            // The content intent's saved Intent shows where a tap would lead.
            return shadowOf(n.contentIntent).savedIntent
        }
        // A pending request leads to ChooseFenrano, an active one to Request Details with its
        // prettyId, and a push without a request to Home.
        assertEquals(ChooseFenranoActivity::class.java.name, push(pending).component!!.className)
        push(active).let {
            assertEquals(RequestDetailsActivity::class.java.name to active.prettyId, it.component!!.className to it.getIntExtra("request pretty id", 0))
        }
        assertEquals(HomeActivity::class.java.name, push(null).component!!.className)
    }
}
