/*
 * Provides a base activity for Bluetooth receipt printing: it asks for the Bluetooth and location
 * permissions that printing needs, builds the byte commands for a PrinterConfig, and turns a
 * layout into a PNG that it saves and shares. Permission answers come back through
 * onRequestPermissionsResult or the location launcher and re-enter printBluetooth, so the checks
 * run again until all of them pass. Image saving splits by Android version: MediaStore from Q on,
 * and below Q a file in public Pictures written by saveImageToFolder, which reads the bitmap field
 * that saveImage sets first. The PrinterCallbacks overrides are empty defaults that subclasses can
 * override.
 */
package app.printing.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import app.ui.callback.DispatchLambda
import app.credentials.provider.NumberFormatter
import app.location.PurchaseListener

abstract class PrinterBaseActivity : AppCompatActivity(), PrinterCallbacks {

    /**
     * Holds the dialog shown when location permission is refused; handleGpsPermission sets it and
     * shows it.
     */
    @JvmField var infoDialog: AlertDialog? = null
    /**
     * Receives the permission answer for code 200 and the print result; its bluetoothReceiver is
     * unregistered in onDestroy. While it is null those events are ignored.
     */
    var printerDialog: PrinterDialog? = null
    /**
     * Bitmap waiting to be written below Android Q; it is kept here because saveImageToFolder may
     * run later, after the storage permission answer with code 33.
     */
    var bitmap: Bitmap? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; only a RESULT_OK answer reaches printerDialog.onResultOk.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
        onPrintResult(this, activityResult)
    }
    /**
     * The answer to the location permission request goes to handleGpsPermission, which calls
     * printBluetooth again when it is granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        handleGpsPermission(this, isGranted)
    }

    override fun onDestroy() {
        super.onDestroy()
        printerDialog?.bluetoothReceiver?.let {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered at that moment; that case is ignored so onDestroy always completes.
                unregisterReceiver(it)
            } catch (_: IllegalArgumentException) {}
        }
    }

    /**
     * Checks permissions in a fixed order and asks for what is missing; each grant re-enters this
     * method through onRequestPermissionsResult (codes 201 to 204) or through the location
     * launcher. Below Android S only BLUETOOTH and BLUETOOTH_ADMIN are checked, from S on
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Once both location permissions are held, the GPS
     * provider state is passed to a PurchaseListener.
     */
    @Suppress("DEPRECATION")
    fun printBluetooth() {
        val sdk = Build.VERSION.SDK_INT
        // Below S a Bluetooth request here does not end the call: the S-only branches below are
        // skipped and the location checks in the final else still run.
        if (sdk < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH), 201)
        } else if (sdk < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_ADMIN), 202)
        }

        if (sdk >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 203)
        }else if(sdk >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_SCAN), 204)
        } else {
            // Coarse location is asked for before fine; each launch answers into
            // handleGpsPermission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            } else if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                // Context overload: the client is created without binding it to this activity
                LocationServices.getFusedLocationProviderClient(this as Context)
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationRequest = LocationRequest.create()
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                locationRequest.setInterval(1000L)
                locationRequest.setFastestInterval(1000L)
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                val gpsListener = PurchaseListener(22, this)
                // Only the GPS provider is checked, and its enabled state is passed to the
                // listener as true or false.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gpsListener.onResult(true)
                } else {
                    gpsListener.onResult(false)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read, so a denial or an empty result from a cancelled
        // request does nothing. Code 200 goes to printerDialog, 33 retries the pre-Q image save,
        // and 201 to 204 restart the Bluetooth permission chain.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when(requestCode){
                200 -> printerDialog?.onPermissionGranted()
                33 -> saveImageToFolder()
                201, 202, 203, 204 -> printBluetooth()
            }
        }
    }

    /**
     * Returns six setting commands followed by the encoded text, in that order. Each command is
     * the printer's prefix with one parameter byte appended: mode, align, bold and underline get
     * 0, size gets the given size and line spacing gets 30. With the text "A€" the last entry is
     * [0x41, 0x80].
     */
    fun getPrintableByteArray(text: String, printer: PrinterConfig, size: Byte = 0): List<ByteArray> {
        val listResult: MutableList<ByteArray> = mutableListOf(
            printer.modeCommand + 0.toByte(),
            printer.sizeCommand + size,
            printer.alignCommand + 0.toByte(),
            printer.boldCommand + 0.toByte(),
            printer.underlineCommand + 0.toByte(),
            printer.lineSpacingCommand + 30.toByte()
        )

        val encode = when (printer.encoding) {
            else -> {
                try {
                    val ioString = text.toCharArray()
                    val byteArray = ByteArray(ioString.size)
                    var i = 0
                    // '€' becomes 0x80, every other char is cut down to a single byte
                    for (c in ioString) {
                        // toByte keeps only the low byte of a char above 0xFF, so U+0100 is sent
                        // as 0x00. If an exception occurs the text entry is empty, but the six
                        // commands are still returned.
                        byteArray[i++] = if(c == '€') (-128).toByte() else c.code.toByte()
                    }
                    byteArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    ByteArray(0)
                }
            }
        }

        listResult.add(encode)
        return listResult
    }

    /**
     * Errors during capture or saving show a short toast with the exception message; a null
     * capture ends without saving.
     */
    fun generateImage(layout: LinearLayout) {
        try {
            val bitmap = captureLayout(layout) ?: return
            saveImage(bitmap)
        } catch (e: Exception){
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns a bitmap of the layout, or null for a null layout. The drawing cache flags are read
     * first and restored at the end, so the view keeps its own caching setup.
     */
    @Suppress("deprecation")
    private fun captureLayout(layout: LinearLayout?): Bitmap? {
        if (layout == null) {
            return null
        }
        val isDrawingCacheEnabled = layout.isDrawingCacheEnabled
        val willNotCacheDrawing = layout.willNotCacheDrawing()
        layout.isDrawingCacheEnabled = true
        layout.setWillNotCacheDrawing(false)
        val source = layout.drawingCache
        // With no cache, for instance when the view was never laid out, the view is measured with
        // unspecified specs (mode 0), laid out at its measured size and cached again. If that also
        // yields nothing, it is drawn straight into an ARGB_8888 bitmap of the measured size.
        val createBitmap = if (source == null) {
            layout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
            layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
            layout.buildDrawingCache()
            val source2 = layout.drawingCache
            if (source2 != null) {
                Bitmap.createBitmap(source2)
            } else {
                val createBitmap2 = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight, Bitmap.Config.ARGB_8888)
                layout.draw(Canvas(createBitmap2))
                createBitmap2
            }
        } else {
            Bitmap.createBitmap(source)
        }
        // The result bitmap is created before the cache is destroyed here.
        layout.destroyDrawingCache()
        layout.setWillNotCacheDrawing(willNotCacheDrawing)
        layout.isDrawingCacheEnabled = isDrawingCacheEnabled
        return createBitmap
    }

    /**
     * Builds a file name of the form struk_yyyy-MM-dd-HH-mm-ss-SSS.png. It also builds a folder
     * name from a string resource with every non-alphanumeric char removed, so "My App" becomes
     * "MyApp".
     */
    private fun saveImage(bitmap: Bitmap) {
        try {
            val dateFmt = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            val noSpaceString = "struk_" + dateFmt.format(System.currentTimeMillis()) + ".png"
            val noSpacePackage = Pattern.compile("[^A-Za-z0-9]").matcher(getString(2132017184)).replaceAll("")

            // Below Android Q the bitmap is kept in the field and written as a file once storage
            // permission is held. The request uses code 33, which onRequestPermissionsResult
            // routes back to saveImageToFolder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                this.bitmap = bitmap
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 33)
                } else {
                    saveImageToFolder()
                }
            } else {
                // From Q on the image goes through MediaStore into Pictures/<folder name>, which
                // needs no storage permission for the app's own media.
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, noSpaceString)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + noSpacePackage
                    )
                }

                // If insert or openOutputStream returns null, nothing is written or shared.
                // Sharing happens inside use, after the PNG is compressed at quality 100.
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )?.also { uri ->
                    contentResolver.openOutputStream(uri)?.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        shareImage(uri)
                    }
                }
            }
        } catch (e: Exception){
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the image through a chooser with ACTION_SEND, as both the stream extra and the data.
     * It grants read access to the uri so that the receiving app can open it.
     */
    private fun shareImage(uri: Uri) {
        val intent = ShareCompat.IntentBuilder(this)
            .setType("image/png")
            .addStream(uri)
            .intent
            .setAction("android.intent.action.SEND")
            .setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Bagikan Struk"))
    }

    /**
     * Uses the same name rules as saveImage. mkdir creates only the last folder level under public
     * Pictures.
     */
    private fun saveImageToFolder() {
        val dateFmt = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        val noSpaceString = "struk_" + dateFmt.format(System.currentTimeMillis()) + ".png"
        val noSpacePackage = Pattern.compile("[^A-Za-z0-9]").matcher(getString(2132017184)).replaceAll("")

        @Suppress("DEPRECATION")
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), noSpacePackage)
        if(!folder.exists())folder.mkdir()

        val file = File(folder, noSpaceString)
        val out = FileOutputStream(file)
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)

        out.close()

        val pkgInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        @Suppress("DEPRECATION")
        val versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkgInfo.longVersionCode else pkgInfo.versionCode
        // The authority is <package>.<versionCode>.provider, so it has to match a FileProvider
        // authority declared for the build; otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.$versionCode.provider", file)

        shareImage(uri)
    }

    /**
     * Printing Callback
     */
    override fun onMessage(message: String) {

    }

    /**
     * Like onMessage, this is an empty default that subclasses override to react.
     */
    override fun onError(message: String) {

    }

    override fun onConnectError(device: BluetoothDevice, message: String) {

    }

    override fun onDeviceDisconnected(device: BluetoothDevice, message: String) {

    }

    companion object {
        /**
         * Forwards only RESULT_OK to printerDialog. Any exception from onResultOk is logged under
         * the tag "Print Error" and not rethrown.
         */
        @JvmStatic
        fun onPrintResult(activity: PrinterBaseActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    activity.printerDialog?.onResultOk()
                } catch (ex: java.lang.Exception) {
                    Log.e("Print Error", ex.message.toString())
                }
            }
        }

        /**
         * A grant restarts printBluetooth, which moves on to the next location check. A refusal
         * stores the dialog from NumberFormatter.g in infoDialog and shows it, with a
         * DispatchLambda as its callback.
         */
        @SuppressLint("MissingPermission")
        fun handleGpsPermission(activity: PrinterBaseActivity, isGranted: Boolean) {
            if (isGranted) {
                activity.printBluetooth()
            } else {
                activity.infoDialog = NumberFormatter.g(activity,
                    "Izinkan akses GPS",
                    "Tidak mengizinkan GPS pencarian perangkat bluetooth tidak dapat dilakukan!",
                    DispatchLambda(25, activity) as (Boolean) -> Unit
                )
                activity.infoDialog?.show()
            }
        }

        /** The answer of the location-permission request: see handleGpsPermission. */
        @JvmStatic
        fun requestPermission(activity: PrinterBaseActivity, isGranted: Boolean) = handleGpsPermission(activity, isGranted)
    }
}
