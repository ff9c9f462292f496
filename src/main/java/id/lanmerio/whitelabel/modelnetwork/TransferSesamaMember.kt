package id.lanmerio.whitelabel.modelnetwork

/** The receiving member of a transfer. */
data class TransferSesamaMember(
    val name: String? = null,
    val phone: String? = null
)
