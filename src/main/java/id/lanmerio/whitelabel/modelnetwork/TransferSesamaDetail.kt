package id.lanmerio.whitelabel.modelnetwork

/** Detail of one transfer to another member. */
data class TransferSesamaDetail(
    val id_transaction: String? = null,
    val time: String? = null,
    val transfer_method: String? = null,
    val to_customer: TransferSesamaMember? = null,
    val nominal: String? = null,
    val fee: Number? = null,
    val total: Number? = null,
    val status: String? = null
)
