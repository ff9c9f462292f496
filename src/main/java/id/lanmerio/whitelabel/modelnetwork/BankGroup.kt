package id.lanmerio.whitelabel.modelnetwork

/** Payment methods under one caption. */
data class BankGroup(
    val caption: String? = null,
    val data: List<Bank>? = null
)
