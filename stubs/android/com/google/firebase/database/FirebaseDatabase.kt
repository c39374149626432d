/*
 * Stands in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here): the
 * members the app calls (utils/RequestChangesListenerImpl.kt and its Koin binding). It reads a node through
 * the database's REST form, GET <database URL><path>.json, which the replacement backend (stubs/backend)
 * serves for requests/<prettyId>, and follows it by polling: a listener gets the current value first and
 * then each changed value, on the main thread, until it is removed. Errors never reach onCancelled: like the
 * real client offline, it keeps trying.
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class FirebaseDatabase private constructor(internal val url: String) {

    val reference: DatabaseReference
        get() = DatabaseReference(this, "")

    companion object {
        private val instances = ConcurrentHashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase =
            instances.getOrPut(url.trimEnd('/') + "/") { FirebaseDatabase(url.trimEnd('/') + "/") }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {

    private val listeners = ConcurrentHashMap<ValueEventListener, Thread>()

    fun child(pathString: String) = DatabaseReference(database, (path + "/" + pathString).trim('/'))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val main = Handler(Looper.getMainLooper())
        val poller = thread(start = false, isDaemon = true, name = "database $path") {
            var last: String? = null
            while (listeners[listener] === Thread.currentThread()) {
                val text = try {
                    (URL(database.url + path + ".json").openConnection() as HttpURLConnection).run {
                        connectTimeout = 5000; readTimeout = 5000
                        if (responseCode == 200) inputStream.bufferedReader().use { it.readText() } else null
                    }
                } catch (e: IOException) {
                    null // offline: keep trying, as the real client does
                }
                if (text != null && text != last) {
                    last = text
                    val snapshot = DataSnapshot(toValue(JsonParser.parseString(text)))
                    main.post { if (listeners.containsKey(listener)) listener.onDataChange(snapshot) }
                }
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
        // Registered before it starts, so its first check finds itself.
        listeners[listener] = poller
        poller.start()
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        listeners.remove(listener)?.interrupt()
    }

    /** The value tree as the real client hands it: maps, lists, Long/Double, Boolean, String or null. */
    private fun toValue(e: JsonElement): Any? = when {
        e.isJsonObject -> e.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to toValue(it.value) }
        e.isJsonArray -> e.asJsonArray.map(::toValue)
        e.isJsonNull -> null
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asDouble.let { if (it % 1.0 == 0.0) it.toLong() else it }
        else -> e.asString
    }
}

class DataSnapshot internal constructor(val value: Any?)

class DatabaseError private constructor()

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    fun onCancelled(databaseError: DatabaseError)
}
