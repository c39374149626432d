/*
 * Drives the customer's payment flows end to end through the real app under Robolectric. It covers
 * accepting or rejecting the invoice, cash, the STC Pay number and OTP screens, online pages in
 * the internal browser, wallet top-ups and gifts. Each test builds its starting state through the
 * Koin-provided repositories and Host's _test hooks, then taps views through the small click
 * helpers and reads results back from the repositories. The helpers all act on Host's front
 * activity, so each must run after its screen is in front, which the host.until waits ensure.
 * host.run after every tap lets the app's queued work settle before the next read.
 */
package sa.fenrano.screens

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import sa.fenrano.R
import sa.fenrano.data.entities.CreateRequestBody
import sa.fenrano.data.entities.FenranoLocation
import sa.fenrano.data.entities.Request
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.host.Host
import sa.fenrano.network.Result
import sa.fenrano.screens.confirm_receipt.ConfirmReceiptActivity
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.internal_browser.InternalBrowserActivity
import sa.fenrano.screens.rating.RatingActivity
import sa.fenrano.screens.send_gift.SendGiftActivity
import sa.fenrano.screens.stc_pay.StcPayActivity
import sa.fenrano.screens.stc_pay_confirmation.StcPayConfirmationActivity
import sa.fenrano.screens.wallet.WalletActivity
import sa.fenrano.utils.FenranoCheckBox
import sa.fenrano.utils.FenranoEditText
import sa.fenrano.utils.PaymentMethodView

/** Confirm receipt, STC Pay, online payment pages, wallet, send gift. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PayingTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Host, closed by
     * tearDown afterwards.
     */
    private val host = Host()
    @After fun tearDown() = host.close()

    @Test fun confirmReceiptShowsTheInvoiceAndPreselectsTheRequestMethod() {
        val id = finishedRequest("tamara")
        openReceipt(id)
        // The invoice is wage 100 plus parts 50, so 150 × 1.15 = 172.5, shown as 172.50.
        assertTrue(host.texts().toString(), money(172.5) in host.texts())
        click(R.id.acceptReceipt)
        // The request was created with tamara, so the sheet opens with only tamaraPay checked; the
        // list follows the order of the ids.
        assertEquals(listOf(false, false, true, false), listOf(R.id.stcPay, R.id.madaPay, R.id.tamaraPay, R.id.cashPay)
            .map { sheet().findViewById<PaymentMethodView>(it).isCheckBoxSelected })
    }

    @Test fun rejectTheInvoiceThenPayCashAfterTheNoInsuranceWarning() {
        val id = finishedRequest("mada")
        openReceipt(id)
        click(R.id.rejectReceipt)
        // Rejecting leaves Confirm Receipt, and the last entry of the payment statuses records the
        // rejection.
        host.until { it !is ConfirmReceiptActivity }
        assertEquals("rejected", request(id).paymentStatuses!!.last().status)

        // The technician finishes again: the app, following the request, opens the new invoice.
        host.hook("_test/requests/$id/finish", """{"workersWage":100,"partsCost":50}""")
        receiptShown()
        choose(R.id.cashPay)
        // Choosing cash first shows a warning dialog, and only its positive button goes on to
        // Rating.
        val warning = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(host.texts(warning.window!!.decorView).contains(host.app.getString(R.string.warning_title)))
        warning.getActionButton(WhichButton.POSITIVE).performClick()
        host.until { it is RatingActivity }
        assertEquals("done" to "cash", request(id).let { it.status to it.paymentMethod })
    }

    @Test fun payOnlineByTamaraAndMadaInTheInternalBrowser() {
        val id = finishedRequest("mada")
        openReceipt(id)
        choose(R.id.tamaraPay)
        // The unpaid page posts status=failed: the app returns to Confirm Receipt with the general
        // error toast, and the request stays active.
        assertTrue(payPage(paid = false).contains("/tamara/form"))
        host.until { it is ConfirmReceiptActivity }
        assertEquals(host.app.getString(R.string.general_error), ShadowToast.getTextOfLatestToast())
        assertEquals("active", request(id).status)

        // On the same receipt, now paid by mada, the request ends done with paid as its last
        // payment status.
        choose(R.id.madaPay)
        payPage(paid = true)
        host.until { it is RatingActivity }
        assertEquals(listOf("done", "mada", "paid"), request(id).let { listOf(it.status, it.paymentMethod, it.paymentStatuses!!.last().status) })
    }

    @Test fun payWithStcPayByAnotherNumberThroughTheOtpScreen() {
        val id = finishedRequest("stcpay")
        openReceipt(id)
        choose(R.id.stcPay)
        val stc = host.until { it is StcPayActivity }
        val phone = stc.findViewById<FenranoEditText>(R.id.phoneNumber)
        // The number field starts with the signed-in customer's number without the 966 prefix.
        assertEquals("500000001", phone.getText())
        stc.findViewById<FenranoCheckBox>(R.id.payWithDifferentNumberCheckbox).performClick()
        // With the other-number box ticked, an empty number is refused by toast before any OTP
        // screen opens.
        phone.setText("")
        // Each send button is looked up inside its own screen and clicked through its child with
        // id text.
        click(R.id.text, stc.findViewById(R.id.sendButton))
        assertEquals(host.app.getString(R.string.login_wrongMobileNumber_error), ShadowToast.getTextOfLatestToast())
        phone.setText("500000002")
        click(R.id.text, stc.findViewById(R.id.sendButton))

        val otp = host.until { it is StcPayConfirmationActivity }
        // An empty PIN is refused; the real code is then read for 966500000002, the number typed
        // above with 966 in front.
        click(R.id.text, otp.findViewById(R.id.sendButton))
        assertEquals(host.app.getString(R.string.codeAuthentication_invalidCode), ShadowToast.getTextOfLatestToast())
        otp.findViewById<EditText>(R.id.pinCode).setText(code("966500000002"))
        click(R.id.text, otp.findViewById(R.id.sendButton))
        host.until { it is RatingActivity }
        assertEquals("done" to "stcpay", request(id).let { it.status to it.paymentMethod })
    }

    @Test fun aDonationIsAddedToTheOnlinePaymentAndRefusedWithCash() {
        val id = finishedRequest("mada")
        openReceipt(id)
        // The 10 SAR donation raises the total from 172.5 to 182.5. Cash is refused while a
        // donation is chosen, and the error dialog is dismissed so mada can be picked instead.
        click(R.id.buttonDonation10SAR)
        choose(R.id.cashPay)
        val refused = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(host.texts(refused.window!!.decorView).contains(host.app.getString(R.string.error_donation_with_cash)))
        refused.dismiss()

        choose(R.id.madaPay)
        payPage(paid = true)
        host.until { it is RatingActivity }
        assertEquals("done" to 182.5, request(id).let { it.status to it.totalAfterDiscount })
    }

    @Test fun walletShowsBalanceAndTopsUpByVoucherCardAndStcPay() {
        home()
        tab(R.id.menu)
        clickText(host.app.getString(R.string.settings_wallet))
        // Balances are compared as two-decimal strings: 120, then 170 after the WELCOME50 voucher,
        // 200 after 30 by mada, and 220 after 20 by STC Pay.
        val wallet = host.until { it is WalletActivity && balance() == money(120.0) }
        click(R.id.btnRechargeWithVoucher)
        // An empty voucher sets the field's error instead of topping up.
        assertEquals(host.app.getString(R.string.error_empty_voucher), wallet.findViewById<EditText>(R.id.editVoucher).error)
        wallet.findViewById<EditText>(R.id.editVoucher).setText("WELCOME50")
        click(R.id.btnRechargeWithVoucher)
        host.until { balance() == money(170.0) }

        wallet.findViewById<EditText>(R.id.editAmount).setText("30")
        click(R.id.btnRecharge)
        // An amount with no payment method chosen is refused by toast.
        assertEquals(host.app.getString(R.string.error_unselected_payment_method), ShadowToast.getTextOfLatestToast())
        click(R.id.madaPay)
        click(R.id.btnRecharge)
        payPage(paid = true)
        host.until { it is WalletActivity && balance() == money(200.0) }

        wallet.findViewById<EditText>(R.id.editAmount).setText("20")
        click(R.id.stcPay)
        click(R.id.btnRecharge)
        val stc = host.until { it is StcPayActivity }
        // The STC Pay screen is sent with its prefilled number, so the OTP is read for the
        // signed-in 966500000001.
        click(R.id.text, stc.findViewById(R.id.sendButton))
        val otp = host.until { it is StcPayConfirmationActivity }
        otp.findViewById<EditText>(R.id.pinCode).setText(code("966500000001"))
        click(R.id.text, otp.findViewById(R.id.sendButton))
        host.until { it is WalletActivity && balance() == money(220.0) }
    }

    @Test fun sendAGiftToAPickedContact() {
        // Registers Contacts under the contacts authority, so the Uri that pickContact hands back
        // resolves to its rows.
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        home()
        tab(R.id.menu)
        clickText(host.app.getString(R.string.settings_send_gift))
        host.until { it is SendGiftActivity }
        // Row 2 is Ali Hassan. The first send is refused because no amount is chosen yet.
        pickContact(2)
        click(R.id.btnSendGift)
        assertEquals(host.app.getString(R.string.error_select_gift_amount), ShadowToast.getTextOfLatestToast())
        (host.front.findViewById<RecyclerView>(R.id.rvAmounts)).getChildAt(2).performClick()
        host.front.findViewById<EditText>(R.id.etMessage).setText("Enjoy")
        click(R.id.btnSendGift)
        // The backend's answer, in the app's language: the picked number is no customer.
        host.until { ShadowToast.getTextOfLatestToast() in setOf("No customer with this number", "لا يوجد عميل بهذا الرقم") }

        // Row 1, Nora Saleh, carries the number of customer 966500000002, so this time the gift
        // goes through and Home follows.
        pickContact(1)
        assertTrue(host.texts().containsAll(listOf("Nora Saleh", "+966 50 000 0002")))
        click(R.id.btnSendGift)
        host.until { it is HomeActivity }
        assertEquals(host.app.getString(R.string.gift_sent_success), ShadowToast.getTextOfLatestToast())
        assertTrue(host.hook("_test/users?phone=966500000002").contains("\"giftMessages\":[\"Enjoy\"]"))
        // The sender's credits are read afresh through the repository's flow, taking its last
        // emission.
        assertEquals(70.0, runBlocking { (koin.get<UserRepository>().getAccountDetails().last() as Result.Success).value.credits!! }, 0.001)
    }

    /** The phone's contacts as the contact picker's result Uri reads them: content://com.android.contacts/data/<row>. */
    class Contacts : ContentProvider() {
        private val rows = listOf("Nora Saleh" to "+966 50 000 0002", "Ali Hassan" to "+966 55 123 4567")
        /**
         * Projection, selection and order are ignored: every query answers a one-row cursor with
         * the number column first, then the display name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)).apply {
                rows[uri.lastPathSegment!!.toInt() - 1].let { addRow(arrayOf(it.second, it.first)) }
            }
        /**
         * Only queries are served; inserts, updates and deletes change nothing and report no rows.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * A getter rather than a stored value, so the Koin context is looked up at each use and not
     * once when the test instance is built.
     */
    private val koin get() = GlobalContext.get()

    /** Signed in, the app started from its launcher: Home. */
    private fun home() {
        host.signIn()
        host.launch()
        host.until { it is HomeActivity }
    }

    private fun tab(id: Int) {
        // Setting selectedItemId behaves like tapping the item, so the app's own navigation
        // listener runs.
        host.front.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        host.run(500)
    }

    /** A request of the signed-in customer that a technician took and finished: wage 100, parts 50, 15% VAT. */
    private fun finishedRequest(method: String): Int = runBlocking {
        host.signIn()
        val created = koin.get<UserRepository>().createRequest(CreateRequestBody("electrical",
            fenranoLocation = FenranoLocation("24.71", "46.67"), paymentMethod = method)) as Result.Success
        // Two ids: prettyId addresses the _test hooks and getRequestDetails, while id is the one
        // acceptTechnician takes.
        val id = created.value.prettyId
        val applied = JsonParser.parseString(host.hook("_test/requests/$id/apply", """{"phone":"966500000101"}""")).asJsonObject
        // The technician's id is read from the hook's answer, as the first applied worker.
        val technician = applied["appliedWorkersDetails"].asJsonArray[0].asJsonObject["_id"].asString
        // Only a GenericError stops the setup, with check throwing IllegalStateException; other
        // results go on.
        check(koin.get<RequestRepository>().acceptTechnician(created.value.id, technician) !is Result.GenericError)
        host.hook("_test/requests/$id/finish", """{"workersWage":100,"partsCost":50}""")
        // Answers the prettyId, which request() and openReceipt() expect.
        id
    }

    /**
     * Reads by prettyId; any result other than Success fails on the cast.
     */
    private fun request(id: Int): Request = runBlocking { (koin.get<RequestRepository>().getRequestDetails(id) as Result.Success).value }

    /**
     * The OTP the backend issued for the full number with 966, read from the _test hook's JSON.
     */
    private fun code(phone: String) = JsonParser.parseString(host.hook("_test/otp?phone=$phone")).asJsonObject["code"].asString

    /** From the launcher: Home follows the active request, whose invoice waits, and opens Confirm Receipt. */
    private fun openReceipt(id: Int) {
        host.launch()
        receiptShown()
        assertTrue(host.texts().contains("$id"))
    }

    /**
     * Waits up to 30000 (in Host.until's units) until Confirm Receipt is in front with its
     * scrollView shown, not merely in front.
     */
    private fun receiptShown() = host.until(30000) { it is ConfirmReceiptActivity && it.findViewById<View>(R.id.scrollView).isShown }

    /**
     * Two decimals in the default locale: 172.5 gives 172.50.
     */
    private fun money(v: Double) = "%.2f".format(v)

    /**
     * The payment sheet is found in the child fragment manager of the activity's first fragment,
     * under the tag ChoosePaymentBottomSheet. The !! fails when the sheet is not shown.
     */
    private fun sheet(): View = (host.front as FragmentActivity).supportFragmentManager.fragments[0]
        .childFragmentManager.findFragmentByTag("ChoosePaymentBottomSheet")!!.requireView()

    /** Accepts the invoice and picks [method] on the payment sheet. */
    private fun choose(method: Int) {
        // Accepting the invoice is what opens the sheet.
        click(R.id.acceptReceipt)
        sheet().findViewById<View>(method).performClick()
        host.run(500)
    }

    private fun browserPage(): String {
        val browser = host.until { it is InternalBrowserActivity }
        // The URL the app last loaded into the WebView, as the Robolectric shadow records it.
        return shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    /**
     * Plays the internal browser's payment page as the WebView would: the form page finishes, the
     * customer pays (or not) on it, the page redirects to its return URL, which finishes. Answers the form's URL.
     */
    private fun payPage(paid: Boolean): String {
        val url = browserPage()
        val web = host.front.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(web).webViewClient
        // The app's own WebViewClient is fed the page events; nothing is rendered.
        client.onPageFinished(web, url)
        // The form URL is posted to directly with redirects off, so its Location header gives the
        // return URL the page would go to.
        val post = URL(url).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("status=${if (paid) "paid" else "failed"}".toByteArray()) }
        // If the Location header is missing, onPageFinished receives null.
        client.onPageFinished(web, post.getHeaderField("Location"))
        host.run(500)
        return url
    }

    /** Hands the contact picker's result (row [row] of [Contacts]) back to Send Gift. */
    private fun pickContact(row: Int) {
        val gift = host.front
        gift.findViewById<View>(R.id.btnChooseReceiver).performClick()
        // The button must have started an activity for result; the shadow hands back that intent
        // and its request code.
        val pick = shadowOf(gift).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result is delivered as the picker would deliver it, with a data Uri that Contacts
        // resolves.
        shadowOf(gift).callOnActivityResult(pick.requestCode, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.contacts/data/$row")))
        host.run(500)
    }

    /**
     * If the front screen has no balance view, this gives the string null instead of throwing, so
     * until conditions simply stay false.
     */
    private fun balance() = host.front.findViewById<TextView>(R.id.balance)?.text.toString()

    /**
     * root narrows the id lookup, so an id like text is found within a given button instead of
     * anywhere in the window.
     */
    private fun click(id: Int, root: View = host.front.window.decorView) {
        root.findViewById<View>(id).performClick()
        host.run(500)
    }

    /** Clicks the shown text [text] (its nearest clickable ancestor). */
    private fun clickText(text: String) {
        // Depth first: the first shown TextView whose text equals text exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(host.front.window.decorView) ?: error("no \"$text\" in ${host.texts()}")
        // If no ancestor is clickable, the climb reaches the decor view's parent, which is not a
        // View, and the cast throws.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        host.run(500)
    }
}
