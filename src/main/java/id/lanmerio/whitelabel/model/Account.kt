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
)
