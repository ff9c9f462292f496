package id.lanmerio.whitelabel.modelnetwork

/** The value object of a configuration entry; each entry fills only the part it is about. */
data class ConfigValue(
    val client_id: ClientId? = null,
    val input_referral: InputReferral? = null
)
