package id.lanmerio.whitelabel.modelnetwork

/** A prabayar transaction as the history and detail pages show it. */
data class DataPrabayar(
    val id: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val product_name: String? = null,
    val destination: String? = null,
    val price: Number? = null,
    val price_selling: Number? = null,
    val cashback: Number? = null,
    val serial_number: String? = null,
    val status: String? = null,
    val message: String? = null
)
