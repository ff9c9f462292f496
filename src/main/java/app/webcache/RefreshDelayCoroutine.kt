/*
 * Waits one second and then clears the refreshing state of swipeRefreshWebviewFeatures.
 */
package app.webcache

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment
import kotlinx.coroutines.delay

suspend fun WebViewFeaturesFragment.refreshDelayCoroutine(){
    delay(1000)

    swipeRefreshWebviewFeatures.isRefreshing = false
}
