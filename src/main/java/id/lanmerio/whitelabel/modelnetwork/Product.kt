package id.lanmerio.whitelabel.modelnetwork

/** A prabayar product of an operator, with its selling price and the cashback of a premium member. */
data class Product(
    val id: Int? = null,
    val product_id: String? = null,
    val product_name: String? = null,
    val price: Number = 0,
    val cashback: Number? = null,
    val status: String? = null,
    val description: String? = null,
    val zona: String? = null,
    val syarat: String? = null
)
