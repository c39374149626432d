package sa.fenrano.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.flow.toList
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
import sa.fenrano.data.ads.AdsRepository
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.entities.*
import sa.fenrano.data.requests.RequestRepository
import sa.fenrano.data.tickets.TicketsRepository
import sa.fenrano.data.user.UserCache
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.network.networkModule
import sa.fenrano.screens.splash.SplashActivity
import sa.fenrano.stubs.backend.Backend
import sa.fenrano.utils.PaymentIntent

/**
 * The data layer's repositories, through the app's real Koin modules (Retrofit, AuthInterceptor, caches),
 * against the replacement backend; the _test hooks act for the technician app and the SMS gateway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest : KoinComponent {

    private val users: UserRepository by inject()
    private val requests: RequestRepository by inject()
    private val configs: ConfigsRepository by inject()
    private val tickets: TicketsRepository by inject()
    private val location = FenranoLocation("24.72", "46.68")

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModule, dataModule, coroutinesModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T> Result<T>.ok(): T = (this as? Result.Success)?.value ?: throw AssertionError("expected success, got $this")

    private fun hook(path: String, body: String? = null) = (URL(Backend.base + path).openConnection() as HttpURLConnection).run {
        if (body != null) {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
        }
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun otp(phone: String) = hook("_test/otp?phone=$phone")["code"].asString

    private suspend fun signIn(phone: String = "96655" + Random.nextInt(1000000, 9999999)): String {
        if (users.login(phone) is Result.GenericError) users.signup(phone, "Test Customer", "t@example.com", "1990/01/31", "male", "riyadh", null).ok()
        users.login(phone)
        users.verifyLoginPin(phone, otp(phone)).ok()
        return phone
    }

    private suspend fun newRequest(field: String, payment: String, workerId: String? = null): CreateRequestResponse {
        val service = configs.getConfigs().ok().enums!!.services!!.first { it.field.code == field }
        val group = service.optionGroups!!.first()
        val lines = listOf(OptionGroupEstimationRequest(group.device!!.code, group.options.first().code, 2))
        return users.createRequest(CreateRequestBody(field, fenranoLocation = location, paymentMethod = payment,
            technicianId = workerId, optionGroups = lines)).ok()
    }

    private suspend fun details(prettyId: Int) = requests.getRequestDetails(prettyId).ok()

    @Test
    fun signsInWithOneTimeCodeThenSendsTheStoredToken() = runBlocking {
        assertEquals(404, (users.login("966512340000") as Result.GenericError).code)
        val phone = "96655" + Random.nextInt(1000000, 9999999)
        users.signup(phone, "Test Customer", "t@example.com", "1990/01/31", "male", "riyadh", null).ok()
        assertEquals(409, (users.signup(phone, "Again", "a@example.com", null, null, null, null) as Result.GenericError).code)
        users.login(phone).ok()
        assertEquals(Result.GenericError(400, "Wrong code"), users.verifyLoginPin(phone, "x" + otp(phone)))
        assertNull(users.getLoggedInUserToken())

        val login = users.verifyLoginPin(phone, otp(phone)).ok()
        assertEquals(login.token, users.getLoggedInUserToken())
        assertEquals(phone, users.getLoggedInUser()?.username)
        val account = users.getAccountDetails().toList().last().ok()
        assertEquals(phone to "Test Customer", account.username to account.name)
        assertEquals(account, users.getCachedAccountDetails())
    }

    @Test
    fun requestGoesFromPendingThroughPostponementToReviewed() = runBlocking {
        signIn()
        val service = configs.getConfigs().ok().enums!!.services!!.first { it.field.code == "plumbing" }
        val option = service.optionGroups!!.first().options.first()
        val lines = listOf(OptionGroupEstimationRequest(service.optionGroups!!.first().device!!.code, option.code, 2))
        val estimate = requests.getCostEstimation(GetCostEstimationRequest("plumbing", null, location, lines)).ok().calculatedCost
        assertEquals(2 * option.cost!!.toFloat(), estimate.subTotal)
        assertEquals(estimate.subTotal + estimate.vat.toFloat(), estimate.total)

        val created = users.createRequest(CreateRequestBody("plumbing", fenranoLocation = location, paymentMethod = "cash",
            optionGroups = lines)).ok()
        assertEquals("pending", requests.getRequests("active,pending").ok().requests.single().status)
        hook("_test/requests/${created.prettyId}/apply", """{"phone":"966500000101"}""")
        val technician = details(created.prettyId).appliedTechnicians!!.single()
        requests.acceptTechnician(created.id, technician.id!!).ok()
        assertEquals(technician.id, details(created.prettyId).technician?.id)

        hook("_test/requests/${created.prettyId}/postpone", "")
        assertEquals("postponed", details(created.prettyId).workerRequestToPostponeTheRequest?.requestStatus)
        requests.confirmPostponeRequest(created.id, true).ok()
        assertEquals("postponed", details(created.prettyId).status)
        hook("_test/requests/${created.prettyId}/start", "")
        hook("_test/requests/${created.prettyId}/finish", """{"workersWage":100,"partsCost":20}""")
        val invoiced = details(created.prettyId)
        assertEquals(PaymentStatus.Requested, invoiced.paymentStatuses!!.last())
        assertEquals(138.0, invoiced.totalAfterDiscount!!, 0.001)

        requests.confirmFinishRequest(FinishRequestBody(created.id, PaymentStatus.Accepted.status, PaymentMethod.CASH.key)).ok()
        assertEquals("done", details(created.prettyId).status)
        users.reviewTechnician(ReviewTechnicianRequest(created.id, technician.id!!, "5", listOf("quick"), "Tidy work")).ok()
        assertEquals("reviewed", requests.getRequests("done,reviewed,canceled,timed-out").ok().requests.single().status)
        assertEquals("Tidy work", users.getTechnicianDetails(technician.id!!).ok().reviews!!.first().comment)
    }

    @Test
    fun autoChosenTechnicianStartsAndARequestCanBeCancelledOnlyOnce() = runBlocking {
        signIn()
        val created = newRequest("electrical", "cash")
        hook("_test/requests/${created.prettyId}/apply", """{"phone":"966500000101"}""")
        hook("_test/requests/${created.prettyId}/apply", """{"phone":"966500000103"}""")
        assertEquals(true, details(created.prettyId).isNotifyMobileForCustomerDecisionToChooseWorkerForHim)
        requests.confirmAutoChooseWorker(AutoChooseWorkerRequest(created.id, true)).ok()
        val active = details(created.prettyId)
        assertEquals("active", active.status)
        assertTrue(active.technician!!.id in active.appliedTechnicians!!.map { it.id })

        requests.cancelRequest(CancelRequest(created.id, "technicianLate", null)).ok()
        assertEquals("canceled", details(created.prettyId).status)
        assertEquals(409, (requests.cancelRequest(CancelRequest(created.id, "other", "again")) as Result.GenericError).code)
    }

    @Test
    fun voucherTopsUpTheWalletOnce() = runBlocking {
        signIn()
        users.getAccountDetails().toList()
        assertEquals(25.0, users.addVoucher("GIFT25").ok().credits, 0.001)
        assertEquals(25.0, users.getCachedAccountDetails()?.credits)
        assertEquals(Result.GenericError(409, "This voucher has already been used"), users.addVoucher("GIFT25"))
    }

    @Test
    fun unknownTokenLogsTheUserOut() = runBlocking {
        signIn()
        get<UserCache>().saveUserToken("stale-token")
        // AuthInterceptor reads the 401's body for its toast, so the call itself ends as a bare GenericError
        assertTrue(requests.getRequests("active,pending") is Result.GenericError)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast())
        assertNull(users.getLoggedInUserToken())
        assertNull(users.getLoggedInUser())
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
    }

    @Test
    fun stcPayGiftsAndLoyaltyMoveCreditsAndPoints() = runBlocking {
        signIn("966500000001")
        val before = users.getAccountDetails().toList().last().ok()
        val auth = users.authorizeTransaction(AuthorizeTransactionRequest(null, "966533333333", 40.0), PaymentIntent.TOP_UP).ok()
        users.confirmTransaction(ConfirmTransactionRequest(null, "966533333333", otp("966533333333"), auth.OtpReference,
            auth.STCPayPmtReference, auth.RefNum), PaymentIntent.TOP_UP).ok()
        users.sendGift(SendGiftRequest("0500000002", 10)).ok()
        assertEquals(404, (users.sendGift(SendGiftRequest("0599999999", 10)) as Result.GenericError).code)

        val loyalty = users.getLoyaltyPointsConfigs().ok()
        assertEquals(before.loyaltyPoints!!.toInt(), loyalty.points)
        assertEquals(10.0, users.estimateLoyaltyPoints(100).ok().worth, 0.001)
        assertEquals(422, (users.estimateLoyaltyPoints(loyalty.points + 1) as Result.GenericError).code)
        val credits = users.redeemLoyaltyPoints(100).ok().credits!!
        assertEquals(before.credits!! + 40 - 10 + 10, credits, 0.001)
        val partner = loyalty.partners!!.first()
        assertTrue(users.redeemPartnerLoyaltyPoints(RedeemPartnerLoyaltyPointsRequest(partner.code)).ok().code.isNotBlank())
        assertEquals(loyalty.points - 100 - partner.loyaltyPoints!!, users.getLoyaltyPointsConfigs().ok().points)
    }

    @Test
    fun paidRequestGetsATicketAndTheOtherAccountCallsComplete() = runBlocking {
        val phone = signIn()
        assertTrue(users.getFavorites().ok().favorites.isEmpty())
        val worker = newRequest("plumbing", "stcpay").let {
            hook("_test/requests/${it.prettyId}/apply", """{"phone":"966500000102"}""")
            details(it.prettyId).appliedTechnicians!!.single()
        }
        users.addTechnicianToFavorites(AddToFavoritesRequest(worker.id!!, true)).ok()
        assertEquals(listOf(worker.id), users.getFavorites().ok().favorites.map { it.id })

        val private = newRequest("plumbing", "stcpay", worker.id)
        hook("_test/requests/${private.prettyId}/start", """{"workerId":"${worker.id}"}""")
        hook("_test/requests/${private.prettyId}/finish", """{"workersWage":80,"deliveryCostOfParts":10}""")
        users.addDonation(AddDonationRequest(private.id, 5)).ok()
        requests.confirmFinishRequest(FinishRequestBody(private.id, PaymentStatus.Accepted.status, PaymentMethod.STC.key)).ok()
        val due = details(private.prettyId).totalAfterDiscount!!
        val auth = users.authorizeTransaction(AuthorizeTransactionRequest(private.id, phone, due), PaymentIntent.PAY_FOR_REQUEST).ok()
        users.confirmTransaction(ConfirmTransactionRequest(private.id, phone, otp(phone), auth.OtpReference, auth.STCPayPmtReference,
            auth.RefNum), PaymentIntent.PAY_FOR_REQUEST).ok()
        assertEquals(listOf("requested", "proceed", "paid"), details(private.prettyId).paymentStatuses!!.map { it.status })

        val ticket = tickets.createTicket(CreateTicketRequest(private.id, "Leak is back", listOf(), listOf(ComplaintRequest("other")),
            ActualInvoiceRequest(80.0, null))).ok()
        assertEquals(ticket.id, details(private.prettyId).ticket)
        assertEquals("open", tickets.getTickets().ok().tickets.single().latestStatus.code)
        tickets.updateTicket(ticket.id!!, EditTicketRequest(complaints = listOf(ComplaintRequest("TechnicalLag")), actualInvoice = null)).ok()
        assertEquals("TechnicalLag", tickets.getTicketDetails(ticket.id!!).ok().complaints!!.single().complainName?.code)
        tickets.deleteTicket(ticket.id!!).ok()
        assertTrue(tickets.getTickets().ok().tickets.isEmpty())

        assertEquals("Updated", users.updateProfile(UpdateProfileRequest("Updated", null, "1991-02-03", null, "jeddah")).ok().name)
        users.switchNotificationsPreference(false).ok()
        assertEquals(false, users.getAccountDetails().toList().last().ok().generalNotify)
        users.registerFCMToken("fcm-token").ok()
        users.unregisterFCMToken().ok()
        assertTrue(users.generateReferralLink().ok().link!!.contains("referral?referralid="))
        assertEquals("FIX10", users.addPromoCode("FIX10", "24.7", "46.6", "plumbing").ok().code)
        assertEquals(422, (users.addPromoCode("PLUMB20", "24.7", "46.6", "painting") as Result.GenericError).code)
        assertEquals(users.getOffers(0, 10).ok().offers.size, requests.getRequestsAndOffersStatus().ok().validOffers!!)
        assertEquals(false, configs.checkForceUpdate().ok().forceUpdate)
        assertTrue(get<AdsRepository>().getAds().ok().ads.all { it.active == true })
    }
}
