package id.lanmerio.whitelabel.modelnetwork

/** A home banner; information_id names the news item it opens. */
data class DataBanner(
    val id: Int? = null,
    val image: String? = null,
    val information_id: String? = null
)
