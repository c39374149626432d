/*
 * Defines the shared analytics vocabulary: a Logger contract for implementations, plus constant
 * keys, values and event names that callers pass into it. Events strings go to the
 * EventName-annotated parameters, while Parameters and Values build the params map, for example
 * mapOf(Parameters.GENDER to Values.MALE).
 */
package sa.fenrano.analytics

import kotlin.annotation.AnnotationRetention

/**
 * Serves only as a namespace with no state; its nested interface and objects are reached through
 * the outer name.
 */
class Analytics {
    interface Logger {
        fun logEvent(@EventName event: String)

        /**
         * revenue defaults to null for every call that omits it, and overriding implementations
         * cannot declare a different default.
         */
        fun logEvent(@EventName event: String, params: Map<String, String>, revenue: Double? = null)

        fun identifyUser(userId: String)

        fun setUserAttrs(userParams: Map<String, String>)

        fun setScreenName(screenName: String)

        fun logout()

        fun flush()
    }

    /**
     * Keys for the params map; SERVICE sends the key "field", so the constant's name and the
     * logged key differ.
     */
    object Parameters {
        const val VALUE = "value"
        const val RATE = "rate"
        const val METHOD = "method"
        const val STATUS = "status"
        const val CASH = "cash"
        const val NAME = "name"
        const val SERVICE = "field"
        const val LANGUAGE = "language"
        const val GENDER = "gender"
        const val PROPERTY = "property"
    }

    /**
     * These strings are sent exactly as written, including the capitalised language values.
     */
    object Values {
        const val MALE = "male"
        const val FEMALE = "female"
        const val VALID = "valid"
        const val INVALID = "invalid"
        const val LANGUAGE_AR = "Ar"
        const val LANGUAGE_EN = "En"
    }

    object Events {
        const val SIGNUP = "Registered"
        const val LOGIN = "Log in"
        const val LOGOUT = "logout_action"
        const val PIN_CODE_ENTRY = "code_entry_action"
        const val RESEND_PIN_CODE = "request_code_again_action"
        const val REQUEST_SUBMIT_CLICKED = "Place a request"
        const val CANCEL_PENDING_REQUEST = "cancel_pending_request_action"
        const val CANCEL_ACTIVE_REQUEST = "cancel_active_request_action"
        const val PRICE_LIST_CLICKED = "price_list"
        const val SERVICE_CLICKED = "field_action"
        const val PRIVATE_REQUEST = "private_Order_action"
        const val WRITE_REQUEST_MORE_DETAILS = "write_request_more_details"
        const val CALL_TECHNICIAN_CLICKED = "call_worker_action"
        const val RATE_TECHNICIAN = "rate_worker_action"
        const val REQUEST_OFFER_CLICKED = "request_the_offer_action"
        const val FAVORITE_TECHNICIAN = "add_favourite_action"
        const val CHANGE_LANGUAGE = "change_language"
        const val POSTPONE_REQUEST = "postpone_request_action"
        const val BLACK_BOX_CLICKED = "Online_store_Black_box_action"
        const val CONFIRM_RECEIPT = "invoice_action"
        const val REQUEST_ADD_PHOTO = "request_add_photo"
        const val ADS_CLICKED = "click_on_ads_action"
        const val REQUEST_PAID = "Complete order"
        const val ADD_DISCOUNT_CODE = "discount_code_action"
        const val SHARE_OFFER_CLICKED = "share_offer_action"
        const val VIEW_PARTS_RECEIPT = "view_parts_receipt_action"
        const val SCREEN_OFFERS = "offers_screen"
        const val SCREEN_LOYALTY = "rewards_screen"
        /**
         * REDEEM_POINTS_TO_CASH and REDEEM_CASH hold the same string, so events logged through
         * either one arrive identical.
         */
        const val REDEEM_POINTS_TO_CASH = "redeem_cash"
        const val PARTNER_CLICK = "partner_click"
        const val PARTNER_REDEEM = "partner_redeem"
        const val REDEEM_CASH = "redeem_cash"
        const val SCREEN_CHARGE_WALLET = "charge_wallet"
        const val SCREEN_SEND_GIFT = "send_gifts_amount"
        const val SEND_GIFT_DONE = "send_gift_done"
    }

    /**
     * RUNTIME retention keeps this marker readable by reflection while the app runs; it tags
     * parameters meant to receive one of the Events strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EventName
}
