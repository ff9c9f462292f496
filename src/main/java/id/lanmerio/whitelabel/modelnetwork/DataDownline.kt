package id.lanmerio.whitelabel.modelnetwork

/** A downline member. */
data class DataDownline(
    val id: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val balance: String? = null,
    val created_at: String? = null,
    val status: String? = null
)
