package app.webcache

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun downloadAssetCoroutine(url : String, xLanmerioDeviceId : String, fileLocation : File ){
    try {
        val url = URL(url)
        val connection = url.openConnection() as HttpURLConnection
        // The device id is sent as a bearer token.
        connection.setRequestProperty(
            "Authorization",
            "Bearer ${xLanmerioDeviceId}"
        )
        try {
            connection.connect()

            val inputStream: InputStream
            // Check if the request was successful
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // Get the input stream from the connection
                inputStream = connection.inputStream

                // The input and output streams are closed by use
                inputStream.use {
                    // Create a FileOutputStream to write the file
                    FileOutputStream(fileLocation).use { outputStream ->
                        // Read the file content in chunks and write it to the file
                        val buffer = ByteArray(1024 * 8)
                        var bytesRead: Int
                        // The loop stops when read returns -1 at end of stream.
                        while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
                // Logs the entire cached file content.
                Log.d("WebView", "CSS / JS Cached: ${fileLocation.readText(Charsets.UTF_8)}")

            } else {
                Log.e("WebView", "Error caching CSS / JS  ${connection.responseCode}")
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        // Every exception, including a malformed URL, is caught here, so callers never see a
        // download failure.
        Log.e("WebView", "Error caching CSS / JS : ${e}")
    }
    // Runs after both success and failure.
    Log.e("CSS/JS", "saveWebViewContent: step 2 / ${url}")
}
