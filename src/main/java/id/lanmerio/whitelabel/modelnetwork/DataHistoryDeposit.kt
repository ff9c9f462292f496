package id.lanmerio.whitelabel.modelnetwork

/** A deposit request of the history list. */
data class DataHistoryDeposit(
    val id: Int? = null,
    val created_at: String? = null,
    val status: String? = null,
    val nominal_transfer: Number? = null,
    val payment: Bank? = null,
    val payment_number: String? = null
)
