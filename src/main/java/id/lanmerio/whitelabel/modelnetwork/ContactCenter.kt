package id.lanmerio.whitelabel.modelnetwork

/** A contact channel of the "contact us" page; url_redirect opens it. */
data class ContactCenter(
    val name: String? = null,
    val id_number: String? = null,
    val url_redirect: String? = null
)
