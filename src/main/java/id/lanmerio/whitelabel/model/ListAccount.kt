package id.lanmerio.whitelabel.model

/** A titled section of the account menu. */
data class ListAccount(
    val title: String,
    val account: ArrayList<Account>
)
