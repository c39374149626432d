/*
 * Two purposes a payment can serve: paying for a request or topping up.
 */
package sa.fenrano.utils

enum class PaymentIntent {
    PAY_FOR_REQUEST,
    TOP_UP
}
