/*
 * API envelope of bill products; data defaults to an empty list, not null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayar(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<Pascabayar> = arrayListOf()
)
