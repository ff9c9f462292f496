package id.lanmerio.whitelabel.modelnetwork

/** One page of the news list. */
data class ListInfo(
    val data: ArrayList<Info>? = null,
    val next_page_url: String? = null
)
