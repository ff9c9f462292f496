package stubs.printer;

// Stand-in of a Bluetooth thermal receipt printer (ESC/POS over the serial port profile): a device already paired
// with the phone, found by discovery, that accepts RFCOMM connections and records every byte written to it.
// received() gives a test what the app printed; the shadows beside this class put it on Robolectric's Bluetooth.

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import static org.robolectric.Shadows.shadowOf;

public final class Printer {
    public static final String ADDRESS = "66:12:0A:0B:0C:0D";
    public static final String NAME = "BlueTooth Printer";
    /** The serial port profile, the only service the printer offers. */
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static Application owner;
    private static ByteArrayOutputStream received = new ByteArrayOutputStream();

    private Printer() {
    }

    /** The printer as the phone's adapter knows it: named and paired. */
    public static BluetoothDevice device() {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter.getRemoteDevice(ADDRESS);
    }

    /** Names and pairs the adapter's device object for the printer's address. */
    static void prepare(BluetoothDevice device) {
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(NAME);
        shadow.setBondState(BluetoothDevice.BOND_BONDED);
    }

    /** Every byte the app has written to the printer in the running test. */
    public static synchronized byte[] received() {
        return buffer().toByteArray();
    }

    public static synchronized void clear() {
        buffer().reset();
    }

    static synchronized void write(byte[] bytes, int offset, int length) {
        buffer().write(bytes, offset, length);
    }

    private static ByteArrayOutputStream buffer() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            received = new ByteArrayOutputStream();
        }
        return received;
    }
}
