package id.lanmerio.whitelabel.model

/** One product category tile of the home menu, built from a prabayar or pascabayar category. */
data class HomeProduct(
    val id: Int?,
    val product_id: String?,
    val product_name: String?,
    val withPrefix: String?,
    val icon: String?,
    val regex: String? = null,
    val regex_type: String? = null,
    val status: String?,
    val available_for_demo: String?,
    val created_by: String?,
    val updated_by: String?,
    val created_at: String?,
    val updated_at: String?
)
