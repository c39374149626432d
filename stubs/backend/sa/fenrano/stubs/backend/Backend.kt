/*
 * Stand-in for the app's REST backend at BuildConfig.HOST (the 44 endpoints of the data/…/…RestApi.kt files and the
 * pages the app opens: card/Tamara payment forms, invoices), and for the server side of the Firebase
 * Realtime Database (node requests/<prettyId>) and Firebase Storage that the stand-ins in
 * stubs/android/com/google/firebase/ talk to, and for the Places search of the stand-in in
 * stubs/android/com/google/android/libraries/places/ (GET places?query=<name>: the cities and a few districts whose
 * name holds it, {"places": [{name, latitude, longitude}]}). Own code, written from the app's callers; all state in memory.
 *
 * Start: Backend.start() serves on 127.0.0.1 and a free port and returns the base URL
 * "http://127.0.0.1:<port>/". It sets the system properties read by BuildConfig and the storage stand-in:
 * fenrano.host, fenrano.invoice_host and fenrano.payments_host = <base>, fenrano.firebase_db = <base>rtdb/,
 * fenrano.firebase_storage = <base>storage/, fenrano.places = <base>places (read by the Places stand-in).
 * Backend.stop() ends it; Backend.reset() drops all state back to the seed.
 *
 * Auth: header `token` (issued by POST users/login). Public: configs, app-updates, ads, sign-up, one-time code,
 * login. Anything else without a known token answers 401 {"message"}. Errors are {"message"} (ErrorResponse).
 *
 * Hooks, no token (they act for the technician app, the SMS gateway and support staff):
 *   GET  _test/otp?phone=<966…|05…>        {"code"}: the last one-time code sent to that phone (login or STC Pay)
 *   POST _test/requests/<prettyId>/apply    {workerId | phone}: a technician applies (seeded: phones 966500000101…105, 105 never reviewed)
 *   POST _test/requests/<prettyId>/start    {workerId | phone}?: the technician starts (a private order, or after a postponement)
 *   POST _test/requests/<prettyId>/postpone the technician proposes a postponement
 *   POST _test/requests/<prettyId>/finish   {workersWage, partsCost?, deliveryCostOfParts?, partsCostInvoiceUrl?}
 *   POST _test/requests/<prettyId>/timeout  a pending request times out
 *   POST _test/tickets/<id>/status          {code: open|solving|solved, procedure?, complaint?}: the procedure goes to
 *                                           that complaint (its code; the ticket's first complaint when not given)
 *   GET  _test/users?phone=<966…|05…>      the account as support staff sees it (with referredBy, pushTokens, giftMessages)
 *   POST _test/app-updates                  {latest?, minimum?}: the store's newest version and the lowest one still served
 *   POST _test/fail                         {call: "GET misc/configs/v2"}: that call's next answer is a 500
 */
package sa.fenrano.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToLong

object Backend {
    private var server: HttpServer? = null
    private var state: State? = null
    var base: String = ""; private set

    @JvmStatic @Synchronized fun start(): String {
        if (server != null) return base
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        s.createContext("/") { ex -> serve(ex) }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}/"
        state = State(base)
        System.setProperty("fenrano.host", base)
        System.setProperty("fenrano.invoice_host", base)
        System.setProperty("fenrano.payments_host", base)
        System.setProperty("fenrano.firebase_db", base + "rtdb/")
        System.setProperty("fenrano.firebase_storage", base + "storage/")
        System.setProperty("fenrano.places", base + "places")
        return base
    }

    @JvmStatic @Synchronized fun stop() {
        server?.stop(0); server = null
    }

    @JvmStatic @Synchronized fun reset() {
        state = State(base)
    }

    private fun serve(ex: HttpExchange) {
        val out: Reply = try {
            val c = Call(ex)
            synchronized(this) { state!!.let { c.st = it; it.route(c) } }
        } catch (e: Http) {
            json(e.code, mapOf("message" to e.message))
        } catch (e: Exception) {
            json(400, mapOf("message" to (e.message ?: e.toString())))
        }
        out.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", out.type)
        ex.sendResponseHeaders(out.code, if (out.body.isEmpty()) -1 else out.body.size.toLong())
        ex.responseBody.use { it.write(out.body) }
    }
}

internal class Http(val code: Int, message: String) : Exception(message)
internal class Reply(val code: Int, val type: String, val body: ByteArray, val headers: Map<String, String> = emptyMap())

private val gson = GsonBuilder().disableHtmlEscaping().create()
private fun json(code: Int, v: Any?) = Reply(code, "application/json; charset=utf-8", gson.toJson(v).toByteArray())
private fun html(s: String) = Reply(200, "text/html; charset=utf-8", "<html><body>$s</body></html>".toByteArray())
private fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
private fun day(s: String, pattern: String): String = iso(SimpleDateFormat(pattern, Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }.parse(s) ?: throw Http(422, "Bad date"))
private fun r2(v: Double) = (v * 100).roundToLong() / 100.0
private fun money(v: Double) = "%.2f".format(Locale.US, v)
private fun phone(s: String): String = s.filter(Char::isDigit).let {
    when {
        it.startsWith("00966") -> it.drop(2)
        it.startsWith("05") -> "966" + it.drop(1)
        it.startsWith("5") && it.length == 9 -> "966$it"
        else -> it
    }
}
private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
private fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.d(k: String): Double? = s(k)?.toDoubleOrNull()
private fun JsonObject.b(k: String): Boolean? = get(k)?.takeUnless { it.isJsonNull }?.asBoolean
private fun JsonObject.list(k: String) = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
private fun JsonObject.req(k: String) = s(k)?.takeIf { it.isNotBlank() } ?: throw Http(422, "$k is required")

/** One HTTP call: method, path segments, query, language, body and (on private endpoints) the session user. */
private class Call(val ex: HttpExchange) {
    lateinit var st: State
    val method: String = ex.requestMethod
    val path = ex.requestURI.rawPath.trim('/')
    val seg = path.split('/').map(::dec)
    val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
    val ar = ex.requestHeaders.getFirst("Accept-Language").orEmpty().startsWith("ar")
    val raw: ByteArray = ex.requestBody.readBytes()
    val body: JsonObject by lazy {
        if (raw.isEmpty()) JsonObject() else JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject
    }
    val user: User by lazy { st.session(ex.requestHeaders.getFirst("token")?.ifEmpty { null } ?: query["token"], this) }
    fun t(en: String, ar: String) = if (this.ar) ar else en
    fun t(l: L) = t(l.en, l.ar)
    fun q(k: String) = query[k] ?: throw Http(422, "$k is required")
}

private class L(val en: String, val ar: String)

private class User(val id: String, val prettyId: Int, val username: String, val role: String = "customer") {
    var name: String? = null; var email: String? = null; var gender: String? = null; var city: String? = null
    var birthDate: String? = null; var idfa: String? = null; var referredBy: String? = null
    var generalNotify = true; var credits = 0.0; var points = 0
    val favorites = linkedSetOf<String>(); val pushTokens = linkedSetOf<String>(); val giftMessages = mutableListOf<String>()
    // technicians
    var level = "basic"; var fields = listOf<String>(); var featured = false; var lat = 0.0; var lng = 0.0
    var doneCount = 0; val ratings = mutableListOf<Int>(); val reviews = mutableListOf<Map<String, Any?>>()
    val props = sortedMapOf<String, Int>()
}

private class Promo(val code: String, val percent: Int, val max: Double, val fields: List<String>?, val expires: Date)
private class Opt(val code: String, val name: L, val cost: Int, val after: Int? = null)
private class Dev(val code: String, val name: L, val opts: List<Opt>)
private class Partner(val code: String, val name: L, val offer: L, val points: Int)

private class Req(val id: String, val prettyId: Int, val customer: User, val field: String, val b: JsonObject,
                  val lines: List<Map<String, Any>>, val city: String, val promo: Promo?, val privateWorker: User?) {
    var status = "pending"; val createdAt = Date(); var updatedAt = Date()
    val applied = mutableListOf<User>(); var worker: User? = null
    var askAutoChoose = false; var autoChoose = false; var postpone = false
    val payments = mutableListOf<String>(); var method: String = b.s("paymentMethod")!!
    var wage: Double? = null; var parts: Double? = null; var delivery: Double? = null; var discount: Double? = null
    var vat: Double? = null; var total: Double? = null; var taken = 0.0; var commission: Double? = null
    var invoiceUrl: String? = null; var donation = 0; var ticket: String? = null; var cancellation: String? = null
    val lat = b.getAsJsonObject("location")?.d("latitude") ?: throw Http(422, "location is required")
    val lng = b.getAsJsonObject("location")?.d("longitude") ?: throw Http(422, "location is required")
    val due get() = r2((total ?: 0.0) - (discount ?: 0.0) - taken + donation)
    val awaitingPayment get() = payments.lastOrNull() == "requested" || payments.lastOrNull() == "proceed"
}

private class Txn(val user: User, val request: Req?, val amount: Double, val otp: String) {
    val otpRef = UUID.randomUUID().toString(); val payRef = "STC" + (100000000 + Random().nextInt(899999999))
    val refNum = UUID.randomUUID().toString().take(12); var paid = false
}

private class Ticket(val id: String, val prettyId: Int, val request: Req, val customer: User) {
    var status = "open"; val createdAt = Date(); var description: String? = null; var images = listOf<String>()
    var complaints = listOf<String>(); var invoice: JsonObject? = null; val procedures = hashMapOf<String, MutableList<String>>()
}

private class Blob(val bytes: ByteArray, val type: String, val token: String = UUID.randomUUID().toString())

private class State(val base: String) {
    private val rnd = Random()
    private val users = linkedMapOf<String, User>()
    private val sessions = hashMapOf<String, User>()
    private val otps = hashMapOf<String, Pair<String, Long>>()
    private val sms = hashMapOf<String, String>()
    private val requests = linkedMapOf<Int, Req>()
    private val tickets = linkedMapOf<String, Ticket>()
    private val txns = mutableListOf<Txn>()
    private val vouchers = hashMapOf("WELCOME50" to 50.0, "FENRANO100" to 100.0, "GIFT25" to 25.0)
    private val usedVouchers = hashSetOf<String>()
    private val rtdb = hashMapOf<Int, Map<String, Any?>>()
    private val files = hashMapOf<String, Blob>()
    private var latest = "3.14.0"; private var minimum = "3.0.0"
    private val failing = hashSetOf<String>()
    private var nextUser = 1000; private var nextRequest = 10000; private var nextTicket = 500
    private val days = 86_400_000L
    private val now get() = System.currentTimeMillis()

    private val cities = listOf(
        Triple("riyadh", L("Riyadh", "الرياض"), 24.7136 to 46.6753),
        Triple("jeddah", L("Jeddah", "جدة"), 21.4858 to 39.1925),
        Triple("dammam", L("Dammam", "الدمام"), 26.4207 to 50.0888))
    private val hidePrices = listOf("Abha" to L("Abha", "أبها"))
    private val places = cities.map { it.second to it.third } + listOf(L("Olaya", "العليا") to (24.69 to 46.68),
        L("Corniche", "الكورنيش") to (21.55 to 39.15), L("Al Faisaliyah", "الفيصلية") to (26.43 to 50.08))
    private val catalogue: Map<String, List<Dev>> = run {
        fun std(base: Int) = listOf(Opt("inspection", L("Inspection", "فحص"), base / 2), Opt("repair", L("Repair", "إصلاح"), base),
            Opt("installation", L("Installation", "تركيب"), base * 2, base * 2 - 20))
        fun dev(code: String, en: String, ar: String, base: Int) = Dev(code, L(en, ar), std(base))
        val others = Dev("others", L("Other", "أخرى"), listOf(Opt("other", L("Other problem", "مشكلة أخرى"), 100)))
        linkedMapOf(
            "electrical" to listOf(dev("switch", "Switch", "مفتاح كهربائي", 40), dev("lighting", "Lighting", "إنارة", 60), others),
            "plumbing" to listOf(dev("sink", "Sink", "مغسلة", 70), dev("heater", "Water heater", "سخان ماء", 120), others),
            "air-conditioning" to listOf(dev("split", "Split AC", "مكيف سبليت", 150), dev("window", "Window AC", "مكيف شباك", 120)),
            "carpentry" to listOf(dev("door", "Door", "باب", 90), dev("cupboard", "Cupboard", "خزانة", 110), others),
            "satellite-tv" to listOf(dev("dish", "Satellite dish", "طبق فضائي", 80), dev("receiver", "Receiver", "رسيفر", 50)),
            "home-appliances" to listOf(dev("washer", "Washing machine", "غسالة", 130), dev("fridge", "Fridge", "ثلاجة", 140), others),
            "painting" to listOf(dev("room", "Room", "غرفة", 300), dev("wall", "Wall", "جدار", 120)),
            "cleaning" to listOf(dev("apartment", "Apartment", "شقة", 250), dev("villa", "Villa", "فيلا", 500)),
            "cameras" to listOf(dev("camera", "Camera", "كاميرا", 100), dev("alarm", "Fire alarm", "إنذار حريق", 90)),
            "paved" to listOf(), // priced on site: no devices to choose
            "reconditioning" to listOf()
        )
    }
    private val promos = listOf(Promo("FIX10", 10, 50.0, null, Date(now + 90 * days)),
        Promo("PLUMB20", 20, 80.0, listOf("plumbing"), Date(now + 30 * days)), Promo("OLD5", 5, 20.0, null, Date(now - days)))
    private val partners = listOf(Partner("coffee", L("Coffee House", "بيت القهوة"), L("A free drink", "مشروب مجاني"), 300),
        Partner("market", L("City Market", "سوق المدينة"), L("50 SAR voucher", "قسيمة بقيمة 50 ريال"), 800))
    private val tiers = listOf(500 to false, 1000 to false, 2000 to true)
    private val pointWorth = 0.1
    private val complaintCodes = listOf(
        "technicalDeal" to L("Technician's dealing", "تعامل الفني"), "warrantyExpired" to L("Warranty expired", "انتهاء الضمان"),
        "financialCompensation" to L("Financial compensation", "تعويض مالي"), "TechnicalLag" to L("Technician was late", "تأخر الفني"),
        "problemDuringTheWarrantyPeriod" to L("Problem during the warranty", "مشكلة خلال فترة الضمان"),
        "technicianHasNotBeenPaid" to L("Technician not paid", "لم يتم الدفع للفني"), "technicalAppearance" to L("Technician's appearance", "مظهر الفني"),
        "TheTechnicianDidNotAttend" to L("Technician did not attend", "لم يحضر الفني"), "complaintOnTheBill" to L("Complaint on the bill", "شكوى على الفاتورة"),
        "customerFraud" to L("Fraud", "احتيال"), "other" to L("Other", "أخرى"))
    private val ticketStatuses = mapOf("open" to L("Open", "مفتوحة"), "solving" to L("Being solved", "قيد الحل"), "solved" to L("Solved", "تم الحل"))
    private val offers = listOf(
        Triple(L("20% off plumbing", "خصم 20% على السباكة"), L("Use PLUMB20 on any plumbing job", "استخدم PLUMB20 لأي طلب سباكة"), -10L to 30L),
        Triple(L("10% off everything", "خصم 10% على كل الخدمات"), L("Use FIX10 at checkout", "استخدم FIX10 عند الطلب"), -30L to 90L),
        Triple(L("Summer AC check", "فحص المكيفات الصيفي"), L("Book an AC inspection", "احجز فحص المكيف"), -60L to -1L))
    private val ads = listOf(Triple(L("Fast technicians", "فنيون بسرعة"), L("A technician at your door within the hour", "فني عند بابك خلال ساعة"), true),
        Triple(L("Pay with STC Pay", "ادفع عبر STC Pay"), L("Quick and safe payments", "دفع سريع وآمن"), true),
        Triple(L("Old campaign", "حملة قديمة"), L("Ended", "انتهت"), false))

    init {
        fun tech(name: String, phone: String, level: String, fields: List<String>, featured: Boolean, dLat: Double, review: String, vararg ratings: Int) =
            newUser(phone, "worker").apply {
                this.name = name; this.level = level; this.fields = fields; this.featured = featured
                lat = 24.7136 + dLat; lng = 46.6753 + dLat; this.ratings += ratings.toList(); doneCount = ratings.size
                reviews += mapOf("id" to UUID.randomUUID().toString(), "comment" to review, "createdAt" to iso(Date(now - 20 * days)))
                props["quick"] = 1; props["onTime"] = 1
            }
        tech("Khalid Al-Harbi", "966500000101", "gold", listOf("electrical", "plumbing", "air-conditioning", "home-appliances"), true, 0.01, "Quick and tidy", 5, 5, 4)
        tech("Faisal Al-Qahtani", "966500000102", "silver", listOf("carpentry", "painting", "paved", "reconditioning", "plumbing"), false, 0.03, "Good work", 4, 5)
        tech("Omar Al-Shehri", "966500000103", "bronze", listOf("cleaning", "home-appliances", "satellite-tv", "cameras", "electrical"), false, 0.05, "Helpful", 4)
        tech("Saeed Al-Ghamdi", "966500000104", "basic", catalogue.keys.toList(), false, 0.08, "On time", 3, 4)
        newUser("966500000001").apply { name = "Sara Ahmed"; email = "sara@example.com"; city = "riyadh"; credits = 120.0; points = 1200 }
        newUser("966500000002").apply { name = "Nora Saleh"; email = "nora@example.com"; city = "jeddah" }
        newUser("966500000105", "worker").apply { name = "Yousef Al-Otaibi"; fields = listOf("electrical"); lat = 24.75; lng = 46.71 }
        listOf("ad1" to 0xE5533D, "ad2" to 0x3D7DE5, "ad3" to 0x999999, "offer1" to 0x2E9E5B, "offer2" to 0xF2A33A, "offer3" to 0x777777,
            "coffee" to 0x6B4226, "market" to 0x1F8A70).forEach { (n, rgb) -> files["media/$n.png"] = Blob(png(rgb), "image/png") }
    }

    private fun png(rgb: Int): ByteArray {
        val img = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 64) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
    private fun media(n: String) = "${base}storage/o/media%2F$n.png?alt=media&token=${files["media/$n.png"]!!.token}"

    private fun newUser(username: String, role: String = "customer") =
        User(UUID.randomUUID().toString().replace("-", "").take(24), nextUser++, username, role).also { users[it.id] = it }
    private fun byPhone(p: String) = users.values.firstOrNull { it.username == p }

    fun session(token: String?, c: Call): User =
        sessions[token.orEmpty()] ?: throw Http(401, c.t("Your session has ended, please sign in again", "انتهت جلستك، يرجى تسجيل الدخول مرة أخرى"))

    fun route(c: Call): Reply {
        val key = "${c.method} ${c.path}"
        if (failing.remove(key)) throw Http(500, c.t("Something went wrong, please try again", "حدث خطأ، يرجى المحاولة مرة أخرى"))
        val public = key in setOf("GET misc/configs/v2", "GET misc/configs/app-updates", "GET ads", "POST users/oneTimePassword",
            "POST users/login", "POST users/customerSignup") || c.seg[0] in setOf("_test", "rtdb", "storage", "places") ||
            c.path.endsWith("/invoice") || c.seg[0] == "tamara" || c.path.endsWith("onlinePayment/result")
        if (!public) c.user
        val ok = mapOf("message" to c.t("Done", "تم"))
        return json(200, when (key) {
            "GET misc/configs/v2" -> configs(c)
            "GET misc/configs/app-updates" -> appUpdates(c)
            "GET places" -> mapOf("places" to places.filter { (name) -> name.en.contains(c.q("query"), true) || name.ar.contains(c.q("query")) }
                .map { (name, at) -> mapOf("name" to c.t(name), "latitude" to at.first, "longitude" to at.second) })
            "GET ads" -> mapOf("ads" to ads.mapIndexed { i, (title, content, active) ->
                mapOf("_id" to "ad${i + 1}", "title" to c.t(title), "content" to c.t(content), "imageUrl" to media("ad${i + 1}"),
                    "externalUrl" to "${base}ads/ad${i + 1}", "active" to active)
            }.filter { it["active"] == true }.page(c))
            "POST users/customerSignup" -> signup(c).let { ok }
            "POST users/oneTimePassword" -> sendOtp(c).let { ok }
            "POST users/login" -> login(c)
            "GET users/account" -> account(c.user)
            "PATCH users/switchGeneralNotify" -> c.user.run { generalNotify = c.body.b("turnOn") ?: throw Http(422, "turnOn is required") }.let { ok }
            "POST pushNotification/register" -> c.user.pushTokens.add(c.body.req("deviceId")).let { ok }
            "PATCH pushNotification/unsubscribe" -> c.user.pushTokens.clear().let { ok }
            "GET users/dynamic-link" -> mapOf("link" to "${base}referral?referralid=${c.user.prettyId}")
            "GET offers" -> mapOf("offers" to validOffers(c).page(c))
            "GET requests/requestsCountAndValidOffersCount" -> mapOf(
                "activeRequests" to requests.values.count { it.customer == c.user && it.status in setOf("pending", "active", "postponed") },
                "validOffers" to validOffers(c).size)
            "POST requests/costEstimation" -> mapOf("calculatedCost" to estimate(c))
            "POST requests" -> createRequest(c)
            "GET requests/prettyIdV2" -> reqJson(own(c, c.q("requestPrettyId").toInt()), c)
            "GET requests/customer" -> c.q("requestStatusesArray").split(',').map(String::trim).let { st ->
                mapOf("requests" to requests.values.filter { it.customer == c.user && it.status in st }.reversed().map { reqJson(it, c) })
            }
            "PATCH requests/accept" -> accept(c).let { ok }
            "POST requests/customer-decision-for-auto-choose-worker" -> autoChoose(c).let { ok }
            "PATCH requests/cancel" -> cancel(c).let { ok }
            "POST requests/postpone/confirm" -> confirmPostpone(c).let { ok }
            "PATCH requests/costDetails/confirm" -> confirmCost(c).let { ok }
            "PATCH requests/donate" -> donate(c).let { ok }
            "GET users/worker" -> techJson(users[c.q("workerId")]?.takeIf { it.role == "worker" }
                ?: throw Http(404, c.t("Technician not found", "الفني غير موجود")), c.user)
            "PATCH users/favorite" -> favorite(c).let { ok }
            "GET users/favorite" -> mapOf("favorites" to c.user.favorites.mapNotNull(users::get).map { techJson(it, c.user) })
            "PATCH users/reviewWorker" -> review(c).let { ok }
            "POST vouchers/redeem" -> voucher(c)
            "POST transactions/client/mobile/payment/authorize", "POST transactions/client/topup/payment/authorize" -> authorize(c)
            "POST transactions/client/mobile/payment/confirm", "POST transactions/client/topup/payment/confirm" -> confirmStc(c).let { ok }
            "POST transactions/client/send-credits-as-a-gift" -> gift(c).let { ok }
            "GET users/loyalty-points" -> loyalty(c)
            "GET users/estimate-credits-loyalty-points" -> mapOf("worth" to worth(c, c.q("pointsWantToRedeem").toIntOrNull() ?: 0))
            "POST users/redeem-loyalty-points" -> redeem(c)
            "POST users/redeem-partner-loyalty-point" -> redeemPartner(c)
            "GET tickets/users" -> mapOf("tickets" to tickets.values.filter { it.customer == c.user }.reversed().map { ticketJson(it, c) })
            "POST tickets" -> ticketJson(createTicket(c), c)
            else -> return other(c)
        })
    }

    private fun other(c: Call): Reply {
        val s = c.seg
        val m = c.method
        return when {
            m == "GET" && s.size == 3 && s[0] == "promoCodes" && s[1] == "getByPromoCode" ->
                json(200, promo(c, s[2], c.q("field"), c.q("latitude").toDouble(), c.q("longitude").toDouble())!!.let {
                    mapOf("code" to it.code, "percentage" to it.percent, "maxDiscount" to it.max, "message" to promoText(c, it))
                })
            s[0] == "tickets" && s.size == 2 -> {
                val t = tickets[s[1]]?.takeIf { it.customer == c.user } ?: throw Http(404, c.t("Ticket not found", "التذكرة غير موجودة"))
                when (m) {
                    "GET" -> json(200, ticketJson(t, c))
                    "PATCH" -> json(200, ticketJson(editTicket(c, t), c))
                    "DELETE" -> { tickets.remove(t.id); t.request.ticket = null; json(200, mapOf("message" to c.t("Deleted", "تم الحذف"))) }
                    else -> throw Http(405, "Method not allowed")
                }
            }
            m == "PATCH" && s.size == 2 && s[0] == "users" -> json(200, updateProfile(c, s[1]))
            s[0] == "_test" -> hook(c)
            // Only a GET of requests/<prettyId> (with or without .json) is answered here, with a
            // four-field snapshot that touch() rewrites after every change. The Firebase Realtime
            // Database REST interface also takes PUT, PATCH, POST and DELETE on any path and can
            // stream changes as server-sent events. Here any other method or path falls through to
            // the 404 below, and a read returns one JSON body, so a listener sees only what it
            // polls. A missing or non-numeric id gives JSON null, as Firebase does for an absent
            // node.
            m == "GET" && s.size == 3 && s[0] == "rtdb" && s[1] == "requests" ->
                json(200, rtdb[s[2].removeSuffix(".json").toIntOrNull()])
            s[0] == "storage" && s.size == 3 && s[1] == "o" -> storage(c, s[2])
            c.seg[0] == "tamara" || c.path.endsWith("onlinePayment/result") -> html("<h3>${c.query["status"] ?: s.last()}</h3>")
            "onlinePayment" in c.path || c.path.endsWith("tamara/form") -> webPayment(c)
            m == "GET" && s.size == 3 && s[0] == "requests" && s[2] == "invoice" -> invoice(c, s[1])
            else -> throw Http(404, c.t("Not found", "غير موجود"))
        }
    }

    private fun <T> List<T>.page(c: Call) = drop(c.query["skip"]?.toIntOrNull() ?: 0).take(c.query["limit"]?.toIntOrNull() ?: 10)

    // region configs

    private fun configs(c: Call): Map<String, Any?> {
        fun r(code: String, en: String, ar: String, vararg kids: Map<String, Any?>) =
            mapOf("code" to code, "message" to c.t(en, ar), "childReasons" to kids.toList().ifEmpty { null })
        val other = r("other", "Other", "أخرى")
        val newField = r("needNewField", "I need another service", "أحتاج خدمة أخرى")
        val active = listOf(r("technicianIssue", "A problem with the technician", "مشكلة مع الفني",
            r("technicianLate", "The technician is late", "الفني متأخر"), r("technicianNotResponding", "The technician does not answer", "الفني لا يرد"),
            r("technicianAskedMore", "The technician asked for more money", "الفني طلب مبلغاً أكثر")),
            newField, r("changedMyMind", "I changed my mind", "غيرت رأيي"), other)
        return mapOf("enums" to mapOf(
            "cancellingPendingRequestsWithoutAppliedWorkers" to listOf(r("noLongerNeeded", "I no longer need it", "لم أعد بحاجة إليها"), other),
            "cancellingPendingRequestsWithAppliedWorkers" to listOf(r("pricesTooHigh", "Prices are too high", "الأسعار مرتفعة"), other),
            "cancellingActiveRequestReasonsAsArray" to active,
            "cancellingActiveRequestReasonsAsArrayV2" to active,
            "cancellingPostponedRequestsReasons" to listOf(r("timeNotSuitable", "The new time does not suit me", "الموعد الجديد لا يناسبني"), newField, other),
            "cities" to cities.map { mapOf("code" to it.first, "name" to c.t(it.second)) },
            "citiesToHidePrices" to hidePrices.map { mapOf("code" to it.first, "name" to c.t(it.second)) },
            "ticketComplaintsList" to complaintCodes.map { mapOf("code" to it.first, "name" to c.t(it.second)) },
            "ticketStatusesList" to ticketStatuses.map { mapOf("code" to it.key, "name" to c.t(it.value)) },
            "services" to catalogue.map { (code, devs) ->
                mapOf("field" to mapOf("code" to code), "maintenanceListPerDevice" to devs.map { d ->
                    mapOf("device" to mapOf("code" to d.code, "name" to c.t(d.name)), "maintenanceList" to d.opts.map {
                        mapOf("code" to it.code, "name" to c.t(it.name), "cost" to "${it.cost}", "costAfterDiscount" to "${it.after ?: it.cost}")
                    })
                })
            }),
            "config" to mapOf("currentApiVersion" to 2, "legacyApiSupport" to 1, "shouldActiveWaterSaving" to false))
    }

    private fun cancelCodes(c: Call): Set<String> {
        fun codes(l: Any?): List<String> = (l as? List<*>).orEmpty().flatMap { val m = it as Map<*, *>; listOf(m["code"] as String) + codes(m["childReasons"]) }
        val e = configs(c)["enums"] as Map<*, *>
        return e.filterKeys { (it as String).startsWith("cancelling") }.values.flatMap(::codes).toSet() + "requestedByMistake"
    }

    private fun appUpdates(c: Call): Map<String, Boolean> {
        fun v(s: String) = s.split('.').map { it.toIntOrNull() ?: 0 }.let { it + List(3) { 0 } }.take(3)
        val version = v(c.ex.requestHeaders.getFirst("X-User-Agent").orEmpty().substringAfterLast('-'))
        fun below(min: String) = compareValuesBy(version, v(min), { it[0] }, { it[1] }, { it[2] }) < 0
        // As the splash reads them: forceUpdate, a newer version is out (the dialog); recommendedUpdate, this one is
        // still served, so updating is only recommended (otherwise the dialog can't be skipped).
        return mapOf("forceUpdate" to below(latest), "recommendedUpdate" to !below(minimum))
    }

    private fun validOffers(c: Call) = offers.mapIndexedNotNull { i, (title, body, span) ->
        val start = now + span.first * days; val end = now + span.second * days
        if (end < now) null else mapOf("_id" to "offer${i + 1}", "title" to c.t(title), "body" to c.t(body), "imageUrl" to media("offer${i + 1}"), "url" to "${base}offers/offer${i + 1}",
            "expirationText" to ((end - now) / days).let { c.t("Ends in $it days", "ينتهي خلال $it يوم") },
            "expirationPercentage" to (now - start).toFloat() / (end - start))
    }

    // endregion
    // region users

    private fun signup(c: Call) {
        val b = c.body
        val username = b.req("username")
        if (byPhone(username) != null) throw Http(409, c.t("This phone number is already registered", "رقم الجوال مسجل مسبقاً"))
        val city = b.s("city")
        if (city != null && cities.none { it.first == city }) throw Http(422, c.t("Unknown city", "مدينة غير معروفة"))
        val name = b.req("name")
        val birthDate = b.s("birthDate")?.ifBlank { null }?.let { day(it, "yyyy/MM/dd") } // optional: blank is none
        newUser(username).apply {
            this.name = name; email = b.s("email"); gender = b.s("gender"); this.city = city
            this.birthDate = birthDate; referredBy = b.s("referredBy")
        }
    }

    private fun sendOtp(c: Call) {
        val username = c.body.req("username")
        val u = byPhone(username) ?: throw Http(404, c.t("No account with this number, please sign up", "لا يوجد حساب بهذا الرقم، يرجى التسجيل"))
        if (u.role != "customer") throw Http(405, c.t("This number belongs to a technician account", "هذا الرقم مسجل كحساب فني"))
        val code = String.format(Locale.ROOT, "%04d", rnd.nextInt(10000))
        otps[username] = code to now + 5 * 60_000
        sms[username] = code
    }

    private fun login(c: Call): Map<String, Any?> {
        val username = c.body.req("username")
        val (code, until) = otps[username] ?: throw Http(400, c.t("Request a new code", "اطلب رمزاً جديداً"))
        if (until < now) throw Http(400, c.t("The code has expired", "انتهت صلاحية الرمز"))
        if (code != c.body.s("password")) throw Http(400, c.t("Wrong code", "الرمز غير صحيح"))
        otps.remove(username)
        val u = byPhone(username)!!
        u.idfa = c.body.s("IDFA")
        val token = UUID.randomUUID().toString()
        sessions[token] = u
        return mapOf("token" to token, "plainUser" to plain(u))
    }

    private fun plain(u: User) = mapOf("_id" to u.id, "role" to u.role, "username" to u.username, "name" to u.name, "email" to u.email)

    private fun account(u: User) = mapOf("_id" to u.id, "userPrettyId" to u.prettyId, "username" to u.username, "credits" to r2(u.credits),
        "name" to u.name, "email" to u.email, "gender" to u.gender, "city" to u.city, "birthDate" to u.birthDate, "idfa" to u.idfa,
        "generalNotify" to u.generalNotify, "loyaltyPoints" to u.points.toDouble())

    private fun updateProfile(c: Call, id: String): Map<String, Any?> {
        val u = c.user
        if (id != u.id) throw Http(404, c.t("User not found", "المستخدم غير موجود"))
        val b = c.body
        b.s("city")?.let { city -> if (cities.none { it.first == city }) throw Http(422, c.t("Unknown city", "مدينة غير معروفة")) }
        val birthDate = b.s("birthDate")?.ifBlank { null }?.let { day(it, "yyyy-MM-dd") }
        b.s("name")?.let { u.name = it }; b.s("email")?.let { u.email = it }; b.s("gender")?.let { u.gender = it }
        b.s("city")?.let { u.city = it }; birthDate?.let { u.birthDate = it }
        return account(u)
    }

    private fun techJson(t: User, viewer: User?, distance: String? = null) = mapOf("_id" to t.id, "name" to t.name, "username" to t.username,
        "averageRating" to (if (t.ratings.isEmpty()) 0.0 else r2(t.ratings.average())), "workerLevel" to mapOf("code" to t.level),
        "doneRequestsCount" to t.doneCount, "distanceFromRequestLocation" to distance, "reviews" to t.reviews.reversed(),
        "reviewProperties" to t.props, "featured" to t.featured, "fields" to t.fields, "isFavorite" to (viewer?.favorites?.contains(t.id) == true))

    private fun favorite(c: Call) {
        val id = c.body.req("workerId")
        if (users[id]?.role != "worker") throw Http(404, c.t("Technician not found", "الفني غير موجود"))
        if (c.body.b("isFavorite") == true) c.user.favorites += id else c.user.favorites -= id
    }

    // endregion
    // region requests

    private fun promo(c: Call, code: String?, field: String, lat: Double, lng: Double): Promo? {
        code ?: return null
        val p = promos.firstOrNull { it.code.equals(code, true) } ?: throw Http(404, c.t("Invalid promo code", "كود الخصم غير صحيح"))
        if (p.expires.time < now) throw Http(422, c.t("This promo code has expired", "انتهت صلاحية كود الخصم"))
        if (p.fields != null && field !in p.fields) throw Http(422, c.t("This promo code is not valid for this service", "كود الخصم غير صالح لهذه الخدمة"))
        cityAt(lat, lng)
        return p
    }
    private fun promoText(c: Call, p: Promo) = c.t("Promo code applied: ${p.percent}% off up to ${p.max.toInt()} SAR",
        "تم تطبيق كود الخصم: خصم ${p.percent}% حتى ${p.max.toInt()} ريال")
    private fun cityAt(lat: Double, lng: Double) = cities.minByOrNull { (it.third.first - lat).let { d -> d * d } + (it.third.second - lng).let { d -> d * d } }!!.first
    private fun km(t: User, lat: Double, lng: Double, c: Call) =
        "%.1f".format(Locale.US, Math.hypot((t.lat - lat) * 111.0, (t.lng - lng) * 101.0)).let { c.t("$it km", "$it كم") }

    /** Prices the lines under [field] from the catalogue: unit price (after discount if any) × amount. */
    private fun lines(c: Call, field: String, list: List<com.google.gson.JsonElement>) = list.map {
        val o = it.asJsonObject
        val dev = catalogue[field]?.firstOrNull { d -> d.code == o.s("deviceCode") }
        val opt = dev?.opts?.firstOrNull { p -> p.code == o.s("maintenanceCode") }
            ?: throw Http(422, c.t("Unknown device or problem", "جهاز أو مشكلة غير معروفة"))
        val amount = o.d("amount")?.toInt()?.takeIf { a -> a > 0 } ?: throw Http(422, c.t("Amount must be at least 1", "الكمية يجب أن تكون 1 على الأقل"))
        mapOf("deviceCode" to dev.code, "maintenanceCode" to opt.code, "amount" to amount, "cost" to ((opt.after ?: opt.cost) * amount).toDouble())
    }

    private fun estimate(c: Call): Map<String, Any?> {
        val b = c.body
        val field = b.req("field").also { if (it !in catalogue) throw Http(422, c.t("Unknown service", "خدمة غير معروفة")) }
        val loc = b.getAsJsonObject("location")
        val p = promo(c, b.s("promoCode"), field, loc?.d("latitude") ?: 0.0, loc?.d("longitude") ?: 0.0)
        val ls = lines(c, field, b.list("maintenanceList"))
        val sub = ls.sumOf { it["cost"] as Double }
        val discount = p?.let { r2(min(sub * it.percent / 100, it.max)) } ?: 0.0
        val vat = r2((sub - discount) * 0.15)
        val total = r2(sub - discount + vat)
        return mapOf("field" to field, "maintenanceList" to ls, "vat" to money(vat), "subTotal" to sub, "discount" to discount,
            "moneyTokenFromCustomerWallet" to money(min(c.user.credits, total)), "total" to total)
    }

    private fun createRequest(c: Call): Map<String, Any?> {
        val b = c.body
        val field = b.req("field").also { if (it !in catalogue) throw Http(422, c.t("Unknown service", "خدمة غير معروفة")) }
        if (b.s("paymentMethod") !in setOf("stcpay", "mada", "cash", "tamara")) throw Http(422, c.t("Choose a payment method", "اختر طريقة الدفع"))
        val worker = b.s("workerId")?.let { id -> users[id]?.takeIf { it.role == "worker" && field in it.fields }
            ?: throw Http(422, c.t("This technician does not offer this service", "هذا الفني لا يقدم هذه الخدمة")) }
        val loc = b.getAsJsonObject("location") ?: throw Http(422, "location is required")
        val lat = loc.d("latitude") ?: throw Http(422, "location is required"); val lng = loc.d("longitude") ?: throw Http(422, "location is required")
        val r = Req(UUID.randomUUID().toString().replace("-", "").take(24), nextRequest++, c.user, field, b,
            lines(c, field, b.list("maintenanceList")), cityAt(lat, lng), promo(c, b.s("promoCode"), field, lat, lng), worker)
        requests[r.prettyId] = r
        touch(r)
        return mapOf("_id" to r.id, "requestPrettyId" to r.prettyId, "city" to r.city, "field" to r.field)
    }

    private fun touch(r: Req) {
        r.updatedAt = Date()
        rtdb[r.prettyId] = mapOf("_id" to r.id, "requestPrettyId" to r.prettyId, "status" to r.status, "updatedAt" to iso(r.updatedAt))
    }

    private fun reqJson(r: Req, c: Call) = mapOf("_id" to r.id, "requestPrettyId" to r.prettyId, "field" to r.field,
        "createdAt" to iso(r.createdAt), "updatedAt" to iso(r.updatedAt),
        "appliedWorkersDetails" to r.applied.map { techJson(it, r.customer, km(it, r.lat, r.lng, c)) },
        "worker" to r.worker?.let { techJson(it, r.customer, km(it, r.lat, r.lng, c)) }, "city" to r.city, "status" to r.status,
        "location" to r.b.get("location"), "paymentMethod" to r.method, "promoCode" to r.promo?.let { mapOf("code" to it.code, "message" to promoText(c, it)) },
        "paymentStatuses" to r.payments.map { mapOf("status" to it) }, "workersWage" to r.wage, "partsCost" to r.parts,
        "deliveryCostOfParts" to r.delivery, "discount" to r.discount, "vatValue" to r.vat, "total" to r.total,
        "totalAfterDiscount" to r.total?.let { r.due }, "moneyTakenFromCustomerCredits" to r.taken.takeIf { r.total != null },
        "workerRequestToPostponeTheRequest" to (if (r.postpone) mapOf("requestStatus" to "postponed") else null),
        "partsCostInvoiceUrl" to r.invoiceUrl, "commission" to r.commission, "ticket" to r.ticket, "maintenanceListHistory" to r.lines,
        "customerDescription" to r.b.s("customerDescription"), "fieldRequirements" to r.b.s("fieldRequirements"),
        "images" to r.b.list("images").map { it.asString }, "donation" to r.donation, "cancellationReason" to r.cancellation,
        "isNotifyMobileForCustomerDecisionToChooseWorkerForHim" to r.askAutoChoose)

    private fun own(c: Call, prettyId: Int?) = requests[prettyId]?.takeIf { it.customer == c.user }
        ?: throw Http(404, c.t("Request not found", "الطلب غير موجود"))
    private fun ownById(c: Call) = c.body.req("requestId").let { id -> own(c, requests.values.firstOrNull { it.id == id }?.prettyId) }
    private fun conflict(c: Call): Nothing = throw Http(409, c.t("This action is not possible in the request's current state", "لا يمكن تنفيذ هذا الإجراء في حالة الطلب الحالية"))

    private fun activate(r: Req, t: User) {
        r.worker = t; r.status = "active"; r.askAutoChoose = false; r.autoChoose = false
        touch(r)
    }

    private fun accept(c: Call) {
        val r = ownById(c)
        val t = c.body.req("workerId").let { id -> r.applied.firstOrNull { it.id == id } ?: r.privateWorker?.takeIf { it.id == id } }
        if (r.status != "pending" || t == null) conflict(c)
        activate(r, t)
    }

    private fun autoChoose(c: Call) {
        val r = ownById(c)
        if (r.status != "pending") conflict(c)
        r.askAutoChoose = false
        r.autoChoose = c.body.b("isAutoChooseWorker") == true
        if (r.autoChoose) r.applied.maxWithOrNull(compareBy<User> { it.ratings.average() }.thenBy { -Math.hypot(it.lat - r.lat, it.lng - r.lng) })
            ?.let { activate(r, it) }
        touch(r)
    }

    private fun cancel(c: Call) {
        val r = ownById(c)
        if (r.status !in setOf("pending", "active", "postponed") || r.payments.isNotEmpty()) conflict(c)
        val reason = c.body.req("cancellationReason")
        if (reason !in cancelCodes(c)) throw Http(422, c.t("Choose a cancellation reason", "اختر سبب الإلغاء"))
        r.cancellation = reason; r.status = "canceled"; r.postpone = false
        touch(r)
    }

    private fun confirmPostpone(c: Call) {
        val r = ownById(c)
        if (!r.postpone || r.status != "active") conflict(c)
        r.postpone = false
        if (c.body.b("confirmation") == true) r.status = "postponed"
        touch(r)
    }

    private fun confirmCost(c: Call) {
        val r = ownById(c)
        if (r.status != "active" || !r.awaitingPayment) conflict(c)
        when (c.body.req("paymentStatus")) {
            "rejected" -> if (r.payments.last() == "requested") r.payments += "rejected" else conflict(c)
            "proceed" -> {
                val method = c.body.s("paymentMethod") ?: r.method
                if (method !in setOf("stcpay", "mada", "cash", "tamara")) throw Http(422, c.t("Choose a payment method", "اختر طريقة الدفع"))
                if (method == "cash" && r.donation > 0) throw Http(409, c.t("Donations can't be paid in cash", "لا يمكن دفع التبرع نقداً"))
                r.method = method
                if (r.payments.last() == "requested") r.payments += "proceed"
                if (method == "cash" || r.due <= 0.0) finishPaid(r, method != "cash")
            }
            "paid" -> if (r.due <= 0.0) finishPaid(r, true) else throw Http(402, c.t("The request is not paid yet", "لم يتم دفع الطلب بعد"))
            else -> throw Http(422, "Unknown paymentStatus")
        }
        touch(r)
    }

    private fun finishPaid(r: Req, paid: Boolean) {
        if (paid) r.payments += "paid"
        r.status = "done"
        r.worker?.let { it.doneCount++ }
        r.customer.points += floor(r.due + r.taken).toInt()
        touch(r)
    }

    private fun donate(c: Call) {
        val r = ownById(c)
        if (r.status != "active" || !r.awaitingPayment) conflict(c)
        if (r.method == "cash") throw Http(409, c.t("Donations can't be paid in cash", "لا يمكن دفع التبرع نقداً"))
        r.donation = c.body.d("donation")?.toInt()?.takeIf { it >= 0 } ?: throw Http(422, "donation is required")
    }

    private fun review(c: Call) {
        val r = ownById(c)
        val t = r.worker
        if (r.status != "done" || t == null || t.id != c.body.s("workerId")) conflict(c)
        val rating = c.body.s("rating")?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw Http(422, c.t("Choose a rating", "اختر التقييم"))
        t.ratings += rating
        c.body.list("rateProperties").forEach { t.props.merge(it.asString, 1, Int::plus) }
        t.reviews += mapOf("id" to UUID.randomUUID().toString(), "comment" to c.body.s("comment"), "createdAt" to iso(Date()))
        r.status = "reviewed"
        touch(r)
    }

    // endregion
    // region wallet and loyalty

    private fun voucher(c: Call): Map<String, Any?> {
        val code = c.body.req("voucherCode").trim().uppercase()
        val value = vouchers[code] ?: throw Http(404, c.t("Invalid voucher", "القسيمة غير صحيحة"))
        if (!usedVouchers.add(code)) throw Http(409, c.t("This voucher has already been used", "تم استخدام هذه القسيمة مسبقاً"))
        c.user.credits += value
        return mapOf("message" to c.t("${value.toInt()} SAR added to your wallet", "تمت إضافة ${value.toInt()} ريال إلى محفظتك"), "credits" to r2(c.user.credits))
    }

    private fun authorize(c: Call): Map<String, String> {
        val amount = c.body.d("amount")?.takeIf { it > 0 } ?: throw Http(422, c.t("Enter an amount", "أدخل المبلغ"))
        val r = if ("mobile" in c.path) ownById(c).also {
            if (it.status != "active" || !it.awaitingPayment || Math.abs(it.due - amount) > 0.01) conflict(c)
        } else null
        val p = phone(c.body.req("username"))
        val t = Txn(c.user, r, amount, String.format(Locale.ROOT, "%06d", rnd.nextInt(1_000_000)))
        txns += t; sms[p] = t.otp
        return mapOf("OtpReference" to t.otpRef, "STCPayPmtReference" to t.payRef, "RefNum" to t.refNum)
    }

    private fun confirmStc(c: Call) {
        val b = c.body
        val t = txns.firstOrNull { it.user == c.user && it.otpRef == b.s("OtpReference") && it.payRef == b.s("STCPayPmtReference") &&
            it.refNum == b.s("RefNum") && !it.paid && (it.request != null) == ("mobile" in c.path) }
            ?: throw Http(404, c.t("Payment not found", "عملية الدفع غير موجودة"))
        if (b.s("OtpValue") != t.otp) throw Http(400, c.t("Wrong verification code", "رمز التحقق غير صحيح"))
        t.paid = true
        val r = t.request
        if (r == null) c.user.credits += t.amount else {
            if (r.payments.last() == "requested") r.payments += "proceed"
            r.method = "stcpay"; finishPaid(r, true)
        }
    }

    private fun gift(c: Call) {
        val amount = c.body.d("amount")?.takeIf { it > 0 } ?: throw Http(422, c.t("Enter an amount", "أدخل المبلغ"))
        val to = byPhone(phone(c.body.req("username")))?.takeIf { it.role == "customer" && it != c.user }
            ?: throw Http(404, c.t("No customer with this number", "لا يوجد عميل بهذا الرقم"))
        if (c.user.credits < amount) throw Http(422, c.t("Not enough credit in your wallet", "رصيد المحفظة غير كافٍ"))
        c.user.credits -= amount; to.credits += amount; c.body.s("message")?.let { to.giftMessages += it }
    }

    private fun loyalty(c: Call) = mapOf("points" to c.user.points,
        "redeemPointsEstimation" to tiers.map { (p, platinum) -> mapOf("points" to p, "worth" to money(p * pointWorth), "platinum" to platinum) },
        "partnersV2" to partners.map {
            mapOf("code" to it.code, "name" to c.t(it.name), "image" to media(it.code), "description" to c.t(it.offer), "brandOffer" to c.t(it.offer),
                "loyaltyPoints" to it.points, "termsAndConditions" to listOf(c.t("One use per code", "استخدام واحد لكل كود")),
                "howItWorks" to listOf(c.t("Show the code at the counter", "أظهر الكود عند الكاشير")))
        }, "expireDate" to iso(Date(now + 365 * days)))

    private fun worth(c: Call, n: Int): Double {
        if (n <= 0 || n > c.user.points) throw Http(422, c.t("You don't have enough points", "نقاطك غير كافية"))
        return r2(n * pointWorth)
    }

    private fun redeem(c: Call): Map<String, Any?> {
        val n = c.body.d("pointsWantToRedeem")?.toInt() ?: 0
        val w = worth(c, n)
        c.user.points -= n; c.user.credits += w
        return mapOf("message" to c.t("${money(w)} SAR added to your wallet", "تمت إضافة ${money(w)} ريال إلى محفظتك"), "credits" to r2(c.user.credits))
    }

    private fun redeemPartner(c: Call): Map<String, Any?> {
        val code = c.body.s("partnerCode")
        val p = partners.firstOrNull { it.code == code } ?: throw Http(404, c.t("Partner not found", "الشريك غير موجود"))
        if (c.user.points < p.points) throw Http(422, c.t("You don't have enough points", "نقاطك غير كافية"))
        c.user.points -= p.points
        return mapOf("code" to p.code.uppercase() + "-" + UUID.randomUUID().toString().take(6).uppercase(), "message" to c.t(p.offer))
    }

    // endregion
    // region tickets

    private fun ticketJson(t: Ticket, c: Call) = mapOf("_id" to t.id, "prettyId" to t.prettyId, "request" to reqJson(t.request, c),
        "customer" to plain(t.customer), "openedBy" to plain(t.customer), "complaints" to t.complaints.map { code ->
            mapOf("complainName" to mapOf("code" to code, "name" to c.t(complaintCodes.first { it.first == code }.second)),
                "openedBy" to plain(t.customer), "isSolved" to (t.status == "solved"),
                "procedures" to t.procedures[code].orEmpty().map { mapOf("code" to it, "name" to it) })
        }, "latestStatus" to mapOf("code" to t.status, "name" to c.t(ticketStatuses[t.status]!!)), "createdAt" to iso(t.createdAt),
        "description" to t.description, "images" to t.images, "actualInvoice" to t.invoice)

    private fun fillTicket(c: Call, t: Ticket) {
        val codes = c.body.list("complaints").map { it.asJsonObject.req("complainName") }
        if (codes.isEmpty() || codes.any { code -> complaintCodes.none { it.first == code } })
            throw Http(422, c.t("Choose the complaint reasons", "اختر أسباب الشكوى"))
        t.complaints = codes; t.description = c.body.s("description"); t.images = c.body.list("images").map { it.asString }
        t.invoice = c.body.getAsJsonObject("actualInvoice")
    }

    private fun createTicket(c: Call): Ticket {
        val r = own(c, requests.values.firstOrNull { it.id == c.body.s("request") }?.prettyId)
        if (r.status !in setOf("done", "reviewed") || r.ticket != null || r.method == "cash") conflict(c)
        return Ticket(UUID.randomUUID().toString().replace("-", "").take(24), nextTicket++, r, c.user).also {
            fillTicket(c, it); tickets[it.id] = it; r.ticket = it.id
        }
    }

    // The app offers editing once support has taken a ticket up (its status is no longer open).
    private fun editTicket(c: Call, t: Ticket): Ticket = t.also { fillTicket(c, it) }

    // endregion
    // region pages, storage, hooks

    private fun webPayment(c: Call): Reply {
        val amount = c.q("amount").toDouble()
        val tamara = "tamara" in c.seg
        if (c.method == "GET") return html("<h3>${money(amount)} SAR</h3><form method=\"post\">" +
            (if (tamara) "" else "<input name=\"card\" placeholder=\"Card number\"/>") +
            "<button name=\"status\" value=\"paid\">Pay</button><button name=\"status\" value=\"failed\">Cancel</button></form>")
        val paid = String(c.raw).contains("status=paid")
        if (paid) {
            if ("/topup/" in c.path) c.user.credits += amount
            else own(c, requests.values.firstOrNull { it.id == c.q("requestId") }?.prettyId).let { r ->
                if (r.status != "active" || !r.awaitingPayment) conflict(c)
                if (r.payments.last() == "requested") r.payments += "proceed"
                r.method = if (tamara) "tamara" else "mada"; finishPaid(r, true)
            }
        }
        val to = if (tamara) "${base}tamara/${if (paid) "approved" else "declined"}"
        else "${base}transactions/onlinePayment/result?status=${if (paid) "paid" else "failed"}"
        return Reply(302, "text/html", ByteArray(0), mapOf("Location" to to))
    }

    private fun invoice(c: Call, id: String): Reply {
        val r = requests.values.firstOrNull { it.id == id && it.total != null } ?: throw Http(404, "Not found")
        val rows = listOf("Workers wage" to r.wage, "Parts" to r.parts, "Delivery of parts" to r.delivery, "VAT" to r.vat, "Total" to r.total,
            "Discount" to r.discount, "From wallet" to r.taken, "Donation" to r.donation.toDouble(), "Due" to r.due)
        return html("<h3>Invoice #${r.prettyId}</h3><table>" + rows.joinToString("") { "<tr><td>${it.first}</td><td>${money(it.second ?: 0.0)}</td></tr>" } + "</table>")
    }

    private fun storage(c: Call, name: String): Reply {
        if (c.method == "POST" || c.method == "PUT") {
            files[name] = Blob(c.raw, c.ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream")
        }
        val f = files[name] ?: throw Http(404, "No such object")
        if (c.query["alt"] == "media") return if (c.query["token"] == f.token) Reply(200, f.type, f.bytes) else throw Http(404, "No such object")
        // The metadata answer has only name, contentType, size and downloadTokens. Firebase
        // Storage's object metadata also carries fields such as bucket, generation, timeCreated
        // and updated, and none of these appear here. The token is the one minted when the blob
        // was stored, and a POST or PUT to the same name replaces the blob with a fresh token.
        return json(200, mapOf("name" to name, "contentType" to f.type, "size" to f.bytes.size, "downloadTokens" to f.token))
    }

    private fun hook(c: Call): Reply {
        val s = c.seg
        if (s.size == 2 && s[1] == "app-updates") {
            latest = c.body.s("latest") ?: latest; minimum = c.body.s("minimum") ?: minimum
            return json(200, mapOf("latest" to latest, "minimum" to minimum))
        }
        if (s.size == 2 && s[1] == "fail") return json(200, mapOf("failing" to c.body.req("call").also { failing += it }))
        if (s.size == 2 && s[1] == "users") return json(200, (byPhone(phone(c.q("phone"))) ?: throw Http(404, "No such user"))
            .let { account(it) + ("referredBy" to it.referredBy) + ("pushTokens" to it.pushTokens) + ("giftMessages" to it.giftMessages) })
        if (s.size == 2 && s[1] == "otp") return json(200, mapOf("code" to (sms[phone(c.q("phone"))] ?: throw Http(404, "No code sent"))))
        if (s.size == 4 && s[1] == "tickets" && s[3] == "status") {
            val t = tickets[s[2]] ?: throw Http(404, "No such ticket")
            t.status = c.body.req("code").also { if (it !in ticketStatuses) throw Http(422, "Unknown status") }
            c.body.s("procedure")?.let { t.procedures.getOrPut(c.body.s("complaint") ?: t.complaints.first()) { mutableListOf() } += it }
            return json(200, ticketJson(t, c))
        }
        if (s.size != 4 || s[1] != "requests") throw Http(404, "Not found")
        val r = requests[s[2].toIntOrNull()] ?: throw Http(404, "No such request")
        val worker = (c.body.s("workerId")?.let(users::get) ?: c.body.s("phone")?.let { byPhone(phone(it)) })
            ?.takeIf { it.role == "worker" } ?: if (c.body.has("workerId") || c.body.has("phone")) throw Http(404, "No such technician") else null
        when (s[3]) {
            "apply" -> {
                if (r.status != "pending" || worker == null || r.field !in worker.fields || worker in r.applied ||
                    (r.privateWorker != null && r.privateWorker != worker)) conflict(c)
                r.applied += worker
                if (r.autoChoose) activate(r, worker) else if (r.applied.size >= 2) r.askAutoChoose = true
            }
            "start" -> when {
                r.status == "postponed" && (worker == null || worker == r.worker) -> r.status = "active"
                r.status == "pending" && r.privateWorker != null && (worker == null || worker == r.privateWorker) -> activate(r, r.privateWorker)
                else -> conflict(c)
            }
            "postpone" -> if (r.status == "active" && !r.postpone && r.payments.isEmpty()) r.postpone = true else conflict(c)
            "timeout" -> if (r.status == "pending") r.status = "timed-out" else conflict(c)
            "finish" -> {
                if (r.status != "active" || r.payments.lastOrNull().let { it != null && it != "rejected" }) conflict(c)
                val b = c.body
                r.wage = b.d("workersWage") ?: throw Http(422, "workersWage is required")
                r.parts = b.d("partsCost") ?: 0.0; r.delivery = b.d("deliveryCostOfParts") ?: 0.0
                r.invoiceUrl = b.s("partsCostInvoiceUrl")
                val sub = r.wage!! + r.parts!! + r.delivery!!
                r.discount = r.promo?.let { r2(min(sub * it.percent / 100, it.max)) } ?: 0.0
                r.vat = r2((sub - r.discount!!) * 0.15); r.total = r2(sub + r.vat!!); r.commission = r2(r.wage!! * 0.1)
                r.customer.credits += r.taken; r.taken = 0.0
                if (r.b.b("shouldUseCustomerBalance") == true) r.taken = r2(min(r.customer.credits, r.total!! - r.discount!!))
                r.customer.credits -= r.taken
                r.payments += "requested"
            }
            else -> throw Http(404, "Not found")
        }
        touch(r)
        return json(200, reqJson(r, c))
    }

    // endregion
}
