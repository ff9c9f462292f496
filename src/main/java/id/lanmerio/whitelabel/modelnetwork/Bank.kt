package id.lanmerio.whitelabel.modelnetwork

/** A deposit payment method; an "internal" vendor keeps its logo under the API host's img/payment/. */
data class Bank(
    val id: Int? = null,
    val payment_name: String? = null,
    val payment_description: String? = null,
    val logo: String? = null,
    val vendor_payment: String? = null
)
