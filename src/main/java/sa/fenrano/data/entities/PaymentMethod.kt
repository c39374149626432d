/*
 * Pairs each payment option with a numeric index and a string key.
 */
package sa.fenrano.data.entities

enum class PaymentMethod(val index: Int, val key: String) {
    STC(0, "stcpay"),
    MADA(1, "mada"),
    CASH(2, "cash"),
    TAMARA( 3, "tamara")
}
