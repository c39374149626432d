/*
 * Drives booking through its screens under Robolectric, with a shadow Geocoder so that addresses
 * depend only on the map point. Tests enter from the launcher, from a services link sent to
 * SplashActivity, or through CreateRequestActivity's own intent. They move the map through its
 * asynchronous handle and fill forms with taps that go to the nearest clickable parent. The
 * results are read from three places: the screen's texts and toasts, the RequestDraftBuilder
 * object the screens fill in along the way, and the backend's request list fetched through the
 * app's OkHttpClient. Host hooks make technicians apply, which gives Choose Technician rows and
 * dialogs to act on.
 */
package sa.fenrano.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.fenrano.R
import sa.fenrano.host.Host
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.create_request.CreateRequestActivity
import sa.fenrano.screens.estimated_cost.EstimatedCostActivity
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.options.OptionsActivity
import sa.fenrano.screens.reconditioning.ReconditioningActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.screens.request_location.RequestLocationActivity
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.screens.technician_profile.TechnicianProfileActivity
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.RequestDraftBuilder

/**
 * Booking from a service tile (location, options, estimate, reconditioning, choosing the technician) and
 * Create Request started by its own intent, against the replacement backend; its hooks act for the technicians.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BookingTest.AreaGeocoder::class], qualifiers = "w411dp-h914dp")
class BookingTest {
    /**
     * JUnit builds a fresh instance for each test, so each test has its own host, and tearDown
     * closes it.
     */
    private val host = Host()
    @After fun tearDown() = host.close()

    /** Android's geocoder over a few known places: the nearest one to a point. */
    @Implements(Geocoder::class)
    class AreaGeocoder {
        // Distance is a plain difference in degrees, which is enough to rank three places far
        // apart. From 24.7, 46.7, Olaya lies about 0.022 away and the others are degrees off, so
        // with max 1 the result is Olaya, Riyadh.
        @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            places.sortedBy { Math.hypot(it.latitude - lat, it.longitude - lng) }.take(max)
    }

    companion object {
        /**
         * Each place has a single address line of the form "name, city", which is the text the
         * location screen's address field is checked against.
         */
        private fun place(name: String, city: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            featureName = name; locality = city; latitude = lat; longitude = lng; setAddressLine(0, "$name, $city")
        }
        val places = listOf(place("Olaya", "Riyadh", 24.69, 46.68), place("Corniche", "Jeddah", 21.55, 39.15),
            place("Al Manhal", "Abha", 18.22, 42.5))
    }

    /**
     * Unlike a lookup that returns null, this throws a message listing every text under root, so a
     * missing label fails at the step that needed it. isShown also requires every ancestor to be
     * visible.
     */
    private fun find(text: String, root: View = host.front.window.decorView): View {
        fun walk(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return checkNotNull(walk(root)) { "no '$text' in ${host.texts(root)}" }
    }

    /** Taps [view] as a finger would: the nearest view that takes clicks. */
    private fun tap(view: View) {
        // When no ancestor has a click listener, checkNotNull fails the test. The 500 ms run lets
        // the click's work proceed.
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing takes the tap" }.performClick()
        host.run(500)
    }
    private fun tap(id: Int) = tap(host.front.findViewById<View>(id))
    private fun text(id: Int) = host.front.findViewById<TextView>(id).text.toString()
    /**
     * The y of the view's top in window coordinates, used to compare how views are stacked
     * vertically.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
    /**
     * Only laid-out positions have a view holder. A row off the screen makes the !! throw, which
     * is why the technician list is scrolled before its row is read.
     */
    private fun item(rv: View, position: Int) = (rv as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Throws if the latest dialog is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun str(id: Int) = host.app.getString(id)
    private fun toast(text: String) = host.until { ShadowToast.getTextOfLatestToast() == text }

    private fun map(action: (GoogleMap) -> Unit) {
        // The map fragment sits inside the first fragment of the front activity. getMapAsync calls
        // action once the map is ready, and the 300 ms run lets that call and the effects of any
        // camera move, such as the address update, come through.
        val fragment = (host.front as AppCompatActivity).supportFragmentManager.fragments.first()
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(action)
        host.run(300)
    }

    /** The customer's requests, newest first, as the backend holds them (through the app's own client). */
    private fun requests(): List<JsonObject> {
        // Pending, active and canceled cover every status these tests leave a request in.
        val url = host.backendUrl + "requests/customer?requestStatusesArray=pending,active,canceled"
        // A blocking call through the OkHttpClient registered in Koin. The body is asserted
        // non-null and parsed as JSON.
        val reply = GlobalContext.get().get<OkHttpClient>().newCall(okhttp3.Request.Builder().url(url).build()).execute()
        return JsonParser.parseString(reply.body()!!.string()).asJsonObject["requests"].asJsonArray.map { it.asJsonObject }
    }

    /** Signed in with a fix near Olaya and location granted, from the launcher (or [link]) to Request Location. */
    private fun openLocation(link: String? = null, tile: () -> View = { find(str(R.string.home_plumbingLabel)) }) {
        // The permission is granted first, so the location screen can read the last fix without
        // asking for it.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 24.7, 46.7 is nearest to Olaya of the three places, so the pin starts with "Olaya,
        // Riyadh".
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7; longitude = 46.7; time = System.currentTimeMillis() }
        @Suppress("DEPRECATION") shadowOf(host.app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        host.signIn()
        // A link enters through SplashActivity as a VIEW intent with the link as its data, the way
        // it would arrive from outside the app.
        if (link != null) host.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(host.app, SplashActivity::class.java))
        else {
            host.launch()
            host.until { it is HomeActivity }
            // The tile is passed as a lambda because it can only be found once Home is in front.
            tap(tile())
        }
        host.until { it is RequestLocationActivity }
        host.run(500)
    }

    /** From the Services tab's reconditioning banner to the created request's Choose Technician; its number. */
    private fun placeReconditioning(work: String): Int {
        // The reconditioning banner is found by its id on Home instead of by text.
        openLocation { host.front.findViewById(R.id.reconditioning) }
        tap(R.id.btnConfirmLocation)
        host.until { it is ReconditioningActivity }
        host.front.findViewById<EditText>(R.id.detailsEditText).setText(work)
        tap(R.id.btnCreateRequest)
        host.until { it is ChooseFenranoActivity }
        host.run(1000)
        // Returns 0 when the extra is missing, which then fails the later comparisons with the
        // backend's number.
        return host.front.intent.getIntExtra(ChooseFenranoActivity.REQUEST_PRETTY_ID_KEY, 0)
    }

    @Test fun pinStartsAtTheLastFixFollowsTheMapAndConfirmDraftsTheLocation() {
        openLocation { find(str(R.string.home_pavedLabel)) }
        // The camera starts on the last fix itself, not on the geocoded place.
        map { assertEquals(LatLng(24.7, 46.7), it.cameraPosition.target) }
        assertEquals("Olaya, Riyadh", text(R.id.addressDetails))
        // Al Manhal, at 18.22, 42.5, is 0.02 from 18.2, 42.5, so the address follows the map to
        // it.
        map { it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(18.2, 42.5))) }
        assertEquals("Al Manhal, Abha", text(R.id.addressDetails))
        tap(R.id.btnConfirmLocation)
        // paving has no devices to choose: straight to the estimate
        host.until { it is EstimatedCostActivity }
        // Confirming stores the pin's point and the geocoded locality as the city in the draft.
        // For paving, the draft also has prices hidden.
        assertEquals(LatLng(18.2, 42.5), RequestDraftBuilder.location)
        assertEquals("Abha", RequestDraftBuilder.city)
        assertTrue(RequestDraftBuilder.shouldHidePrices)
    }

    @Test fun searchMovesThePinAndASavedAddressBringsItBack() {
        openLocation()
        tap(find("Search for a location"))
        host.until { it is AutocompleteActivity }
        ((host.front.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as EditText).apply {
            setText("Corniche"); onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        host.until { it is RequestLocationActivity }
        host.run(300)
        assertEquals("Corniche, Jeddah", text(R.id.addressDetails))
        tap(R.id.btnSaveLocation)
        // Names the current point in the input dialog and confirms the save.
        dialog().apply { getInputField().setText("Beach flat"); getActionButton(WhichButton.POSITIVE).performClick() }
        host.run(500)
        // Moving away first makes sure it is the saved address, not the current pin, that sets the
        // text afterwards.
        map { it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(24.69, 46.68))) }
        assertEquals("Olaya, Riyadh", text(R.id.addressDetails))
        tap(R.id.btnChooseSavedAddress)
        // Saved entries read "name - address line" and are searched inside the chooser dialog's
        // own window.
        tap(find("Beach flat - Corniche, Jeddah", dialog().window!!.decorView))
        assertEquals("Corniche, Jeddah", text(R.id.addressDetails))
    }

    @Test fun optionsPickDevicesOptionsAndAPhotoThenShowTheEstimate() {
        openLocation()
        tap(R.id.btnConfirmLocation)
        host.until { it is OptionsActivity }
        host.run(500)
        val devices = host.front.findViewById<View>(R.id.rvDevices)
        tap(item(devices, 2))                                   // "others", with no option ticked
        // With only others chosen and no option ticked, Next shows the choose-service error and
        // the screen stays.
        tap(R.id.btnNext)
        assertEquals(str(R.string.error_choose_service), ShadowToast.getTextOfLatestToast())
        assertTrue(host.front is OptionsActivity)
        // Tapping others a second time unselects it before the heater and the sink are picked.
        tap(item(devices, 2))
        tap(item(devices, 1))                                   // water heater
        tap(item(devices, 0))                                   // sink: shown first, expanded; the heater folds
        val groups = host.front.findViewById<View>(R.id.rvOptionGroups)
        fun option(group: Int, option: Int) = item(item(groups, group).findViewById<View>(R.id.rvOptions), option)
        // The heater group, second in the list, starts folded while the sink's group is open.
        assertEquals(View.GONE, item(groups, 1).findViewById<View>(R.id.rvOptions).visibility)
        tap(option(0, 1).findViewById<View>(R.id.option))       // sink repair, 70
        // Ticking starts the quantity at 1, so two increases and one decrease go 1, 2, 3 and back
        // to 2.
        tap(option(0, 1).findViewById<View>(R.id.btnIncrease))
        tap(option(0, 1).findViewById<View>(R.id.btnIncrease))
        tap(option(0, 1).findViewById<View>(R.id.btnDecrease))
        assertEquals("2", option(0, 1).findViewById<TextView>(R.id.quantity).text.toString())
        // No strike-through flag on the price means the option counts toward the sum.
        assertEquals(0, option(0, 1).findViewById<TextView>(R.id.price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        tap(item(groups, 1).findViewById<View>(R.id.expand))
        tap(option(1, 0).findViewById<View>(R.id.option))       // heater inspection, 60
        host.front.findViewById<EditText>(R.id.detailsInput).setText("Leaks under the sink")
        tap(R.id.addImages)
        val photo = File(host.app.cacheDir, "sink.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The last entry in host.external is the intent the add-images tap started. Answering it
        // with the file's URI attaches the photo.
        shadowOf(host.front).receiveResult(host.external.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.until { (it.findViewById<RecyclerView>(R.id.rvImages).adapter?.itemCount ?: 0) == 1 }
        tap(R.id.btnNext)
        host.until { it is EstimatedCostActivity }
        host.until { text(R.id.estimatedCost).isNotEmpty() }
        // Sink repair at 70 × 2 = 140, plus heater inspection at 60, gives 200; VAT at 15% adds
        // 30, for 230.
        assertEquals("200.0 SAR", text(R.id.sumValue))
        assertEquals("30.0 SAR", text(R.id.vatValue))
        assertEquals("230.0 SAR", text(R.id.estimatedCost))
        // The draft holds the uploaded file's URL, and the bytes fetched from it equal the picked
        // file's bytes.
        assertTrue(URL(RequestDraftBuilder.attachments.single()).readBytes().contentEquals(photo.readBytes()))
        assertEquals("Leaks under the sink", RequestDraftBuilder.problemDetails)
    }

    @Test fun estimateTakesPromoPaymentAndWalletThenPlacesAndFollowsTheRequest() {
        // The link names the field and a promo code, and the code arrives in the estimate's promo
        // box.
        openLocation("https://fenrano.example/services?fields=plumbing&promoCode=FIX10")
        tap(R.id.btnConfirmLocation)
        host.until { it is OptionsActivity }
        host.run(500)
        tap(item(host.front.findViewById(R.id.rvDevices), 0))
        tap(item(item(host.front.findViewById(R.id.rvOptionGroups), 0).findViewById(R.id.rvOptions), 1).findViewById(R.id.option))
        // Changing the qualifiers before Next makes the estimate screen start with the smaller
        // configuration.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp")       // the estimate on a phone's screen
        tap(R.id.btnNext)
        host.until { it is EstimatedCostActivity && text(R.id.estimatedCost).isNotEmpty() }
        val promo = host.front.findViewById<FenranoEditText>(R.id.editPromoCode)
        assertEquals("FIX10", promo.getText())                  // from the link; 10% off 70
        // 10% off the 70 repair leaves 63, and 15% VAT of 9.45 makes 72.45. The figure before the
        // discount, 79.45, is that total with the 7 of discount added back.
        assertEquals("72.45 SAR", text(R.id.estimatedCost))
        assertEquals("79.45", text(R.id.estimatedCostBeforeDiscount))   // before the discount: 70 and its VAT
        // on a phone's screen the chosen line stands under the title, the costs under it
        val line = item(host.front.findViewById(R.id.rvOptionGroups), 0)
        assertTrue(top(host.front.findViewById(R.id.titleDetails)) < top(line) && top(line) + line.height <= top(host.front.findViewById(R.id.estimatedCostContainer)))
        promo.setText("NOPE")
        tap(R.id.btnPromoCode)
        toast("كود الخصم غير صحيح")                              // the server's, in the app's first language
        tap(R.id.paymentMethodContainer)
        // The payment sheet is the only child fragment of the front activity's first fragment.
        val sheet = (host.front as AppCompatActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments.single()
        tap(sheet.requireView().findViewById<View>(R.id.cashPay))
        // Choosing cash raises the no-insurance warning and shows the cash row on the estimate.
        assertEquals(str(R.string.warning_no_insurance_for_cash), dialog().view.contentLayout.findViewById<TextView>(R.id.md_text_message).text.toString())
        assertEquals(View.VISIBLE, host.front.findViewById<View>(R.id.cash).visibility)
        host.front.findViewById<SwitchCompat>(R.id.useWalletSwitch).isChecked = true   // 120 SAR in the wallet
        // The wallet covers the whole 72.45, so nothing is left to pay.
        assertEquals("0.0 SAR", text(R.id.estimatedCost))
        tap(R.id.btnCreateRequest)
        toast(str(R.string.message_request_created))
        // The newest request is the one just placed. Its payment method, its promo code and its
        // single maintenance code are checked.
        val placed = requests().first()
        assertEquals("cash", placed["paymentMethod"].asString)
        assertEquals("FIX10", placed["promoCode"].asJsonObject["code"].asString)
        assertEquals("repair", placed["maintenanceListHistory"].asJsonArray.single().asJsonObject["maintenanceCode"].asString)
        // back home, the request's live status opens its Choose Technician; the new Home may first follow
        // the services link again (it is kept until the next start) to Request Location: back from there
        host.until { if (it is RequestLocationActivity) it.onBackPressed(); it is ChooseFenranoActivity }
        assertEquals(placed["requestPrettyId"].asInt, host.front.intent.getIntExtra(ChooseFenranoActivity.REQUEST_PRETTY_ID_KEY, 0))
    }

    @Test fun reconditioningCreatesTheRequestAndOpensChooseTechnician() {
        val id = placeReconditioning("Repaint the kitchen")
        val placed = requests().first()
        assertEquals(id, placed["requestPrettyId"].asInt)
        assertEquals("reconditioning", placed["field"].asString)
        assertEquals("Repaint the kitchen", placed["fieldRequirements"].asString)
    }

    @Test fun chooseTechnicianRefreshesAsksAndOpensDetailsOnceAutoChosen() {
        val id = placeReconditioning("Kitchen")
        assertTrue(host.texts().contains("$id"))
        // The swipe's private mListener is read by reflection and called directly, running a
        // refresh without a drag gesture.
        host.front.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).let { swipe ->
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            host.run(1000)
            // After the refresh the spinner has stopped and the request number is still shown.
            assertTrue(!swipe.isRefreshing && host.texts().contains("$id"))
        }
        // two technicians apply: the live status refreshes the screen, which asks whether to choose for the customer
        listOf("966500000102", "966500000104").forEach { host.hook("_test/requests/$id/apply", """{"phone":"$it"}""") }
        host.until { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        // Confirming lets the app choose the technician. The request then turns active and its
        // details screen opens.
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        host.until { it is RequestDetailsActivity }
        assertEquals("active", requests().first { it["requestPrettyId"].asInt == id }["status"].asString)
    }

    /** A technician applies; the customer takes him from his row on Choose Technician, or from the profile the row opens. */
    private fun takeAppliedTechnician(viaProfile: Boolean) {
        val id = placeReconditioning("Kitchen")
        host.hook("_test/requests/$id/apply", """{"phone":"966500000102"}""")
        val rv = host.front.findViewById<RecyclerView>(R.id.fenranoRv)
        // Two items, the header and the applied technician's row, mean the application has
        // arrived.
        host.until { rv.adapter!!.itemCount == 2 }              // the header and his row under it
        // Scrolling first ensures position 1 has a view holder, which item needs.
        rv.scrollToPosition(1)
        host.run(300)
        if (viaProfile) {
            tap(item(rv, 1).findViewById<View>(R.id.technicianName))
            host.until { it is TechnicianProfileActivity && "Faisal Al-Qahtani" in host.texts() }
            tap(R.id.requestBtn)
        } else tap(item(rv, 1).findViewById<View>(R.id.requestBtn))
        host.until { it is RequestDetailsActivity }
        // The worker on the backend's request is the technician who applied.
        assertEquals("Faisal Al-Qahtani", requests().first { it["requestPrettyId"].asInt == id }["worker"].asJsonObject["name"].asString)
    }

    @Test fun chooseTechnicianTakesATechnicianFromTheList() = takeAppliedTechnician(viaProfile = false)

    @Test fun chooseTechnicianOpensAProfileThatRequestsTheTechnician() = takeAppliedTechnician(viaProfile = true)

    @Test fun choosingTechnicianCancelsThePendingRequest() {
        val id = placeReconditioning("Kitchen")
        // Cancelling needs the confirmation dialog's positive button, and then a success toast
        // appears.
        tap(R.id.cancelBtn)
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        toast(str(R.string.request_cancelled_success))
        assertEquals("canceled", requests().first { it["requestPrettyId"].asInt == id }["status"].asString)
    }

    @Test fun createRequestStartedByItsOwnIntentAppliesAPromoAndCreatesTheRequest() {
        host.signIn()
        // The extras give the service code and a LatLng location directly, skipping the location
        // and options screens.
        host.launch(Intent(host.app, CreateRequestActivity::class.java)
            .putExtra(CreateRequestActivity.SERVICE_CODE_KEY, "plumbing").putExtra(CreateRequestActivity.LOCATION_KEY, LatLng(24.69, 46.68)))
        host.front.findViewById<FenranoEditText>(R.id.editPromoCode).setText("PLUMB20")
        tap(R.id.btnPromoCode)
        // The promo success view becoming visible marks the code as accepted.
        host.until { it.findViewById<View>(R.id.promoSuccess).visibility == View.VISIBLE }
        tap(R.id.cashPay)
        // The screen is kept because its finishing, not what comes to the front afterwards, marks
        // that the request was created.
        val screen = host.front
        tap(R.id.btnCreateRequest)
        host.until { screen.isFinishing }
        val placed = requests().first()
        assertEquals("plumbing", placed["field"].asString)
        assertEquals("PLUMB20", placed["promoCode"].asJsonObject["code"].asString)
        assertEquals("cash", placed["paymentMethod"].asString)
    }
}
