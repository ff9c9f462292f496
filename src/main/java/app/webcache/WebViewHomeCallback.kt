/*
 * Handles one-argument results on behalf of a WebViewHomeFragment. Each instance holds the
 * fragment and a kind code, and invoke casts its argument to the type that kind expects. Kinds 0
 * and 1 close the info dialog, and kind 0 also sends an AccountActivity intent through the
 * transfer view model when given true. Kinds 2 to 4 store product groups, banners and a parsed
 * Account on the fragment. Kind 5 loads a cached HTML file or posts an error, and any other kind
 * records a key-count pair in itemMap.
 */
package app.webcache

import android.content.Intent
import android.support.v4.media.session.b_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.DataBanner
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class WebViewHomeCallback(
    val fragment: WebViewHomeFragment,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * A wrong argument type for the kind throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val state = p0 as Boolean
                fragment.infoDialog?.dismiss()
                if (state) {
                    // The intent is handed to the transfer view model instead of being started
                    // here. Its extras carry the page id, the token and the account JSON from the
                    // main view model.
                    val intent = Intent(fragment.context, AccountActivity::class.java)
                    intent.putExtra("page", 2131361895)
                    intent.putExtra("token", fragment.mainViewModel.accessToken)
                    intent.putExtra("userInfoString", fragment.mainViewModel.accountJson)
                    fragment.getTransferViewModel().postIntent(intent)
                }
            }
            1 -> {
                // The cast only checks the argument type. Its value is not used.
                p0 as Boolean
                fragment.infoDialog?.dismiss()
            }
            2 -> {
                val state = p0 as ArrayList<*>
                // Only the ArrayList type is checked. Element types are not checked at runtime.
                fragment.productGroups = state as ArrayList<id.lanmerio.whitelabel.model.HomeProductGroup>
            }
            3 -> {
                val state = p0 as List<DataBanner>?
                fragment.banners = state as ArrayList<DataBanner>
            }
            4 -> {
                val state = p0 as JsonObject?
                val accountJson = state?.getAsJsonObject("data")
                val accountData = Gson().fromJson(accountJson, TypeToken.get(Account::class.java))
                fragment.account = Account::class.java.cast(accountData)
            }
            5 -> {
                val htmlUrl = p0 as String
                try {
                    val cacheDir = fragment.context?.cacheDir
                    // The page always comes from this fixed file name in the cache directory.
                    val cacheFile = File(cacheDir, "sp_webview_cache_modified.html")
                    if (cacheFile.exists()) {
                        val cachedHtml = cacheFile.readText()
                        // Transaction ids are taken from the cached HTML before the WebView loads
                        // the same file.
                        fragment.getWebViewModel().processTransactionIds(cachedHtml)
                        fragment.webviewHome.loadUrl("file://${cacheFile.absolutePath}")
                    } else {
                        fragment.mainViewModel.postError(
                            b_2.g(
                                "Tidak dapat memuat data atau cache tidak tersedia, silakan pastikan jaringan terhubung",
                                "File not found"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, including read failures, is posted with its message and the
                    // label "Error Exception".
                    fragment.mainViewModel.postError(b_2.g(e.message.toString(), "Error Exception"))
                }

            }
            else -> {
                // A null pair stores 0 under a null key. For example, Pair("x", 3) sets
                // itemMap["x"] to 3.
                val state = p0 as Pair<String, Int>?
                fragment.itemMap[state?.first] = state?.second ?: 0
            }
        }
    }
}
