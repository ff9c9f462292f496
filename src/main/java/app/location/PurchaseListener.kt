package app.location

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import app.printing.bluetooth.PrinterBaseActivity

/**
 * The answer of the GPS check before the printer list opens (kind 22): with GPS on the printer
 * dialog shows, otherwise the user is asked to turn it on in the location settings.
 */
class PurchaseListener(val kind: Int, val target: Any?) {

    fun onResult(enabled: Boolean) {
        val activity = target as PrinterBaseActivity
        if (enabled) {
            activity.printerDialog?.show()
            return
        }
        Toast.makeText(activity, "Izinkan akses GPS untuk mencari printer bluetooth", Toast.LENGTH_LONG).show()
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
