/*
 * Drives the account screens end to end under Robolectric. Each test signs in through the shared
 * host, brings Home to its Menu tab, clicks an entry and then works the screens with view lookups,
 * clicks and real touch events. Results are checked in two places: on screen, through the texts
 * the host collects, and on the backend, through the app's repositories taken from the Koin
 * context and read with runBlocking. Backend data is prepared through those same repositories, or
 * through host hooks that act for the other side, such as a technician applying or a ticket's
 * status changing. The home field is written by menu and read afterwards, so menu must run before
 * anything that uses it.
 */
package sa.fenrano.screens

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.fenrano.R
import sa.fenrano.data.entities.AccountDetails
import sa.fenrano.data.entities.ActualInvoiceRequest
import sa.fenrano.data.entities.ComplaintRequest
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.CreateTicketRequest
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.FinishRequestBody
import sa.fenrano.data.entities.Ticket
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.host.Host
import sa.fenrano.network.Result
import sa.fenrano.screens.about.AboutActivity
import sa.fenrano.screens.create_ticket.CreateTicketActivity
import sa.fenrano.screens.edit_profile.EditProfileActivity
import sa.fenrano.screens.edit_ticket.EditTicketActivity
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.loyalty.LoyaltyActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.ticketDetails.TicketDetailsActivity
import sa.fenrano.screens.ticket_list.TicketListActivity
import sa.fenrano.utils.FenranoCheckBox
import sa.fenrano.utils.FenranoEditText

/**
 * Loyalty points, profile settings, language, notifications, about, support tickets.
 * The host starts in Arabic (the app's first-start default), so the backend's texts are Arabic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AccountTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host, and
     * tearDown closes it afterwards.
     */
    private val host = Host()
    /**
     * The Home activity that menu last brought to the Menu tab. menu compares against it to notice
     * the next screen, and the language test keeps it to tell the restarted Home apart.
     */
    private lateinit var home: Activity
    @After fun tearDown() = host.close()

    @Test fun loyaltyShowsPointsAndRedeemsAPackageAfterConfirming() {
        menu("Loyalty points")
        // Waiting on the balance text ensures the account has loaded before the screen is read.
        host.until { "1200" in host.texts() }
        assertTrue(host.texts().containsAll(listOf("Sara Ahmed", "1200")))
        assertTrue(host.texts().any { Regex("\\d\\d/\\d\\d/20\\d\\d").matches(it) }) // expiry date
        // By the toast, redeeming 500 of the 1200 points is worth 50.00. The points drop to 1200 -
        // 500 = 700 and the credits become 170, which is the 120 shown on the menu plus 50.
        click("500 points")
        click("Yes")
        host.until { it !is LoyaltyActivity }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("50.00"))
        assertEquals(700.0, account().loyaltyPoints!!, 0.0)
        assertEquals(170.0, account().credits!!, 0.0)
    }

    @Test fun customAmountIsEstimatedForAllPointsRefusedBeyondThemThenRedeemed() {
        menu("Loyalty points")
        host.until { "1200" in host.texts() }
        click("2000 points")
        host.until { dialogRoot() != null }
        var crash: Throwable? = null // on a device it would end the app
        // Exceptions thrown on the main looper surface on this thread. The handler keeps one so
        // the test can assert on it instead of stopping, and the handler is cleared again once the
        // estimate has had time to end.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        dialogRoot()!!.findViewById<EditText>(R.id.pointsCountEditText).setText("100")
        dialogRoot()!!.findViewById<View>(R.id.close).performClick() // closed while the estimate runs
        // 500 ms of looper time lets the estimate started by typing 100 come back after its dialog
        // has gone.
        host.run(500)
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(crash)
        click("2000 points")
        host.until { dialogRoot() != null }
        val points = dialogRoot()!!.findViewById<EditText>(R.id.pointsCountEditText)
        // Ticking redeem-all fills in the whole balance, 1200, which at the same rate of 10 points
        // to 1 SAR is estimated as 120.0 SAR.
        dialogRoot()!!.findViewById<FenranoCheckBox>(R.id.cbRedeemAllPoints).performClick()
        assertEquals("1200", points.text.toString())
        host.until { find("120.0 SAR") != null }
        // 5000 is more than the 1200 held, so a toast refuses it, and the Redeem click after it
        // leaves the balance unchanged.
        points.setText("5000")
        host.until { ShadowToast.getTextOfLatestToast() == "نقاطك غير كافية" } // not enough points
        click("Redeem")
        host.run(500)
        assertEquals(1200.0, account().loyaltyPoints!!, 0.0)
        // 300 points are estimated at 30.0 SAR, and redeeming them leaves 1200 - 300 = 900.
        points.setText("300")
        host.until { find("30.0 SAR") != null }
        click("Redeem")
        host.until { it !is LoyaltyActivity }
        assertEquals(900.0, account().loyaltyPoints!!, 0.0)
    }

    @Test fun partnerOfferExchangesPointsForACode() {
        menu("Loyalty points")
        host.until { "1200" in host.texts() }
        // The first partner row is clicked by position, because the test does not look for its
        // text.
        host.front.findViewById<RecyclerView>(R.id.rvPartners).getChildAt(0).performClick()
        host.until { find("Exchange points") != null }
        click("Exchange points")
        host.until { (dialogRoot()?.findViewById<TextView>(R.id.discountCode)?.text ?: "").startsWith("COFFEE-") }
        // After the code is shown, the account holds 1200 - 900 = 300 points fewer.
        assertEquals(900.0, account().loyaltyPoints!!, 0.0)
    }

    @Test fun profileIsLoadedEditedAndSaved() {
        val profile = menu("Profile")
        host.until { "sara@example.com" in host.texts() }
        val email = profile.findViewById<FenranoEditText>(R.id.email)
        // A malformed address must stop the save and show the invalid-mail error while the screen
        // stays open.
        email.setText("not-an-email")
        click(profile.getString(R.string.save))
        host.until { find(profile.getString(R.string.signup_invalidMail_error)) != null }
        email.setText("sara.ahmed@example.com")
        profile.findViewById<FenranoEditText>(R.id.fullName).setText("Sara A.")
        profile.findViewById<FenranoCheckBox>(R.id.femaleCb).performClick()
        profile.findViewById<FenranoEditText>(R.id.birthDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month 2 is March and the stored date formats
            // as 1990-03-15.
            updateDate(1990, 2, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The city field opens a list loaded from the backend. The test waits for the entry to
        // appear before clicking it, and the account then holds the city code the assertion
        // checks.
        profile.findViewById<FenranoEditText>(R.id.city).performClick()
        host.until { find("جدة") != null }
        click("جدة")
        click(profile.getString(R.string.save))
        host.until { it !is EditProfileActivity }
        assertEquals(profile.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast())
        account().run {
            assertEquals(listOf("Sara A.", "sara.ahmed@example.com", "female", "jeddah"), listOf(name, this.email, gender, city))
            // Formatting in UTC keeps the checked day from shifting with the test machine's time
            // zone.
            assertEquals("1990-03-15", SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(birthDate!!))
        }
    }

    @Test fun profileWithoutABirthDateIsSaved() {
        val profile = menu("Profile")
        host.until { "sara@example.com" in host.texts() }
        profile.findViewById<FenranoEditText>(R.id.fullName).setText("Sara A.")
        click(profile.getString(R.string.save))
        host.until { it !is EditProfileActivity }
        // When no date is picked, the saved account keeps a null birth date beside the new name.
        assertEquals("Sara A." to null, account().run { name to birthDate })
    }

    @Test fun languageChangeRestartsThroughSplashInEnglish() {
        menu("Profile")
        // The restart creates a new Home instance, so this reference lets the wait below tell the
        // new one from the old one by identity.
        val arabicHome = home
        host.until { "الرياض" in host.texts() } // Riyadh, from the configs in Arabic
        // The language picker needs a short run of the looper to show before English can be found
        // in it.
        host.front.findViewById<View>(R.id.language).performClick()
        host.run(300)
        click("English")
        // the task is cleared and the app starts again (Splash, then a new Home)
        host.until { it is HomeActivity && it !== arabicHome }
        // After the restart, the menu's amounts use Latin digits and Profile's city list comes
        // back in English.
        menuTab()
        host.until { "120.00 SAR" in host.texts() } // was ١٢٠٫٠٠
        click("Profile")
        host.until { "Riyadh" in host.texts() }
    }

    @Test fun notificationsAreSwitchedOffAndOn() {
        val profile = menu("Profile")
        val switch = profile.findViewById<SwitchCompat>(R.id.notificationsSwitch)
        // Each click starts a change on the backend. The test takes the switch being visible again
        // as the sign that a change has ended before it reads generalNotify from the account.
        switch.performClick()
        host.run(500)
        switch.performClick()
        host.until { switch.visibility == View.VISIBLE }
        assertFalse(account().generalNotify!!)
        switch.performClick()
        host.until { switch.visibility == View.VISIBLE }
        assertTrue(account().generalNotify!!)
    }

    @Test fun aboutOpensFromTheMenuWithItsContent() {
        menu("About us")
        host.until { it is AboutActivity }
        // Once loaded, the about screen holds exactly one text.
        assertEquals(listOf("Fenrano"), host.texts())
    }

    @Test fun ticketListRefreshesAndOpensATicketWithItsComplaintsAndProcedures() {
        val tickets = menu("Tickets")
        // The list starts empty. The ticket is then created behind the screen, so only a refresh
        // can show it.
        host.until { find("You have no tickets yet") != null }
        val ticket = ticket()
        // The hook moves the ticket to being solved and ties a procedure to its "other" complaint.
        host.hook("_test/tickets/${ticket.id}/status", """{"code":"solving","procedure":"Technician called back","complaint":"other"}""")
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection and calling onRefresh runs what a pull-down would run, without a drag
        // gesture.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(tickets.findViewById(R.id.swipeToRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        host.until { find("#${ticket.prettyId}") != null }
        assertNull(find("You have no tickets yet"))
        click("#${ticket.prettyId}")
        host.until { it is TicketDetailsActivity && find("Technician called back") != null }
        // status "being solved", the two complaints "technician was late" and "other"
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("${ticket.prettyId}", "قيد الحل", "Came two hours late", "100.0",
            "Complaint: تأخر الفني", "Complaint: أخرى")))
        assertEquals(1, host.texts().count { it == "Technician called back" }) // on its own complaint only
    }

    /**
     * A shorter, denser screen than the class default, so parts of the form can fall below the
     * window and tap has to scroll them into view.
     */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun ticketIsCreatedFromAFinishedRequestWithAPhoto() {
        host.signIn()
        val request = finishedRequest()
        host.launch(RequestDetailsActivity.buildIntent(host.app, request.first, request.second))
        // The test waits for the support button to become visible on the finished request's
        // details before clicking it.
        host.until { it.findViewById<View>(R.id.customerSupport)?.visibility == View.VISIBLE }.findViewById<View>(R.id.customerSupport).performClick()
        // Eleven reason rows mean the complaint reasons have loaded.
        val create = host.until { it is CreateTicketActivity && reasons(it).childCount == 11 }
        // Saving with no reason picked must stop with the reasons message and leave the form open.
        tap("Save ticket")
        host.until { find("Choose the complaint reasons") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the message leaves the screen's bottom after its time
        reasons(create).getChildAt(3).findViewById<View>(R.id.reason).performClick() // technician was late
        create.findViewById<TextInputEditText>(R.id.detailsInput).setText("Came two hours late")
        // A total of 80 and parts of 15 come back on the ticket as workerWage 80.0 and partsCost
        // 15.0.
        create.findViewById<FenranoEditText>(R.id.totalValue).setText("80")
        create.findViewById<FenranoEditText>(R.id.partsCostValue).setText("15")
        attachPhoto(create)
        tap("Save ticket")
        host.until { it is TicketDetailsActivity && find("Came two hours late") != null }
        val ticket = tickets().single()
        assertEquals(listOf("TechnicalLag"), ticket.complaints!!.map { it.complainName!!.code })
        assertEquals(listOf(80.0, 15.0), listOf(ticket.actualInvoice!!.workerWage, ticket.actualInvoice!!.partsCost))
        // The picked file is uploaded, so the ticket keeps a URL under the backend's storage path
        // instead of the local file.
        assertTrue(ticket.images!!.single().startsWith(host.backendUrl + "storage/"))
    }

    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun ticketIsEditedThenDeleted() {
        host.signIn()
        val ticket = ticket()
        // Only the status is set here, before the list is opened, so the ticket is shown with its
        // status but no procedure.
        host.hook("_test/tickets/${ticket.id}/status", """{"code":"solving"}""")
        // The test has already signed in above to prepare the ticket, so menu skips signing in
        // again.
        menu("Tickets", signIn = false)
        host.until { find("#${ticket.prettyId}") != null }
        click("#${ticket.prettyId}")
        host.until { find("Edit") != null }
        click("Edit")
        val edit = host.until { it is EditTicketActivity && find("Came two hours late") != null }
        host.until { reasons(edit).childCount == 11 }
        // The ticket was made with TechnicalLag and other. After these two clicks it keeps
        // TechnicalLag and gains technicalDeal, and the saved list follows row order.
        reasons(edit).getChildAt(10).findViewById<View>(R.id.reason).performClick() // other: off
        reasons(edit).getChildAt(0).findViewById<View>(R.id.reason).performClick() // technician's dealing: on
        // Removing the only image empties the list before a new photo is added, so the saved
        // ticket has exactly one image.
        edit.findViewById<RecyclerView>(R.id.rvImages).getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        host.until { edit.findViewById<RecyclerView>(R.id.rvImages).childCount == 0 }
        attachPhoto(edit)
        edit.findViewById<TextInputEditText>(R.id.detailsInput).setText("Late and rude")
        // The wage of 100 stays from the ticket's creation; only the parts cost changes, to 20.
        edit.findViewById<FenranoEditText>(R.id.partsCostValue).setText("20")
        tap("Save ticket")
        host.until { it is TicketDetailsActivity && find("Late and rude") != null }
        tickets().single().run {
            assertEquals(listOf("technicalDeal", "TechnicalLag"), complaints!!.map { it.complainName!!.code })
            assertEquals(listOf(100.0, 20.0), listOf(actualInvoice!!.workerWage, actualInvoice!!.partsCost))
            assertTrue(images!!.single().startsWith(host.backendUrl + "storage/"))
        }
        click("Edit")
        host.until { it is EditTicketActivity }
        // Deleting from the edit screen returns to the details screen and leaves the customer with
        // no tickets.
        tap("Delete ticket")
        host.until { it is TicketDetailsActivity }
        assertEquals(emptyList<Ticket>(), tickets())
    }

    /** Scrolls [text]'s view onto the screen, as its form lets a finger do, and touches its centre there. */
    private fun tap(text: String) {
        val view = find(text) ?: error("no \"$text\" in ${host.texts()}")
        // Passing immediate as true asks every scrolling parent to bring the whole view into the
        // window without animation.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        host.run(200)
        // Window coordinates are what the decor view expects. The touch lands at the view's centre
        // after the scroll, and whatever is drawn on top at that point receives it.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // A DOWN followed by an UP at the same point, with no move between them, counts as a click
        // for standard views.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) host.front.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        host.run(200)
    }

    private fun reasons(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvReasons)

    /** Picks a photo for [screen] through the image chooser it starts. */
    private fun attachPhoto(screen: Activity) {
        // The row count before the pick lets the wait below detect exactly one added photo.
        val count = screen.findViewById<RecyclerView>(R.id.rvImages).childCount
        screen.findViewById<View>(R.id.addImages).performClick()
        // The add button starts a chooser for a result. Robolectric records that intent, and the
        // test reads it back so it can answer it.
        val chooser = shadowOf(screen).peekNextStartedActivityForResult().intent
        val photo = File(host.app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Returning RESULT_OK with the file's URI as data is how the screen receives the picked
        // photo.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.until { screen.findViewById<RecyclerView>(R.id.rvImages).childCount == count + 1 }
    }

    /** A request of the signed-in customer, done and paid from the wallet by card, as (id, prettyId). */
    private fun finishedRequest(): Pair<String, Int> = runBlocking {
        val users = GlobalContext.get().get<UserRepository>()
        val requests = GlobalContext.get().get<RequestRepository>()
        // The request is created through the repository as the signed-in user. The cast throws if
        // the call fails, which ends the test there.
        val created = (users.createRequest(CreateRequestBody("plumbing", fenranoLocation = FenranoLocation("24.7136", "46.6753"),
            paymentMethod = "mada", shouldUseCustomerBalance = true)) as Result.Success).value
        val applied = host.hook("_test/requests/${created.prettyId}/apply", """{"phone":"966500000101"}""")
        // The hook's reply lists the applied workers, and the first one's _id is the technician
        // accepted next.
        val technician = JsonParser.parseString(applied).asJsonObject["appliedWorkersDetails"].asJsonArray[0].asJsonObject["_id"].asString
        assertTrue(requests.acceptTechnician(created.id, technician) is Result.Success)
        // The finish hook sets the wage to 100, the same wage the tickets carry.
        host.hook("_test/requests/${created.prettyId}/finish", """{"workersWage":100}""")
        assertTrue(requests.confirmFinishRequest(FinishRequestBody(created.id, "proceed", "mada")) is Result.Success)
        created.id to created.prettyId
    }

    /** A ticket on a finished request, with two complaints, a text, a photo and the wage. */
    private fun ticket(): Ticket = runBlocking {
        // The ticket carries TechnicalLag and other, a wage of 100 and no parts cost, and its
        // single image URL lies under the backend's storage path.
        val request = finishedRequest()
        (GlobalContext.get().get<TicketsRepository>().createTicket(CreateTicketRequest(request.first, "Came two hours late",
            listOf(host.backendUrl + "storage/o/none"), listOf(ComplaintRequest("TechnicalLag"), ComplaintRequest("other")),
            ActualInvoiceRequest(100.0, null))) as Result.Success).value
    }

    /**
     * A failed call ends the test with a ClassCastException instead of returning an empty list.
     */
    private fun tickets(): List<Ticket> = runBlocking {
        (GlobalContext.get().get<TicketsRepository>().getTickets() as Result.Success).value.tickets
    }

    /** Signed in, the Menu tab of Home; clicks [item] there. */
    private fun menu(item: String, signIn: Boolean = true): Activity {
        // Tests that sign in earlier to prepare data pass false here.
        if (signIn) host.signIn()
        host.launch()
        home = menuTab()
        host.until { find(item) != null }
        click(item)
        // The first front activity other than home is the screen the clicked entry opened, and it
        // becomes the caller's handle.
        return host.until { it !== home }
    }

    /** Taps Home's Menu tab (again, until it shows). */
    private fun menuTab() = host.until {
        // Selecting the tab on every check repeats the tap until the menu list exists. The value
        // returned is the Home activity that passed the check.
        it is HomeActivity && it.findViewById<BottomNavigationView>(R.id.bottomNavigation).apply { selectedItemId = R.id.menu }
            .let { _ -> it.findViewById<View>(R.id.rvMenuItems) != null }
    }

    /**
     * getAccountDetails gives a Flow, and last waits for it to complete and keeps only its final
     * emission. A failure result makes the cast throw.
     */
    private fun account(): AccountDetails = runBlocking {
        (GlobalContext.get().get<UserRepository>().getAccountDetails().last() as Result.Success).value
    }

    /**
     * Only a dialog that is still showing counts; a dismissed one gives null.
     */
    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /**
     * A depth-first search by exact text, in which a view that is not visible hides its whole
     * subtree.
     */
    private fun View.find(text: String): View? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /**
     * The open dialog is searched first, so a label inside it wins over the same label on the
     * screen behind it.
     */
    private fun find(text: String): View? = (dialogRoot()?.find(text)) ?: host.front.window.decorView.find(text)

    private fun click(text: String) {
        var view: View? = find(text) ?: error("no \"$text\" in ${host.texts()}")
        // Labels are often TextViews without listeners. Climbing to the nearest ancestor with a
        // click listener reaches the row or button that handles the click. If no ancestor has one,
        // view ends as null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        host.run(200)
    }
}
