package id.lanmerio.whitelabel.modelnetwork

/** A news item; image lies under the API host's img/banner/, content is HTML. */
data class Info(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val image: String? = null,
    val created_at: String? = null
)
