/*
 * API envelope of status, message and a list of home banners.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBanner(
    val status: Boolean? = null,
    val message: String? = null,
    val data: ArrayList<DataBanner>? = null
)
