/*
 * Sends analytics calls to an injected AmplitudeClient. Events carry their params as JSON
 * properties, a user is identified through an Identify "userId" property, and logout clears user
 * properties. Screen names and flush do nothing.
 */
package sa.fenrano.analytics.loggers

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.Revenue
import org.json.JSONObject
import sa.fenrano.analytics.Analytics

class AmplitudeLog(private val amplitude: AmplitudeClient) : Analytics.Logger {
    override fun flush() = Unit
    override fun setScreenName(screenName: String) = Unit

    override fun identifyUser(userId: String) {
        val identify = Identify()
            .set("userId", userId)
        amplitude.identify(identify)
    }

    override fun setUserAttrs(userParams: Map<String, String>) {
        amplitude.setUserProperties(JSONObject(userParams))
    }

    override fun logout() {
        amplitude.clearUserProperties()
    }

    override fun logEvent(event: String) {
        amplitude.logEvent(event)
    }

    override fun logEvent(event: String, params: Map<String, String>, revenue: Double?) {
        amplitude.logEvent(event, JSONObject(params))
        revenue?.let {
            // Revenue goes out as a separate Amplitude revenue call after the event, with only a
            // price set; a null revenue adds nothing.
            amplitude.logRevenueV2(Revenue().setPrice(revenue))
        }
    }

}
