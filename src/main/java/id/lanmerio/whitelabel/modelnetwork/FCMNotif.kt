package id.lanmerio.whitelabel.modelnetwork

/** The "action" payload of a push message: what to open (type) and which item (id). */
data class FCMNotif(
    val id: Int = 0,
    val type: String? = null
)
