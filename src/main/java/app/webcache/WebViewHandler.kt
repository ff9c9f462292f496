/*
 * Routes a WebView's link clicks, resource loads and page-finished events to native screens and
 * data, with the integer type choosing which behaviour applies. For type 1, link clicks go through
 * handleUrl, which maps MOBILE_* markers in a URL to activities, navigation destinations or
 * purchase sheets. For type 1, css and js requests are served from the cache directory or fetched
 * with a bearer token. For type 2, a request to the payment URL is answered with an empty body and
 * starts a payment request instead. When a page finishes loading, script is injected that writes
 * account figures into tagged elements and returns feature links, and the fragment's
 * handleJavaScript receives the result.
 */
package app.webcache

import app.actions.DelayedAction
import app.credentials.provider.AppConfig
import app.credentials.provider.NumberFormatter
import app.ui.callback.CallbackLambda as TransferCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import id.lanmerio.whitelabel.LinksActivity
import id.lanmerio.whitelabel.view.deposit.DepositActivity
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Each callback switches on type and casts the constructor arguments to match it. Types 0 and 1
 * treat target as the WebView and fragment as WebViewFeaturesFragment or WebViewHomeFragment. Type
 * 2 treats target as a Handler and fragment as PurchaseOmniFragment. A mismatched pair throws
 * ClassCastException when its branch runs.
 */
class WebViewHandler(
    val target: Any,
    val fragment: androidx.fragment.app.Fragment,
    val type: Int
) : WebViewClient() {

    /**
     * Builds the home-page handler, with type fixed to 1 and the home WebView used as target.
     */
    constructor(fragment: WebViewHomeFragment, webViewHome: WebView) : this(webViewHome, fragment, 1)

    /**
     * Returns a shouldOverrideUrlLoading answer, where true keeps the WebView from loading the
     * link and false lets it load. The new callback passes only the URL path, and the legacy
     * callback passes the whole URL string. For example, path "/MOBILE_PRABAYAR/12" splits into
     * "", "MOBILE_PRABAYAR" and "12".
     */
    fun handleUrl(path: String, request: WebResourceRequest?): Boolean {
        // The request's full URL replaces the path for external links
        var url = path
        // The cast sits outside the try, so calling this with any fragment other than the home
        // fragment throws to the WebView callback instead of showing the toast.
        val homeFragment = fragment as WebViewHomeFragment
        // Checked before any marker, so a URL containing "index.html" is always loaded by the
        // WebView itself, even if it also holds a marker.
        if (url.contains("index.html")) {
            return false
        }
        // Path segments; the last one carries the product id
        val segments = url.split("/").toTypedArray()
        // Any exception thrown while dispatching a marker is caught below, which shows a toast and
        // returns true so the WebView stays where it is.
        try {
            // Markers are matched with contains in this order, and the first match wins.
            if (url.contains("MOBILE_CHAT")) {
                val intent = Intent(homeFragment.l(), LinksActivity::class.java)
                intent.putExtra("page", "app://contact")
                // If j() returns null, the activity is not started, and the method still returns
                // true.
                homeFragment.j()?.startActivity(intent)
            } else if (url.contains("MOBILE_DEPOSIT")) {
                val intent = Intent(homeFragment.l(), DepositActivity::class.java)
                // This branch passes "page" as an Int, while the chat branch passes a String, so
                // the receiving activity must handle both types.
                intent.putExtra("page", 2131361882)
                intent.putExtra("token", homeFragment.userSession().accessToken)
                // Uses the fragment's registered launcher rather than startActivity, so the
                // deposit screen's result comes back to the home fragment.
                homeFragment.depositLauncher.launch(intent)
            } else if (url.contains("MOBILE_TRANSFER")) {
                WebViewHomeFragment.openTransfer(homeFragment)
            } else if (url.contains("MOBILE_BANNER")) {
                WebViewHomeFragment.openBanner(homeFragment, segments)
            } else if (url.contains("MOBILE_PRABAYAR")) {
                // The id is compared as a string with each product's id.toString(). A trailing
                // slash leaves an empty last segment, which matches no product.
                val productId = segments.last()
                // Searches every group's list, so a prabayar id can match a product in any
                // category.
                val product = homeFragment.productGroups
                    .flatMap { it.list }
                    .find { it.id.toString() == productId }
                if (product != null) {
                    // Injection products go through the transfer sheet first
                    if (product.product_id?.contains("INJ") == true) {
                        // The sheet gets the first group, whichever group the product came from,
                        // together with the product and the value 2.
                        val group = homeFragment.productGroups.first()
                        homeFragment.bottomSheet?.show(homeFragment.k(), "sheet_tranfer")
                        homeFragment.bottomSheet?.showInjectMethods(TransferCallback(homeFragment, group, product, 2))
                        // Returning here skips openPurchase, so these products open only through
                        // the sheet.
                        return true
                    }
                    homeFragment.openPurchase(homeFragment.productGroups.first(), product, null)
                }
                // Returns true even when no product matches, so the marker URL is never loaded in
                // the WebView.
                return true
            } else if (url.contains("MOBILE_PASCABAYAR")) {
                val productId = segments.last()
                // Only the group whose category equals "Pascabayar" exactly (case-sensitive) is
                // searched. A missing group or product leaves nothing opened.
                val product = homeFragment.productGroups
                    .find { it.category == "Pascabayar" }
                    ?.list
                    ?.find { it.id.toString() == productId }
                if (product != null) {
                    val group = homeFragment.productGroups.find { it.category == "Pascabayar" }
                    if (group != null) {
                        homeFragment.openPurchase(group, product, null)
                    }
                    return true
                }
                return true
            } else if (url.contains("MOBILE_HISTORY")) {
                // This and the other navigate branches fall through to the final return true.
                NavHostFragment.findNavController(homeFragment).navigate(2131362237, null, null)
            } else if (url.contains("MOBILE_GET_COMMISSION")) {
                WebViewHomeFragment.openCommission(homeFragment)
            } else if (url.contains("MOBILE_INFORMATION")) {
                NavHostFragment.findNavController(homeFragment).navigate(2131362284, null, null)
            } else if (url.contains("MOBILE_ACCOUNT")) {
                NavHostFragment.findNavController(homeFragment).navigate(2131361847, null, null)
            } else if (url.contains("MOBILE_REFRESH")) {
                // The order matters here: the WebView is set up again, the home data is requested,
                // and only then is the current page reloaded.
                homeFragment.prepareWebView(homeFragment.webviewHome)
                homeFragment.loadHomeData()
                homeFragment.webviewHome.reload()
            } else if (url.contains("MOBILE_FAQ")) {
                val intent = Intent(homeFragment.l(), LinksActivity::class.java)
                intent.putExtra("page", 2131361886)
                homeFragment.j()?.startActivity(intent)
            } else {
                // The fallback branch uses the request's full URL when the new callback supplies
                // one, because the path alone has no scheme to test.
                val requestUrl = request?.url?.toString()
                if (requestUrl != null) {
                    url = requestUrl
                }
                // Non-web schemes are handed to other apps
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // Goes back first so the WebView does not stay on the page that tried to open
                    // the non-web scheme. If no app can handle the URI, startActivity throws, and
                    // the exception is only printed.
                    try {
                        (target as WebView).goBack()

                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        homeFragment.requireActivity().startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                try {
                    val link = homeFragment.featureLinks.find {
                        val href = it["href"] as String?
                        href != null && href.contains(url.substringAfterLast("/"))
                    }
                    val title = link?.get("text") as String?
                    NavHostFragment.findNavController(homeFragment)
                        .navigate(2131362901, bundleOf("url" to url, "title" to title), null)
                    // Returns false after navigating, so the WebView also starts loading the same
                    // URL while the new destination opens.
                    return false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        } catch (e: Exception) {
            Toast.makeText(homeFragment.requireContext(), "Mohon maaf, produk saat ini sedang gangguan", Toast.LENGTH_SHORT).show()
        }
        // Reached by the marker branches that do not return early, and after the toast, so the
        // WebView does not load those URLs.
        return true
    }

    /**
     * The new-API entry point. Type 0 handles schemes itself, type 1 delegates to handleUrl, and
     * other types use the default behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when(type) {
            0 -> {
                // With a null request, toString on the null url yields "null", which is not http,
                // so that case takes the external-app branch.
                var url = request?.url.toString()
                // http and https links load inside the feature WebView. Any other scheme is handed
                // to ACTION_VIEW after going back one page.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                } else {
                    try {
                        (target as WebView).goBack()

                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        (fragment as WebViewFeaturesFragment).requireActivity().startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            1 -> {
                // Only the path is passed, so host and query play no part in marker matching here.
                // A null request or URL becomes an empty path.
                val url: String = request?.url?.path ?: ""
                handleUrl(url, request)
            }
            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * The legacy overload overrides only type 1 and passes the full URL with no request. Other
     * types use the default behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when(type) {
            1 -> {
                handleUrl(url ?: "", null)
            }
            else -> {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * WebView calls this off the main thread. Returning null or the super result lets the WebView
     * fetch the resource normally.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when(type) {
            1 -> {
                fragment as WebViewHomeFragment
                try {
                    val url = request?.url?.toString()
                    // URLs containing "webview" and ending in /css or /js are served from files
                    // under the cache directory. A missing file returns null, so the network copy
                    // is used.
                    if (url != null && url.contains("webview")) {
                        return when {
                            url.endsWith("/css") -> {
                                val file = File(fragment.l()?.cacheDir, "webview/css")
                                if (file.exists()) {
                                    // The file stream is handed to WebView, which reads it as the
                                    // response body.
                                    WebResourceResponse("text/css", "UTF-8", file.inputStream())
                                } else {
                                    null
                                }
                            } url.endsWith("/js") -> {
                                val file = File(fragment.l()?.cacheDir, "webview/js")
                                if (file.exists()) {
                                    WebResourceResponse("application/javascript", "UTF-8", file.inputStream())
                                } else {
                                    null
                                }
                            } else -> {
                                super.shouldInterceptRequest(view, request)
                            }
                        }
                    } else if ((url != null && url.endsWith("/css")) || (url != null && url.endsWith("/js"))) {
                        // If the connection fails, or inputStream throws on an error status, the
                        // empty catch falls through to the default loading below.
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.setRequestProperty("Authorization", "Bearer ${fragment.token}")
                        connection.connect()
                        return WebResourceResponse(
                            connection.contentType,
                            connection.contentEncoding,
                            connection.inputStream
                        )
                    }
                } catch (_: Exception) {
                }
                super.shouldInterceptRequest(view, request)
            }
            2 -> {
                val url = request?.url?.toString()
                // Only requests whose URL starts with the fragment's omniPaymentUrl string are
                // intercepted. All other requests load normally.
                if (request != null && url != null && url.startsWith((fragment as PurchaseOmniFragment).omniPaymentUrl.toString())) {
                    (target as Handler).post(DelayedAction(7, view))

                    // Takes the booking code from the last path segment. A URL with no segments
                    // produces the string "null".
                    val bookingCode = request.url.lastPathSegment.toString()
                    fragment.apply {
                        // The loading sheet is shown only when a helper exists and t() returns
                        // false, and it is made non-cancelable first.
                        if (purchaseHelper != null && !purchaseHelper!!.t()) {
                            purchaseHelper?.dismissLoading()
                            purchaseHelper?.isCancelable = false
                            purchaseHelper?.b0(requireActivity().supportFragmentManager, "sheet_loading")
                        }
                    }

                    // Runs in the fragment's lifecycleScope, so the payment request is cancelled
                    // if the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        fragment.requestPayment(bookingCode)
                    }

                    // An empty text/plain body stands in for the payment page, so the WebView
                    // shows nothing while the app handles the payment natively.
                    WebResourceResponse("text/plain", "utf-8", "".byteInputStream())
                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }
            else -> {
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onPageFinished(view: WebView?, url: String?) {
        when(type) {
            // Type 0 waits 800 ms in the lifecycle scope, then picks a script by API level: above
            // 29 it only collects feature links, and at or below 29 it also fills in account
            // values.
            0 -> {
                fragment as WebViewFeaturesFragment
                fragment.lifecycleScope.launch {
                    delay(800)
                    if (Build.VERSION.SDK_INT > 29) {
                        // Run on R
                        withContext(Dispatchers.IO) {
                            // The script returns an array of {text, href} objects, one for each
                            // MOBILE_FEATURE element that has an anchor ancestor. It walks
                            // parentNode while the node is an element and returns null when it
                            // finds no anchor.
                            val js = """
                            (function() {
                                var elements = document.querySelectorAll('[id^="MOBILE_FEATURE"]');
                                var results = [];
                                for (var i = 0; i < elements.length; i++) {
                                    var element = elements[i];
                                    var parentAnchor = findClosestAnchor(element);
                                    if (parentAnchor) {
                                        results.push({
                                            text: element.innerText,
                                            href: parentAnchor.getAttribute('href')
                                        })
                                    }
                                }
                                
                                return results;
                            
                                function findClosestAnchor(element) {
                                    while (element && element.nodeType === 1) {
                                        if (element.tagName === 'A') {
                                            return element;
                                        }
                                        element = element.parentNode;
                                    }
                                    return null;
                                }
                            })();
                            """.trimIndent()

                            // evaluateJavascript must be called on the main thread, so the script
                            // built inside the IO context is run after switching back to Main.
                            withContext(Dispatchers.Main) {
                                fragment.webView.evaluateJavascript(js, ValueCallback<String?> { value ->
                                    // Result from JavaScript
                                    val data = mutableListOf<Map<String, Any?>>()
                                    // The parsed list is only logged. handleJavaScript receives
                                    // the raw JSON string both on success and after a parse
                                    // failure.
                                    try {
                                        JSONArray(value).let {range ->
                                            for (i in 0 until range.length()) {
                                                val jObject = JSONObject(range[i].toString())
                                                val keys = jObject.keys()
                                                while (keys.hasNext()) {
                                                    val key: String = keys.next()
                                                    if (jObject[key] is JSONObject) {
                                                        val value: JSONObject = jObject[key] as JSONObject
                                                        data.add(value.JSONObjectToMap()).apply {
                                                            Log.d("WebViewHomeFragment", "JSONObject[$i]: Key $key contains : $value")
                                                        }
                                                    } else data.add(jObject.toMap()).apply {
                                                        Log.d("WebViewHomeFragment", "JSONObject[$i]: Key $key contains : ${jObject[key]}")
                                                    }
                                                }
                                            }
                                        }
                                        Log.d("WebViewFeaturesFragment", "Data: $data")
                                        fragment.handleJavaScript(value)
                                    } catch (jErr: Exception) {
                                        jErr.printStackTrace()
                                        fragment.handleJavaScript(value)
                                    }
                                })
                            }
                        }
                    } else {
                        // Run on Lollipop
                        withContext(Dispatchers.IO) {
                            // Fills the page before collecting links. Commission and balance come
                            // from AppConfig.provider.account and are formatted with
                            // NumberFormatter. Counts come from homeViewModel.transactionCounts
                            // under the keys "", "prabayar", "pascabayar" and "send_money". A null
                            // map or a missing key shows 0.
                            val js = """
                            (function() {
                                var dataMapping = [
                                    { id: 'MOBILE_COMMISSION', value: '${NumberFormatter.format(AppConfig.provider.account?.komisi?.toLong() ?: 0, true)}' },
                                    { id: 'MOBILE_BALANCE', value: '${NumberFormatter.format(AppConfig.provider.account?.balance?.toLong() ?: 0, true)}' },
                                    { id: 'MOBILE_TOTAL_TRANSACTION', value: '${((fragment as WebViewFeaturesFragment).homeViewModel.transactionCounts.value ?: mapOf<String, Int>())[""] ?: 0}' },
                                    { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '${((fragment as WebViewFeaturesFragment).homeViewModel.transactionCounts.value ?: mapOf<String, Int>())["prabayar"] ?: 0}' },
                                    { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '${((fragment as WebViewFeaturesFragment).homeViewModel.transactionCounts.value ?: mapOf<String, Int>())["pascabayar"] ?: 0}' },
                                    { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '${((fragment as WebViewFeaturesFragment).homeViewModel.transactionCounts.value ?: mapOf<String, Int>())["send_money"] ?: 0}' },
                                    { id: 'MOBILE_OUTLET', value: '${escapeJs(fragment.account?.name)}' },
                                    { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '${if (fragment.account?.account_verified_status == "false") "Belum Terverifikasi" else "Terverifikasi"}' },
                                    { id: 'MOBILE_ROLE', value: '${escapeJs(fragment.account?.role)}' }
                                ];
                                
                                for (var i = 0; i < dataMapping.length; i++) {
                                    var element = document.getElementById(dataMapping[i].id);
                                    if (element) {
                                        element.innerText = dataMapping[i].value;
                                    }
                                }
                            
                                var elements = document.querySelectorAll('[id^="MOBILE_FEATURE"]');
                                var results = [];
                                for (var m = 0; m < elements.length; m++) {
                                    var element = elements[m];
                                    var parentAnchor = findClosestAnchor(element);
                                    if (parentAnchor) {
                                        results.push({
                                            text: element.innerText,
                                            href: parentAnchor.getAttribute('href')
                                        })
                                    }
                                }
                                
                                return results;
                            
                                // Fungsi untuk menemukan elemen <a> terdekat (karena closest tidak tersedia di Android 5)
                                function findClosestAnchor(element) {
                                    while (element && element.nodeType === 1) {
                                        if (element.tagName === 'A') {
                                            return element;
                                        }
                                        element = element.parentNode;
                                    }
                                    return null;
                                }
                            })();
                            """.trimIndent()

                            // Same hand-off as the other branch: the script is run on the main
                            // thread, and the raw result goes to handleJavaScript whether or not
                            // it parses.
                            withContext(Dispatchers.Main) {
                                fragment.webView.evaluateJavascript(js, ValueCallback<String?> { value ->
                                    // Result from JavaScript
                                    val data = mutableListOf<Map<String, Any?>>()
                                    try {
                                        JSONArray(value).let {range ->
                                            for (i in 0 until range.length()) {
                                                val jObject = JSONObject(range[i].toString())
                                                val keys = jObject.keys()
                                                while (keys.hasNext()) {
                                                    val key: String = keys.next()
                                                    if (jObject[key] is JSONObject) {
                                                        val value: JSONObject = jObject[key] as JSONObject
                                                        data.add(value.JSONObjectToMap()).apply {
                                                            Log.d("WebViewHomeFragment", "JSONObject[$i]: Key $key contains : $value")
                                                        }
                                                    } else data.add(jObject.toMap()).apply {
                                                        Log.d("WebViewHomeFragment", "JSONObject[$i]: Key $key contains : ${jObject[key]}")
                                                    }
                                                }
                                            }
                                        }
                                        Log.d("WebViewFeaturesFragment", "Data: $data")
                                        fragment.handleJavaScript(value)
                                    } catch (jErr: Exception) {
                                        jErr.printStackTrace()
                                        fragment.handleJavaScript(value)
                                    }
                                })
                            }
                        }
                    }
                }
            }
            // Type 1 stops the pull-to-refresh indicator as soon as any page finishes, before the
            // script is injected.
            1 -> {
                super.onPageFinished(view, url)

                fragment as WebViewHomeFragment
                fragment.swipeRefreshWebview.isRefreshing = false

                // Only the exact string "false" gives the unverified label. A null account or a
                // null status shows the verified label.
                val status =
                    if (fragment.account?.account_verified_status == "false")
                        "Belum Terverifikasi" else "Terverifikasi"

                // At API 29 and below, the script walks parent nodes by hand. Above 29, it uses
                // element.closest and NodeList.forEach. The result goes to handleJavaScript with
                // mode 0 or 1 to show which script produced it.
                if (Build.VERSION.SDK_INT <= 29) {
                    // Run on Lollipop
                    val js = """
                    (function() {
                        var dataMapping = [
                            { id: 'MOBILE_COMMISSION', value: '${NumberFormatter.format(fragment.account?.komisi?.toLong() ?: 0, true)}' },
                            { id: 'MOBILE_BALANCE', value: '${NumberFormatter.format(fragment.account?.balance?.toLong() ?: 0, true)}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '${fragment.transactionCounts[""] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '${fragment.transactionCounts["prabayar"] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '${fragment.transactionCounts["pascabayar"] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '${fragment.transactionCounts["send_money"] ?: 0}' },
                            { id: 'MOBILE_OUTLET', value: '${escapeJs(fragment.account?.name)}' },
                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '$status' },
                            { id: 'MOBILE_ROLE', value: '${escapeJs(fragment.account?.role)}' }
                        ];
                        
                        for (var i = 0; i < dataMapping.length; i++) {
                            var element = document.getElementById(dataMapping[i].id);
                            if (element) {
                                element.innerText = dataMapping[i].value;
                            }
                        }
                    
                        var elements = document.querySelectorAll('[id^="MOBILE_FEATURE"]');
                        var results = [];
                        for (var m = 0; m < elements.length; m++) {
                            var element = elements[m];
                            var parentAnchor = findClosestAnchor(element);
                            if (parentAnchor) {
                                results.push({
                                    text: element.innerText,
                                    href: parentAnchor.getAttribute('href')
                                });
                            }
                        }
                    
                        return results;
                    
                        // Fungsi untuk menemukan elemen <a> terdekat (karena closest tidak tersedia di Android 5)
                        function findClosestAnchor(element) {
                            while (element && element.nodeType === 1) {
                                if (element.tagName === 'A') {
                                    return element;
                                }
                                element = element.parentNode;
                            }
                            return null;
                        }
                    })();
                    """.trimIndent()

                    (target as WebView).evaluateJavascript(js, ValueCallback<String?> { response ->
                        fragment.handleJavaScript(response, 0)
                    })
                } else {
                    // Run on R
                    val js = """
                    (function() {
                        var dataMapping = [
                            { id: 'MOBILE_COMMISSION', value: '${NumberFormatter.format(fragment.account?.komisi?.toLong() ?: 0, true)}' },
                            { id: 'MOBILE_BALANCE', value: '${NumberFormatter.format(fragment.account?.balance?.toLong() ?: 0, true)}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '${fragment.transactionCounts[""] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '${fragment.transactionCounts["prabayar"] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '${fragment.transactionCounts["pascabayar"] ?: 0}' },
                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '${fragment.transactionCounts["send_money"] ?: 0}' },
                            { id: 'MOBILE_OUTLET', value: '${escapeJs(fragment.account?.name)}' },
                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '$status' },
                            { id: 'MOBILE_ROLE', value: '${escapeJs(fragment.account?.role)}' }
                        ];
                        
                        for (var i = 0; i < dataMapping.length; i++) {
                            var element = document.getElementById(dataMapping[i].id);
                            if (element) {
                                element.innerText = dataMapping[i].value;
                            }
                        }
                        
                        var elements = document.querySelectorAll('[id^="MOBILE_FEATURE"]');
                        var results = [];
                        elements.forEach(function(element) {
                            var parentAnchor = element.closest('a');
                            if (parentAnchor) {
                            results.push({
                                    text: element.innerText,
                                    href: parentAnchor.getAttribute('href')
                                });
                            }
                        });
                        
                        return results;
                    })();
                    """.trimIndent()

                    (target as WebView).evaluateJavascript(js, ValueCallback<String?> { response ->
                        fragment.handleJavaScript(response, 1)
                    })
                }
            }
            else -> {
                // Covers type 2 and every type other than 0 and 1, so any such handler must be
                // built with a PurchaseOmniFragment and a Handler target. It posts
                // DelayedAction(6, fragment) and then starts DismissLoadingDelayed in the
                // fragment's lifecycle scope.
                fragment as PurchaseOmniFragment
                (target as Handler).post(DelayedAction(6, fragment))
                fragment.lifecycleScope.launch {
                    app.purchase.DismissLoadingDelayed(fragment)
                }
            }
        }
    }

    // Keeps account text inside the single-quoted JavaScript literal
    private fun escapeJs(value: String?): String {
        // Backslashes are doubled first, so the backslashes added for quotes and newlines are not
        // doubled again. For example, a'b becomes a\'b. A null value turns into the text "null".
        return value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
    }
}
