/*
 * Reacts to Bluetooth broadcasts on behalf of a PrinterDialog, and the mode given at construction
 * decides which broadcasts it handles. Mode 0 closes the dialog when the adapter turns off. Mode 1
 * keeps the dialog's device list and two of its layouts in step with discovery. Any other mode
 * waits for bonding to finish and then connects to the selected device. The receiver writes
 * straight into dialog.devices and dialog.adapterHolder on the thread that delivers the
 * broadcasts.
 */
package app.printing.bluetooth

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.ListDiffer as DeviceSource

/**
 * mode 0 handles adapter state, 1 handles discovery, and any other value handles bond state; each
 * instance ignores the actions of the other modes.
 */
class PrinterBluetoothReceiver(private val dialog: PrinterDialog, private val mode: Int) : BroadcastReceiver() {

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        when(mode){
            0 -> {
                val action = intent.action
                // Only a change to STATE_OFF dismisses the dialog; other states and a missing
                // extra (ERROR) are ignored.
                if(action != null) if (action == BluetoothAdapter.ACTION_STATE_CHANGED && intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) dialog.dismiss()
            }
            1 -> {
                val action = intent.action
                val isDiscoveryStarted = BluetoothAdapter.ACTION_DISCOVERY_STARTED == action
                // A new discovery empties the list and gives the list differ a fresh ArrayList
                // copy. It then hides the layout 2131362393 and shows 2131362568 while the search
                // runs.
                if (isDiscoveryStarted) {
                    dialog.devices.clear()
                    dialog.adapterHolder?.let {
                        (it.onClick as DeviceSource).submitList(ArrayList<Any>(dialog.devices))
                        it.notifyDataSetChanged()
                    }
                    dialog.findViewById<ConstraintLayout>(2131362393).visibility = View.GONE
                    dialog.findViewById<ConstraintLayout>(2131362568).visibility = View.VISIBLE
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    dialog.findViewById<ConstraintLayout>(2131362568).visibility = View.GONE
                    // The first layout comes back only when discovery ends with no device found.
                    if (dialog.devices.isEmpty()) {
                        dialog.findViewById<ConstraintLayout>(2131362393).visibility = View.VISIBLE
                    }
                } else if (BluetoothDevice.ACTION_FOUND == action) {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        try {
                            // Reading the name can throw, for example a SecurityException when the
                            // connect permission is missing on Android S and later. The catch logs
                            // it, and the device is left out.
                            val deviceItem = DeviceItem(device, device.name, device.address)
                            // An item already in the list, as judged by DeviceItem's equals, is
                            // skipped.
                            if(dialog.devices.contains(deviceItem))return
                            dialog.devices.add(deviceItem)
                            dialog.adapterHolder?.let {
                                (it.onClick as DeviceSource).submitList(ArrayList<Any>(dialog.devices))
                                it.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            Log.e("PrinterBluetoothReceiver", "Could not add found device", e)
                        }
                    }
                }
            }
            else -> {
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
                    val prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                    val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                    // Only a step from BONDING to BONDED counts. The receiver unregisters itself
                    // first so a later bond change cannot connect again. It then shows a
                    // non-cancelable, indeterminate progress dialog and calls connect.
                    if (state == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                        context.unregisterReceiver(this)
                        val device = dialog.selectedDevice
                        if (device != null) {
                            dialog.let {
                                it.progressDialog = ProgressDialog.show(it.context, "Connecting...", "${device.name} : ${device.address}", true, false)
                                it.connect()
                            }
                        }
                    } else if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                        context.unregisterReceiver(this)
                        if(dialog.selectedDevice != null) {
                            dialog.let { }
                        }
                    }
                }
            }
        }
    }
}
