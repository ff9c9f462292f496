package app.printing.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MultiClickListener
import app.list.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.lanmerio.whitelabel.R
import java.io.IOException
import java.util.UUID

/**
 * The sheet that finds a Bluetooth printer and opens a socket to it. It lists the devices that
 * discovery finds (a tap on a row pairs or connects, see the row's click handler) and offers the
 * printer used last, whose address is kept in the "print" preferences. The open socket stays in
 * [socket] for the screen to write the receipt to; [callbacks] hears when it is open.
 */
@SuppressLint("MissingPermission")
class PrinterDialog(
    private val activity: PrinterBaseActivity,
    @JvmField var callbacks: PrinterCallbacks?
) {
    private val dialog = BottomSheetDialog(activity)

    /** The sheet's context, which receivers are registered on. */
    val context: Context
        get() = dialog.context

    @JvmField
    val bluetoothAdapter: BluetoothAdapter? =
        (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /** The devices found by the current discovery, in the order found. */
    @JvmField
    val devices = ArrayList<DeviceItem>()

    /** The list's adapter; its differ holds the rows shown. */
    @JvmField
    val adapterHolder: MultiTypeAdapter = MultiTypeAdapter(data = this)

    @JvmField
    var selectedDevice: BluetoothDevice? = null

    @JvmField
    @Volatile
    var connectedDevice: BluetoothDevice? = null

    @JvmField
    @Volatile
    var socket: BluetoothSocket? = null

    /** Shown by whoever starts a connection; closed when the connection is made or fails. */
    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    @Volatile
    var connecting = false

    /** Discovery broadcasts; registered for the activity's life, which unregisters it. */
    @JvmField
    val bluetoothReceiver = PrinterBluetoothReceiver(this, 1)

    /** Bond-state broadcasts; registered when a pairing is asked for, and unregisters itself. */
    @JvmField
    val bondReceiver = PrinterBluetoothReceiver(this, 2)

    /** Adapter-state broadcasts, while the sheet shows: switching Bluetooth off closes it. */
    private val stateReceiver = PrinterBluetoothReceiver(this, 0)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The selected device while its pairing is still pending. */
    val pendingDevice: BluetoothDevice?
        get() = selectedDevice?.takeIf { it.bondState != BluetoothDevice.BOND_BONDED }

    init {
        dialog.setContentView(R.layout.dialog_printer)
        val list = findViewById<RecyclerView>(R.id.rv_printer)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapterHolder
        dialog.setOnShowListener { onShown() }
        dialog.setOnDismissListener { onDismissed() }
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        activity.registerReceiver(bluetoothReceiver, filter)
    }

    /**
     * Shows the sheet and starts looking for printers. With Bluetooth off the system is first asked
     * to turn it on; its answer comes back through [onResultOk].
     */
    fun show() {
        val adapter = bluetoothAdapter
        if (adapter == null) {
            reportError("Perangkat ini tidak mendukung Bluetooth")
            return
        }
        showLastPrinter()
        dialog.show()
        if (adapter.isEnabled) {
            startDiscovery()
        } else {
            activity.resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /** Bluetooth was turned on at the app's request. */
    fun onResultOk() {
        if (dialog.isShowing) {
            startDiscovery()
        }
    }

    /** The permission that discovery needs (request code 200) was granted. */
    fun onPermissionGranted() {
        if (dialog.isShowing) {
            startDiscovery()
        }
    }

    /**
     * Opens an RFCOMM socket (serial port profile) to [selectedDevice] off the main thread. On
     * success the address is kept as the last printer and [callbacks] hears of the device.
     */
    fun connect() {
        val device = selectedDevice ?: return
        connecting = true
        Thread {
            try {
                bluetoothAdapter?.cancelDiscovery()
            } catch (e: SecurityException) {
                // Discovery may already have stopped without the permission to stop it.
            }
            val previous = socket
            val previousDevice = connectedDevice
            socket = null
            connectedDevice = null
            if (previous != null) {
                try {
                    previous.close()
                } catch (e: IOException) {
                    // The old connection is gone either way.
                }
                if (previousDevice != null && previousDevice != device) {
                    mainHandler.post { callbacks?.onDeviceDisconnected(previousDevice, "Koneksi printer ditutup") }
                }
            }
            var newSocket: BluetoothSocket? = null
            try {
                newSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)
                newSocket.connect()
                socket = newSocket
                connectedDevice = device
                context.getSharedPreferences("print", Context.MODE_PRIVATE).edit()
                    .putString("printAddress", device.address).apply()
                mainHandler.post {
                    finishConnecting()
                    callbacks?.onDeviceConnected(device)
                }
            } catch (e: Exception) {
                try {
                    newSocket?.close()
                } catch (closeError: IOException) {
                    // The socket is unusable either way.
                }
                val message = e.message ?: "Tidak dapat terhubung ke printer"
                mainHandler.post {
                    finishConnecting()
                    Toast.makeText(context, "Gagal terhubung: $message", Toast.LENGTH_SHORT).show()
                    callbacks?.onConnectError(device, message)
                }
            }
        }.start()
    }

    /** Closes the sheet; safe from any thread. */
    fun dismiss() {
        dialog.dismiss()
    }

    /** A view of the sheet's layout, which holds every id looked up here. */
    fun <T : View> findViewById(id: Int): T =
        dialog.findViewById<T>(id) ?: throw IllegalArgumentException("No view with id $id in the printer sheet")

    private fun onShown() {
        activity.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    private fun onDismissed() {
        try {
            activity.unregisterReceiver(stateReceiver)
        } catch (e: IllegalArgumentException) {
            // It was not registered.
        }
        try {
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter.cancelDiscovery()
            }
        } catch (e: SecurityException) {
            // Without the permission there is no discovery to stop.
        }
    }

    private fun startDiscovery() {
        val adapter = bluetoothAdapter ?: return
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_SCAN
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 200)
            return
        }
        try {
            if (adapter.isDiscovering) {
                adapter.cancelDiscovery()
            }
            if (!adapter.startDiscovery()) {
                reportError("Pencarian printer tidak dapat dimulai")
            }
        } catch (e: SecurityException) {
            reportError("Izin Bluetooth belum diberikan")
        }
    }

    /** The card of the printer used last, which connects to it again when tapped. */
    private fun showLastPrinter() {
        val card = findViewById<View>(R.id.saved_printer_card)
        val nameText = findViewById<TextView>(R.id.saved_printer_name)
        val addressText = findViewById<TextView>(R.id.saved_printer_address)
        val address = context.getSharedPreferences("print", Context.MODE_PRIVATE).getString("printAddress", null)
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            card.visibility = View.GONE
            return
        }
        val name = try {
            bluetoothAdapter?.getRemoteDevice(address)?.name
        } catch (e: SecurityException) {
            null
        }
        nameText.text = name ?: "Printer"
        addressText.text = address
        card.visibility = View.VISIBLE
        card.setOnClickListener(MultiClickListener(this, activity, nameText, addressText, 2))
    }

    private fun finishConnecting() {
        connecting = false
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun reportError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        callbacks?.onError(message)
    }

    companion object {
        /** The serial port profile that Bluetooth receipt printers offer. */
        val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
