/*
 * Runs downloadAssetCoroutine on the IO dispatcher and suspends until it finishes; the receiver
 * itself is never used.
 */
package app.webcache

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransactionHistoryViewModel.saveAssetCoroutine(url : String, xLanmerioDeviceId : String, fileLocation : File){

    withContext(Dispatchers.IO) {
        downloadAssetCoroutine(url, xLanmerioDeviceId, fileLocation)
    }


}
