/*
 * Runs ImageCompressor on the captured file on the IO dispatcher and passes the resulting file, as
 * a file Uri, to the camera activity. Any exception is shown through the activity's error display.
 */
package app.account.request

import android.net.Uri
import id.lanmerio.whitelabel.view.account.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun photoCaptureSaver(
    activity: CameraActivity,
    photoFile: File
){
    try{
        val savedFile = withContext(Dispatchers.IO , ImageCompressor(photoFile, null) as suspend kotlinx.coroutines.CoroutineScope.() -> File)
        val savedUri = Uri.fromFile(savedFile)
        CameraActivity.handleCapturedPhoto(activity, savedUri)
    }catch (e: Exception){
        activity.showError("Photo capture failed: ${e.message}")
    }
}
