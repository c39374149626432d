/*
 * Stands in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): the real client
 * needs a configured FirebaseApp and Google Play services, which this host does not have, so its
 * getInstance() throws here. This plain stand-in answers the intent's own link.
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {

    /** The link the intent was opened with, or null data when it carries none. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
