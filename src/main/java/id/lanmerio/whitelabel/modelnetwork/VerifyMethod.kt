package id.lanmerio.whitelabel.modelnetwork

/** An OTP channel (sms, whatsapp, email); id is sent as sender_id. */
data class VerifyMethod(
    val id: Int? = null,
    val name: String? = null
)
