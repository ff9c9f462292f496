package id.lanmerio.whitelabel.modelnetwork

/** A pascabayar catalogue category. */
data class PascabayarCategory(
    val id: Int? = null,
    val product_id: String? = null,
    val product_name: String? = null,
    val icon: String? = null,
    val status: String? = null,
    val created_at: String? = null,
    val created_by: String? = null,
    val updated_at: String? = null,
    val updated_by: String? = null
)
