package id.lanmerio.whitelabel.model

import android.graphics.drawable.Drawable

/**
 * One row of the account menu: a label, its value text in value_color, and, when status is true, a
 * clickable row that opens class_name on the destination page.
 */
data class Account(
    val key: String,
    val value: String = "",
    val value_color: Int,
    val status: Boolean = false,
    val class_name: Class<*>? = null,
    val page: Int? = null,
    val rightIcon: Drawable? = null
) {
    /**
     * The form the Java menu code calls: the int says which of the arguments fall back to their
     * defaults (bit 1 value, 3 status, 4 class_name, 5 page, 6 rightIcon); the last one is unused.
     */
    constructor(key: String, value: String?, value_color: Int, status: Boolean, class_name: Class<*>?, page: Int?, rightIcon: Drawable?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        key,
        if (defaults and 2 != 0 || value == null) "" else value,
        value_color,
        if (defaults and 8 != 0) false else status,
        if (defaults and 16 != 0) null else class_name,
        if (defaults and 32 != 0) null else page,
        if (defaults and 64 != 0) null else rightIcon
    )
}
