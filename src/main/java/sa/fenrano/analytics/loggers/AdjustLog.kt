/*
 * Forwards app analytics events to Adjust and translates known event names into Adjust event
 * tokens; user identity, screen, attribute, flush and logout calls do nothing.
 */
package sa.fenrano.analytics.loggers

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import sa.fenrano.analytics.Analytics

class AdjustLog : Analytics.Logger {

    override fun flush() = Unit

    override fun identifyUser(userId: String) = Unit

    override fun logEvent(event: String) {
        val adjustEvent = AdjustEvent(getEventCode(event))
        Adjust.trackEvent(adjustEvent)
    }

    override fun logEvent(event: String, params: Map<String, String>, revenue: Double?) {
        val adjustEvent = AdjustEvent(getEventCode(event))
        // Only revenue is attached, in Saudi riyals ("SAR"); the params map is never sent to
        // Adjust.
        revenue?.let { adjustEvent.setRevenue(revenue, "SAR") }
        Adjust.trackEvent(adjustEvent)
    }

    override fun setScreenName(screenName: String) = Unit

    override fun setUserAttrs(userParams: Map<String, String>) = Unit

    override fun logout() = Unit

    //t84dvw for Log in
    //5ymxp8 for Complete order
    //ahp8zo for Registered
    //hv32xn for Place a request

    private fun getEventCode(event: String): String {
        // The lookup is exact and case-sensitive, so any other name, such as "log in", falls
        // through and is used as the token itself.
        return when (event) {
            "Log in" -> "t84dvw"
            "Registered" -> "ahp8zo"
            "Place a request" -> "hv32xn"
            "Complete order" -> "5ymxp8"
            else -> event
        }
    }
}
