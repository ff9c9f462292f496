package id.lanmerio.whitelabel.model

/**
 * The signed-in client held by the shared session. resetState is true while the login PIN is being
 * reset, so the PIN screens know which request to send.
 */
data class ApplicationClient(
    var access_token: String? = "",
    var session_id: String? = "",
    var refresh_token: String? = "",
    var token_type: String? = "",
    var expires_in: String? = "",
    var customer: String? = null,
    var resetState: Boolean = false,
    var userInfo: UserClient? = null
)
