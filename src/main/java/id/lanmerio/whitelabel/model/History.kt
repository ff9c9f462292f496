package id.lanmerio.whitelabel.model

/** One row of a history list; color is the colour resource of the status badge. */
data class History(
    val date: String?,
    val title: String?,
    val subtitle: String?,
    val id: String?,
    val amount: String?,
    val status: String?,
    val color: Int
)
