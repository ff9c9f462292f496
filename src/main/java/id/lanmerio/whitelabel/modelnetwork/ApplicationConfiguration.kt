package id.lanmerio.whitelabel.modelnetwork

/** One configuration entry of the client, looked up by config_id; status "ACTIVE" turns it on. */
data class ApplicationConfiguration(
    val config_id: String? = null,
    val status: String? = null,
    val value: ConfigValue? = null
)
