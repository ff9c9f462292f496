package id.lanmerio.whitelabel.modelnetwork

/** The bill found by a pascabayar inquiry; amounts that the API sends as text stay text. */
data class Pascabayarinquiry(
    val no_pelanggan: String? = null,
    val nama_pelanggan: String? = null,
    val periode: String? = null,
    val jumlah_tagihan: String? = null,
    val biaya_admin: String? = null,
    val total_tagihan: String? = null,
    val total_bayar: Number? = null,
    val fee: Number? = null,
    val cashback: Number? = null,
    val detail: List<Tagihan>? = null,
    /** The inquiry's record, by which the bill is paid. */
    val id: Number? = null
)
