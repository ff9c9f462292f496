/*
 * API envelope whose data is one inquiry's bill, not a list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayarinquiry(
    val status: Boolean? = null,
    val message: String? = null,
    val data: Pascabayarinquiry? = null
)
