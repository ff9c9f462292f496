package id.lanmerio.whitelabel.modelnetwork

/** The Google OAuth client id of the sign-in configuration. */
data class ClientId(
    val value: String? = null
)
