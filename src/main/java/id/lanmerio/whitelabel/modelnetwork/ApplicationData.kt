package id.lanmerio.whitelabel.modelnetwork

/** Branding data of the white-label client; has_custom_template 1 means the home page is the web template. */
data class ApplicationData(
    val name: String? = null,
    val has_custom_template: Int? = null
)
