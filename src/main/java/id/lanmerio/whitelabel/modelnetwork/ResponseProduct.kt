/*
 * API envelope of status, message and a list of operator products.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseProduct(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<Product>? = null
)
