package id.lanmerio.whitelabel.model

/** One "label: value" row of a confirmation or receipt list; bold marks totals, visible false hides it. */
data class Detail(
    val key: String,
    val value: String?,
    val bold: Boolean? = null,
    val visible: Boolean? = true
)
