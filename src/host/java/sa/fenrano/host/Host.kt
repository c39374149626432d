package sa.fenrano.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sa.fenrano.FenranoApp
import sa.fenrano.data.configs.ConfigsRepository
import sa.fenrano.data.user.UserRepository
import sa.fenrano.network.Result
import sa.fenrano.stubs.backend.Backend
import sa.fenrano.utils.RequestDraftBuilder

/**
 * The app's host here: runs it as Android would, under Robolectric. It starts the replacement
 * backend and points the app at it, launches intents, starts each activity that the app starts
 * (clearing the task where the intent asks, handing results back to the caller), and keeps the
 * main looper turning while the app's background work answers.
 */
class Host {

    private class Started(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int)

    private val stack = mutableListOf<Started>()

    /**
     * One backend serves every run in this JVM, because BuildConfig keeps the address it first
     * reads; each run starts from its seed data.
     */
    val backendUrl: String = Backend.start().also { Backend.reset() }

    val app get() = RuntimeEnvironment.getApplication()

    init {
        // The manifest's start-up provider does not run under Robolectric, so WorkManager is
        // started here with its default configuration, as the provider would; afresh for each run,
        // as its instance is static and outlives the Application of the run before.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // Each run is a new process on a device: the app's static state starts as it would there.
        FenranoApp.isRequestDetailsActivityVisible = false
        FenranoApp.isChooseFenranoActivityVisible = false
        RequestDraftBuilder.reset()
        RequestDraftBuilder.shouldUseCustomerBalance = false
        RequestDraftBuilder.shouldHidePrices = false
        RequestDraftBuilder.city = null
    }

    /** The activity in front. */
    val front: Activity get() = stack.last().controller.get()

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Launches [intent] (the launcher's by default) and lets the app run for [millis]. */
    fun launch(intent: Intent = launcherIntent(), millis: Long = 3000): Activity {
        start(intent, null, -1)
        return run(millis)
    }

    /**
     * Lets the app run for [millis], following the activities it starts and finishes; the main
     * looper's clock moves on by the time waited, as a device's clock runs.
     */
    fun run(millis: Long = 1500): Activity {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        do {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            follow()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return front
    }

    /** Runs until [done] holds for the activity in front, or fails after [millis]. */
    fun until(millis: Long = 10000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + millis
        while (!done(run(50))) {
            check(System.currentTimeMillis() < end) { "timed out; in front: ${front.javaClass.simpleName} ${texts()}" }
        }
        return front
    }

    private fun follow() {
        val app = shadowOf(app)
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val caller = stack.lastOrNull()?.controller?.get()
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult }
            start(intent, caller, if (forResult != null && forResult.intent.filterEquals(intent)) forResult.requestCode else -1)
        }
        for (started in stack.toList()) {
            val activity = started.controller.get()
            if (activity.isFinishing && stack.size > 1) {
                val top = stack.last() === started
                stack.remove(started)
                if (started.caller != null && started.requestCode >= 0) {
                    val shadow = shadowOf(activity)
                    shadowOf(started.caller).callOnActivityResult(started.requestCode, shadow.resultCode, shadow.resultIntent)
                }
                if (top) started.controller.pause().stop().destroy() else started.controller.destroy()
                if (top) stack.lastOrNull()?.controller?.let { if (it.get() != null) it.restart().resume() }
            }
        }
    }

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName && !component.className.startsWith("sa.fenrano")) {
            external += intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.controller.pause().stop().destroy() }
            stack.clear()
        } else {
            stack.lastOrNull()?.controller?.pause()?.stop()
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        stack += Started(Robolectric.buildActivity(cls, intent).setup(), caller, requestCode)
    }

    /**
     * Acts for the technician app, the SMS gateway or support staff through the replacement's
     * `_test/...` endpoints (listed at the top of Backend.kt); answers the reply's body.
     */
    fun hook(path: String, json: String? = null): String {
        val connection = URL(backendUrl + path).openConnection() as HttpURLConnection
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream.bufferedReader().use { it.readText() }
    }

    /**
     * Signs [phone] in through the app's own repository and its one-time code, as Verification
     * does, and marks the first start done, so that the launcher opens Home.
     */
    fun signIn(phone: String = "966500000001") = runBlocking {
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()
        check(users.login(phone) !is Result.GenericError)
        val code = JsonParser.parseString(hook("_test/otp?phone=$phone")).asJsonObject["code"].asString
        check(users.verifyLoginPin(phone, code) is Result.Success)
        koin.get<ConfigsRepository>().checkFirstOpen()
    }

    /** The texts shown on the screen in front, top to bottom as laid out. */
    fun texts(root: View = front.window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the screen in front into a PNG file. */
    fun screenshot(file: File) {
        val view = front.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Ends the run: the activities, Koin (started again by the next Application), and the database
     * stand-in's followers, which would otherwise call this run's app back about the next run's requests.
     */
    fun close() {
        stack.reversed().forEach { runCatching { it.controller.pause().stop().destroy() } }
        stack.clear()
        stopKoin()
        // The process ends on a device: the database stand-in's followers end with it.
        Thread.getAllStackTraces().keys.filter { it.name.startsWith("database ") }.forEach { it.interrupt() }
    }

    /** The intents the app started for other apps (pickers, dialer, store, browser), oldest first. */
    val external = mutableListOf<Intent>()
}
