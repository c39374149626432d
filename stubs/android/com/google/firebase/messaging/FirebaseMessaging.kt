/*
 * Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the real client needs a
 * configured FirebaseApp, Google Play services and Google's servers, which this host does not have, so its jar
 * is not on the class path. FirebaseMessaging.getInstance().token answers this install's token, made once at
 * random and kept in the app's own preferences until its data is cleared, as FCM's is. FirebaseMessagingService
 * is a plain Service with the two callbacks FenranoMessagingService overrides; whoever delivers a push builds a
 * RemoteMessage with RemoteMessage.Builder and hands it to onMessageReceived.
 */
package com.google.firebase.messaging

import android.app.ActivityThread
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        @Synchronized get() {
            val preferences = ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val token = preferences.getString(TOKEN_KEY, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN_KEY, it).apply() }
            return Tasks.forResult(token)
        }

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val TOKEN_KEY = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage private constructor(val data: Map<String, String>) {

    /** [to] names the recipient, which nothing here reads. */
    class Builder(@Suppress("UNUSED_PARAMETER") to: String) {
        private var data: Map<String, String> = emptyMap()

        fun setData(data: Map<String, String>) = apply { this.data = data }

        fun build() = RemoteMessage(data)
    }
}
