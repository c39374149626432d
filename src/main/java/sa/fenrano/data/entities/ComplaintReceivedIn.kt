package sa.fenrano.data.entities

data class ComplaintReceivedIn(
    val code: String,
    val name: String? = null,
)
