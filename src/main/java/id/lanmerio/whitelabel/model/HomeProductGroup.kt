package id.lanmerio.whitelabel.model

/** The tiles of one catalogue ("Prabayar" or "Pascabayar") and the destination page that buys them. */
data class HomeProductGroup(
    val category: String,
    val list: ArrayList<HomeProduct>,
    val page: Int
)
