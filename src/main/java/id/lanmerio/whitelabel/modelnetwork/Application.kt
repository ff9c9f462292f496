/*
 * Groups a status flag with required data and add-on, plus an optional configuration list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Application(
    val status: Boolean,
    val data: ApplicationData,
    val dataAddon: ApplicationAddOn,
    val dataConfiguration: List<ApplicationConfiguration>?,
)
