package app.credentials.provider

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import org.json.JSONObject
import text.TextFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Money formatting ("Rp 1.500.000"), status badges and the app's confirmation dialogs.
 */
object NumberFormatter {

    /** Formats the app's HTML labels (terms links and dialog texts). */
    @JvmField
    val textFormatter = TextFormatter()

    private fun groupFormat(): DecimalFormat {
        val symbols = DecimalFormatSymbols()
        symbols.groupingSeparator = '.'
        symbols.decimalSeparator = ','
        return DecimalFormat("#,##0", symbols)
    }

    /** 1500000 gives "Rp 1.500.000" (or "1.500.000" without the prefix); null counts as 0. */
    @JvmStatic
    fun format(value: Number?, withPrefix: Boolean): String {
        val text = groupFormat().format(value?.toLong() ?: 0L)
        return if (withPrefix) "Rp $text" else text
    }

    @JvmStatic
    fun formatCurrency(value: Number?, withPrefix: Boolean): String = format(value, withPrefix)

    @JvmStatic
    fun formatAmount(value: Number?, withPrefix: Boolean): String = format(value, withPrefix)

    @JvmStatic
    fun formatNominal(value: Number?, withPrefix: Boolean): String = format(value, withPrefix)

    /** Keeps the digits of a formatted amount: "Rp 1.500" gives "1500". */
    @JvmStatic
    fun digitsOnly(text: String?): String = text?.filter { it.isDigit() } ?: ""

    @JvmStatic
    fun stripFormatting(text: String?): String = digitsOnly(text)

    /** {status: label, back: colour} of a transaction status (purchase, deposit, transfer). */
    @JvmStatic
    fun statusBadge(status: String?): JSONObject {
        val badge = JSONObject()
        when (status?.uppercase()) {
            "SUCCESS", "APPROVED", "PAID", "BERHASIL" -> {
                badge.put("status", "Berhasil")
                badge.put("back", R.color.status_green)
            }
            "PENDING", "INQUIRY", "INQ", "HOLDON", "WAITING", "PROCESS" -> {
                badge.put("status", "Menunggu")
                badge.put("back", R.color.status_orange)
            }
            else -> {
                badge.put("status", "Gagal")
                badge.put("back", R.color.status_red)
            }
        }
        return badge
    }

    /** The badge of a bill payment: a paid bill reads "Lunas". */
    @JvmStatic
    fun billStatusBadge(status: String?): JSONObject {
        val badge = statusBadge(status)
        if (status.equals("PAID", ignoreCase = true) || status.equals("SUCCESS", ignoreCase = true)) {
            badge.put("status", "Lunas")
        }
        return badge
    }

    /** Badge of a prabayar status. */
    @JvmStatic
    fun a(status: String?): JSONObject = statusBadge(status)

    /** Badge of a pascabayar status. */
    @JvmStatic
    fun b(status: String?): JSONObject = billStatusBadge(status)

    @JvmStatic
    fun parseJson(status: String?): JSONObject = statusBadge(status)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    /** The account the session loaded last; an empty one when none is loaded yet. */
    @JvmStatic
    fun currentAccount(): Account = AppConfig.provider.account ?: Account()

    @JvmStatic
    fun getSavedAccount(): Account = currentAccount()

    /** The deposit as the detail page shows it. */
    @JvmStatic
    fun toResponse(model: DataHistoryDeposit): DataHistoryDeposit = model

    /** Plays the animation once from the start. */
    @JvmStatic
    fun play(view: LottieAnimationView) {
        view.playAnimation()
    }

    /** Loops the loading animation until the view goes away. */
    @JvmStatic
    fun startLoading(view: LottieAnimationView) {
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }

    /**
     * The app's dialog: icon and title, a message (HTML allowed), a positive and an optional
     * negative button. The callback gets true for the positive button and false for the negative
     * one, after the dialog is dismissed.
     */
    private fun build(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        icon: Drawable?,
        positive: String?,
        negative: String?,
        callback: ((Boolean) -> Unit)?
    ): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.space_dialog_confirm, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        val titleView = view.findViewById<TextView>(R.id.title_dialog)
        titleView.text = title
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        view.findViewById<TextView>(R.id.desc_dialog).text = message
        val positiveButton = view.findViewById<MaterialButton>(R.id.btn_positive)
        positiveButton.text = positive
        positiveButton.setOnClickListener {
            dialog.dismiss()
            callback?.invoke(true)
        }
        val negativeButton = view.findViewById<MaterialButton>(R.id.btn_negative)
        if (negative == null) {
            negativeButton.visibility = View.GONE
        } else {
            negativeButton.text = negative
            negativeButton.setOnClickListener {
                dialog.dismiss()
                callback?.invoke(false)
            }
        }
        return dialog
    }

    @JvmStatic
    fun createDialog(context: Context, title: String?, message: String?, icon: Drawable?, positive: String?, callback: (Boolean) -> Unit): AlertDialog =
        build(context, title, message, icon, positive, null, callback)

    @JvmStatic
    fun createDialog(context: Context, title: String?, message: String?, icon: Drawable?, positive: String?, negative: String?, callback: (Boolean) -> Unit): AlertDialog =
        build(context, title, message, icon, positive, negative, callback)

    @JvmStatic
    fun createTwoButtonDialog(context: Context, title: String?, message: String?, icon: Drawable?, positive: String?, negative: String?, callback: (Boolean) -> Unit): AlertDialog =
        build(context, title, message, icon, positive, negative, callback)

    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, message: String?, icon: Drawable?, positive: String?, negative: String?, callback: (Boolean) -> Unit): AlertDialog =
        build(context, title, message, icon, positive, negative, callback)

    @JvmStatic
    fun createInfoDialog(context: Context, title: String?, message: String?, icon: Drawable?, positive: String?, callback: (Boolean) -> Unit): AlertDialog =
        build(context, title, message, icon, positive, null, callback)

    /** Asks to agree with an HTML text; "Setuju" answers true, "Batal" false. */
    @JvmStatic
    fun createHtmlDialog(context: Context, html: String, callback: (Boolean) -> Unit): AlertDialog =
        build(context, "Konfirmasi", html(html), null, "Setuju", "Batal", callback)

    /** A permission prompt of an activity: "Izinkan" answers true, "Tidak" false. */
    @JvmStatic
    fun g(activity: Activity, title: String, message: String, callback: (Boolean) -> Unit): AlertDialog =
        build(activity, title, message, null, "Izinkan", "Tidak", callback)

    @JvmStatic
    fun html(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
