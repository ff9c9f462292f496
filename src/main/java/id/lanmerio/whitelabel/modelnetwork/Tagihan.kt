package id.lanmerio.whitelabel.modelnetwork

/** One "key: value" line of a bill. */
data class Tagihan(
    val key: String? = null,
    val value: String? = null
)
