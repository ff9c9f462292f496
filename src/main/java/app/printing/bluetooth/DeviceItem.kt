package app.printing.bluetooth

import android.bluetooth.BluetoothDevice

/** A Bluetooth device found by the printer dialog; key (its address) tells rows apart. */
data class DeviceItem(
    val device: BluetoothDevice,
    val name: String?,
    val address: String
) {
    @JvmField
    val key: String = address
}
