/*
 * Holds the details of one incoming deep link in mutable nullable fields: the link type, a promo
 * code, services, a screen name and a referral id. The companion constants give the type names and
 * the parameter keys.
 */
package sa.fenrano.data.deeplinks

class DeepLinksDataManager {

    companion object {
        const val TYPE_PROMOS = "promos"
        const val TYPE_SCREEN = "screen"
        const val TYPE_REFERRAL = "referral"
        const val TYPE_SERVICES = "services"

        const val PROMO_CODE_KEY = "promoCode"
        const val SCREEN_NAME_KEY = "name"
        const val REFERRAL_ID_KEY = "referralid"
        const val OFFERS_KEY = "offers"
        const val SERVICES_KEY = "fields"
        const val WALLET_KEY = "wallet"
    }

    var type: String? = null
    var promoCode: String? = null
    var services: String? = null
    var screen: String? = null
    var referralId: String? = null

    /**
     * Clears only type, promoCode and services; screen and referralId keep their current values.
     */
    fun reset() {
        type = null
        promoCode = null
        services = null
    }
}
