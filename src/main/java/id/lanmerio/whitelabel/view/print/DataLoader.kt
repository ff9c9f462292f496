package id.lanmerio.whitelabel.view.print

/** Load state of the receipt: state is true while it loads; a non-null message is a failure. */
data class DataLoader(
    val state: Boolean,
    val message: String? = null
)
