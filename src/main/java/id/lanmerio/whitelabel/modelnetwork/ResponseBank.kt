/*
 * API envelope of status, message and a list of payment methods.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBank(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<Bank>? = null
)
