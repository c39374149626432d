/*
 * Receives Firebase push messages and shows each one as a notification that opens a screen when
 * tapped. A new registration token schedules RegisterFCMTokenWorker. For an incoming message,
 * onMessageReceived requires the message text, parses the optional request JSON and picks Home,
 * ChooseFenrano or RequestDetails as the target. It then hands that intent to sendNotification,
 * which wraps it in a PendingIntent and posts it on the default channel.
 */
package sa.fenrano.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import sa.fenrano.R
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.home.HomeActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity
import sa.fenrano.workers.RegisterFCMTokenWorker

/**
 * Data-payload key for the notification text. A message without it shows nothing.
 */
private const val NOTIFICATION_MESSAGE_KEY = "message"

/**
 * Key whose value is the request as a JSON string.
 */
private const val NOTIFICATION_REQUEST_KEY = "request"

private const val NOTIFICATION_REQUEST_ID_KEY = "_id"

private const val NOTIFICATION_REQUEST_PRETTY_ID_KEY = "requestPrettyId"

private const val NOTIFICATION_REQUEST_STATUS_KEY = "status"

class FenranoMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        RegisterFCMTokenWorker.launch(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Messages whose data lacks the text are dropped before any parsing.
        val messageBody = message.data[NOTIFICATION_MESSAGE_KEY] ?: return
        val requestJSON =
            message.data[NOTIFICATION_REQUEST_KEY]
                ?.let { JSONObject(it) }
        val requestId = requestJSON?.getString(NOTIFICATION_REQUEST_ID_KEY)
        // The pretty id is read as an int and passed along with the string id.
        val requestPrettyId = requestJSON?.getInt(NOTIFICATION_REQUEST_PRETTY_ID_KEY)
        // get returns the untyped JSON value, and equality with the Pending status value below
        // chooses the screen.
        val requestStatus = requestJSON?.get(NOTIFICATION_REQUEST_STATUS_KEY)

        // Example: with no request JSON, Home opens. With a status equal to Pending, ChooseFenrano
        // opens. With any other status, RequestDetails opens.
        val intent = when {
            requestJSON == null -> HomeActivity.buildIntent(this)
            requestId == null || requestPrettyId == null -> HomeActivity.buildIntent(this)
            requestStatus == RequestStatus.Pending.status ->
                ChooseFenranoActivity.buildIntent(this, requestId, requestPrettyId)
            else -> RequestDetailsActivity.buildIntent(this, requestId, requestPrettyId)
        }
        // Starting an activity from a service needs NEW_TASK, and CLEAR_TASK makes the target
        // screen replace any existing task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        sendNotification(intent, messageBody)
    }

    private fun sendNotification(intentAction: Intent, message: String) {
        val intent: PendingIntent?
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass just FLAG_UPDATE_CURRENT.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each notification uses its own request code, so its PendingIntent keeps its own
            // extras.
            intent = PendingIntent.getActivity(
                this,
                requestCode,
                intentAction,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            intent = PendingIntent.getActivity(
                this,
                requestCode,
                intentAction,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8 and later, the notification appears only if a channel with this resource's
        // id has been created.
        val notificationBuilder =
            NotificationCompat.Builder(
                this,
                getString(R.string.default_channel)
            )
                .setContentTitle(getString(R.string.notification_title))
                .setSmallIcon(R.drawable.ic_logo_notifications)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(intent)
        // Adds the default vibration on top of the explicit sound set above.
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
        // The current time in milliseconds, truncated to Int, serves as the id, so a later
        // notification normally does not replace an earlier one.
        val id = System.currentTimeMillis().toInt()
        notificationManager.notify(id, notificationBuilder.build())
    }
}
