package id.lanmerio.whitelabel.modelnetwork

/** A transfer to another member, as the history list shows it. */
data class TransferSesama(
    val id: Int? = null,
    val date: String? = null,
    val transfer_method: String? = null,
    val to_customer: TransferSesamaMember? = null,
    val nominal: String? = null,
    val status: String? = null
)
