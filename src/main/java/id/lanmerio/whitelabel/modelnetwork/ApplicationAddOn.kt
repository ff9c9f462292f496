package id.lanmerio.whitelabel.modelnetwork

/** Feature switches bought by the white-label client; an absent key is off. */
data class ApplicationAddOn(
    val MIX_ADDON_DOWNLINE: Boolean = false,
    val MIX_ADDON_TRF_SALDO_BANK: Boolean = false,
    val MIX_ADDON_TRF_SALDO_MEMBER: Boolean = false,
    val MIX_ADDON_MEMBER_PREMIUM: Boolean = false,
    val MIX_ADDON_PRINT: Boolean = false
)
