/*
 * Sends analytics calls to FirebaseAnalytics and maps the user id and each user attribute onto
 * Firebase user fields; screen names, flush and logout do nothing.
 */
package sa.fenrano.analytics.loggers

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import sa.fenrano.analytics.Analytics

class FirebaseLog(private val firebaseAnalytics: FirebaseAnalytics) : Analytics.Logger {
    override fun flush() = Unit
    override fun setScreenName(screenName: String) = Unit

    override fun identifyUser(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserAttrs(userParams: Map<String, String>) {
        for (userParam in userParams) {
            firebaseAnalytics.setUserProperty(userParam.key, userParam.value)
        }
    }

    override fun logout() = Unit

    override fun logEvent(event: String) {
        // There are no parameters, so a null Bundle is passed.
        firebaseAnalytics.logEvent(event, null)
    }

    override fun logEvent(event: String, params: Map<String, String>, revenue: Double?) {
        // Each params entry becomes a String extra in the event Bundle, and revenue is dropped.
        firebaseAnalytics.logEvent(event, bundleOf(*params.map { it.toPair() }.toTypedArray()))
    }
}
