package id.lanmerio.whitelabel.modelnetwork

/** Detail of one transfer to a bank account. */
data class TransferBankDetail(
    val id: Int? = null,
    val created_at: String? = null,
    val product_name: String? = null,
    val no_rekening: String? = null,
    val nama_rekening: String? = null,
    val nominal: String? = null,
    val fee_admin: String? = null,
    val total: String? = null,
    val status: String? = null,
    val message: String? = null
)
