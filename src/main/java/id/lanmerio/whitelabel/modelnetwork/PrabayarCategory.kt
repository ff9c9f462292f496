package id.lanmerio.whitelabel.modelnetwork

/** A prabayar catalogue category; withPrefix tells whether the destination number picks the operator. */
data class PrabayarCategory(
    val id: Int? = null,
    val product_id: String? = null,
    val product_name: String? = null,
    val withPrefix: String? = null,
    val icon: String? = null,
    val regex: String? = null,
    val regex_type: String? = null,
    val status: String? = null,
    val available_for_demo: String? = null,
    val created_at: String? = null,
    val created_by: String? = null,
    val updated_at: String? = null,
    val updated_by: String? = null
)
