package id.lanmerio.whitelabel.model

/** One "label: value" row of a confirmation or receipt list; bold marks totals, visible false hides it. */
data class Detail(
    val key: String,
    val value: String?,
    val bold: Boolean? = null,
    val visible: Boolean? = true
) {
    /** The form the Java screens call with a default mask: bit 4 leaves bold, bit 8 visible at its default. */
    constructor(key: String, value: String?, bold: Boolean?, visible: Boolean?, mask: Int, marker: Any?) :
        this(key, value, if (mask and 4 != 0) null else bold, if (mask and 8 != 0) true else visible)
}
