/*
 * Watches one request node in Firebase Realtime Database and reacts to each change. startListening
 * points database at the request's child under "requests" and attaches requestListener, and
 * stopListening detaches it only if startListening has run. On each snapshot the listener converts
 * the value with Gson into a FirebaseRequest. It then either sends a local refresh broadcast when
 * a request screen is visible, or opens the matching screen for a pending or active request.
 */
package sa.fenrano.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import sa.fenrano.FenranoApp
import sa.fenrano.data.entities.FirebaseRequest
import sa.fenrano.data.entities.RequestStatus
import sa.fenrano.screens.choose_fenrano.ChooseFenranoActivity
import sa.fenrano.screens.request_details.RequestDetailsActivity

class RequestChangesListenerImpl(
    private val context: Context, private val firebaseDatabase: FirebaseDatabase
) : RequestChangesListener {

    companion object {
        private const val TAG = "RequestChanges"
        /**
         * Action string that receivers register for to reload request details.
         */
        const val BROADCAST_REFRESH = "refresh request details"
    }

    private lateinit var database: DatabaseReference

    override fun startListening(requestPrettyId: Int) {
        // The path is the id under "requests", e.g. 42 gives requests/42.
        database = firebaseDatabase.reference.child("requests").child(requestPrettyId.toString())
        database.addValueEventListener(requestListener)
    }

    override fun stopListening() {
        if (this::database.isInitialized) {
            database.removeEventListener(requestListener)
        }
    }

    /**
     * One shared instance, so removeEventListener in stopListening matches the listener that was
     * added.
     */
    private val requestListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A missing or deleted node gives a null value, and that update is ignored.
            if (dataSnapshot.value == null) {
                return
            }

            // The snapshot value is a tree of maps and lists, which is turned into JSON and then
            // into FirebaseRequest; asJsonObject throws if the value is not an object.
            val result = Gson().toJsonTree(dataSnapshot.value).asJsonObject

            val request = Gson().fromJson(result, FirebaseRequest::class.java) ?: return
            // An update without an id or pretty id is dropped.
            val requestId = request.id ?: return
            val requestPrettyId = request.prettyId ?: return

            Log.d(TAG, result.toString())

            // A visible request screen only refreshes, so no second activity is opened.
            if (FenranoApp.isRequestDetailsActivityVisible || FenranoApp.isChooseFenranoActivityVisible) {
                sendRefreshBroadcast()
            } else {
                // Statuses other than pending and active do nothing.
                if (request.status == RequestStatus.Pending.status) {
                    openChooseFenrano(requestId, requestPrettyId)
                } else if (request.status == RequestStatus.Active.status) {
                    openRequestDetails(requestId, requestPrettyId)
                }
            }
        }

        // Read errors are ignored.
        override fun onCancelled(databaseError: DatabaseError) {}
    }

    private fun openRequestDetails(requestId: String, requestPrettyId: Int) {
        context.startActivity(
            RequestDetailsActivity.buildIntent(
                context,
                requestId,
                requestPrettyId
            ).apply {
                // Starting an activity from a context that is not an Activity, such as the
                // application context, requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    private fun openChooseFenrano(requestId: String, requestPrettyId: Int) {
        context.startActivity(
            ChooseFenranoActivity.buildIntent(
                context, requestId, requestPrettyId
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    private fun sendRefreshBroadcast() {
        val refreshIntent = Intent(BROADCAST_REFRESH)
        // Delivered only to receivers inside this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent)
    }
}
