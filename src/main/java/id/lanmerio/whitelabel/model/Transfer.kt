package id.lanmerio.whitelabel.model

/** An entry of a chooser sheet: the destination to open, its icon and label, and whether it is enabled. */
data class Transfer(
    val nevigation: Int,
    val image: Int,
    val name: String,
    val active: Boolean
)
