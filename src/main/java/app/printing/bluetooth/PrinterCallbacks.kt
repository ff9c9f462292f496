package app.printing.bluetooth

import android.bluetooth.BluetoothDevice

/** What the printer dialog reports to the screen that prints. Calls arrive on the main thread. */
interface PrinterCallbacks {
    /** A socket to the printer is open; the receipt can be written to it. */
    fun onDeviceConnected(device: BluetoothDevice)

    fun onMessage(message: String)

    fun onError(message: String)

    /** The socket to the printer could not be opened. */
    fun onConnectError(device: BluetoothDevice, message: String)

    /** The open socket to the printer was lost. */
    fun onDeviceDisconnected(device: BluetoothDevice, message: String)
}
