package sa.fenrano.data.entities

/**
 * code is the value sent to the server; name is the label shown to the customer.
 */
data class City(
    val code: String,
    val name: String
)
