package text

import android.content.Context
import android.text.Spanned
import app.credentials.provider.NumberFormatter

/** Turns the app's HTML label strings (links of the terms, bold parts of dialogs) into styled text. */
class TextFormatter {
    fun format(context: Context, html: String): Spanned = NumberFormatter.html(html)

    companion object {
        @JvmStatic
        fun format(formatter: NumberFormatter, html: String): Spanned = formatter.html(html)
    }
}
