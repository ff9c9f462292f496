package id.lanmerio.whitelabel.model

/** One voucher of an inject-voucher purchase: its order number, serial number and result status. */
data class Voucher(
    val no: Int?,
    var serial_number: String?,
    var status: String? = null
) : java.io.Serializable {
    /** The form the Java screens call with a default mask: bit 4 leaves status at its default. */
    constructor(no: Int?, serial_number: String?, status: String?, mask: Int, marker: Any?) :
        this(no, serial_number, if (mask and 4 != 0) null else status)
}
