/*
 * API envelope of status, message and a list of pascabayar categories.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayarCategory(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<PascabayarCategory>? = null
)
