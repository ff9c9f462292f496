package id.lanmerio.whitelabel.modelnetwork

/** A pascabayar (bill) product. */
data class Pascabayar(
    val id: Int? = null,
    val product_name: String? = null,
    val description: String? = null
)
