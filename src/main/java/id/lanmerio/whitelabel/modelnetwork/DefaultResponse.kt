package id.lanmerio.whitelabel.modelnetwork

/** The plain {status, message} answer of the API. */
data class DefaultResponse(
    val status: Boolean? = null,
    val message: String? = null
)
