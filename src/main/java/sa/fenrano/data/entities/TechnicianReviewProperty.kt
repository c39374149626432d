/*
 * Defines the traits a technician can be reviewed on, each a lookup key, a string resource for its
 * label and a count. The companion holds the fixed instances and groups them into a negative and a
 * positive list, which Technician copies with its own counts.
 */
package sa.fenrano.data.entities

import androidx.annotation.StringRes
import sa.fenrano.R

/**
 * Because value defaults to 0, the shared instances carry no count; copies made with copy(value =
 * …) hold the count for one technician.
 */
data class TechnicianReviewProperty(val key: String?,
                                    @StringRes val text: Int,
                                    val value: Int = 0) {
    companion object {
        @JvmField val delay = TechnicianReviewProperty("delay", R.string.fenrano_details_delay)
        @JvmField val notResponsive = TechnicianReviewProperty("notResponsive", R.string.fenrano_details_notResponsive)
        @JvmField val slow = TechnicianReviewProperty("slow", R.string.fenrano_details_slow)
        @JvmField val talkative = TechnicianReviewProperty("talkative", R.string.fenrano_details_talkative)
        @JvmField val lowBehaviour = TechnicianReviewProperty("lowBehaviour", R.string.fenrano_details_lowBehaviour)
        @JvmField val notCommittedToPrices = TechnicianReviewProperty("notCommittedToPrices", R.string.fenrano_details_notCommittedToPrices)
        @JvmField val badHygiene = TechnicianReviewProperty("badhygiene", R.string.fenrano_details_badhygiene)

        @JvmField val quick = TechnicianReviewProperty("quick", R.string.fenrano_details_quick)
        @JvmField val responsive = TechnicianReviewProperty("responsive", R.string.fenrano_details_responsive)
        @JvmField val goodBehaviour = TechnicianReviewProperty("goodBehaviour", R.string.fenrano_details_goodBehaviour)
        @JvmField val goodHygiene = TechnicianReviewProperty("goodHygiene", R.string.fenrano_details_goodHygiene)
        @JvmField val onTime = TechnicianReviewProperty("onTime", R.string.fenrano_details_onTime)
        @JvmField val helpful = TechnicianReviewProperty("helpful", R.string.fenrano_details_helpful)

        /**
         * Each access builds a new list in declaration order, and that order carries through to
         * the derived lists in Technician.
         */
        val negativeReviewProperties
            get() = listOf(delay, notResponsive, slow, talkative, lowBehaviour, notCommittedToPrices, badHygiene)

        /**
         * Six positive entries against seven negative ones, and no key appears in both lists.
         */
        val positiveReviewProperties
            get() = listOf(quick, responsive, goodBehaviour, goodHygiene, onTime, helpful)
    }
}
