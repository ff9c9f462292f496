package id.lanmerio.whitelabel.modelnetwork

/** Whether the sign-up form asks for a referral code ("ACTIVE"). */
data class InputReferral(
    val status: String? = null
)
