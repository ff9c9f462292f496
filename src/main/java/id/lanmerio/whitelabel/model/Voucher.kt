package id.lanmerio.whitelabel.model

/** One voucher of an inject-voucher purchase: its order number, serial number and result status. */
data class Voucher(
    val no: Int?,
    var serial_number: String?,
    var status: String? = null
)
