package id.lanmerio.whitelabel.modelnetwork

/** A transfer to a bank account, as the history list shows it. */
data class TransferBank(
    val id: Int? = null,
    val created_at: String? = null,
    val product_name: String? = null,
    val no_rekening: String? = null,
    val nominal: String? = null,
    val status: String? = null
)
