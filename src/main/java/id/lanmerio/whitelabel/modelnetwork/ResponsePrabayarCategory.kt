/*
 * API envelope of status, message and a list of prabayar categories.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePrabayarCategory(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<PrabayarCategory>? = null
)
