package id.lanmerio.whitelabel.modelnetwork

/** A destination bank of a balance transfer, with its admin fee. */
data class BankTransfer(
    val id: Int? = null,
    val product_name: String? = null,
    val logo: String? = null,
    val fee_admin: String? = null
)
