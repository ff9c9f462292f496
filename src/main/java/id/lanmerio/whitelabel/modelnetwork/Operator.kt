package id.lanmerio.whitelabel.modelnetwork

/** A prabayar operator; prefix lists the number prefixes it serves, protect is the line shown under its name. */
data class Operator(
    val id: Int? = null,
    val product_name: String? = null,
    val icon: String? = null,
    val prefix: String? = null,
    val protect: String? = null
)
