package id.lanmerio.whitelabel.model

/**
 * Profile of the signed-in user, edited in place by the session and by the sign-up and PIN screens.
 * premium holds the account role ("Member" or "Premium"); otp and pin keep the last entries of the
 * verification screens until they are sent.
 */
data class UserClient(
    var username: String? = "",
    var phoneNumber: String? = "",
    var email: String? = "",
    var premium: String? = "",
    var saldo: String? = "",
    var komisi: String? = null,
    var markup_prabayar: String? = "",
    var markup_pascabayar: String? = "",
    var pinSet: String? = "",
    var verify: String? = null,
    var referred_by: String? = null,
    var affiliate_id: String? = null,
    var gmailToken: String? = null,
    var otp: String? = null,
    var pin: String? = null,
    var balance: String? = ""
)
