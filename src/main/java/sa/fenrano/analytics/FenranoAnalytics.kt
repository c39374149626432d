/*
 * Forwards each analytics call to a list of loggers, in the order they were added through Builder.
 * FenranoAnalytics is itself an Analytics.Logger, so callers can treat the group as one logger.
 */
package sa.fenrano.analytics

class FenranoAnalytics private constructor(private val loggers: ArrayList<Analytics.Logger>) : Analytics.Logger {

    class Builder {
        private val loggers = ArrayList<Analytics.Logger>()

        fun addLogger(analyticsLogger: Analytics.Logger): Builder {
            loggers.add(analyticsLogger)
            return this
        }

        fun build(): FenranoAnalytics {
            // The Builder's list is passed in without copying, so a later addLogger on the same
            // Builder also changes the built instance.
            return FenranoAnalytics(loggers)
        }
    }

    override fun setScreenName(screenName: String) {
        // If one logger throws, the loop stops and later loggers miss the call.
        for (logger in loggers) {
            logger.setScreenName(screenName)
        }
    }

    override fun logEvent(event: String) {
        for (logger in loggers) {
            logger.logEvent(event)
        }
    }

    override fun logEvent(event: String, params: Map<String, String>, revenue: Double?) {
        for (logger in loggers) {
            logger.logEvent(event, params, revenue)
        }
    }

    override fun flush() {
        for (logger in loggers) {
            logger.flush()
        }
    }

    override fun identifyUser(userId: String) {
        for (logger in loggers) {
            logger.identifyUser(userId)
        }
    }

    override fun setUserAttrs(userParams: Map<String, String>) {
        for (logger in loggers) {
            logger.setUserAttrs(userParams)
        }
    }

    override fun logout() {
        for (logger in loggers) {
            logger.logout()
        }
    }
}
