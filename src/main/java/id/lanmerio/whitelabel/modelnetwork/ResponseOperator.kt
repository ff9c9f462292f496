/*
 * API envelope of status, message and a list of prabayar operators.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseOperator(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<Operator>? = null
)
