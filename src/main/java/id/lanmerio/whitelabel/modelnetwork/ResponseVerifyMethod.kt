/*
 * API envelope of status, message and a list of VerifyMethod entries.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseVerifyMethod(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<VerifyMethod>? = null
)
