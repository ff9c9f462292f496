package id.lanmerio.whitelabel.view.print

/**
 * The text of a receipt as the print screen lays it out: the head, the body, the serial-number
 * label and the serial number (sn, which must stay in the edited text), then the footer and the
 * footer of the transaction's response. A part the server leaves out is empty.
 */
data class DataPrint(
    val printHead: String = "",
    val printBody: String = "",
    val snLabel: String = "",
    val sn: String = "",
    val footer: String = "",
    val footerResponse: String = ""
)
