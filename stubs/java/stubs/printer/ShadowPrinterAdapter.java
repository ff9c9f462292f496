package stubs.printer;

// Stand-in of the phone's Bluetooth adapter around the stand-in printer (see Printer): Bluetooth is on, the printer
// is among the paired devices, and discovery finds it: it broadcasts DISCOVERY_STARTED, FOUND for the printer and,
// a moment later, DISCOVERY_FINISHED, as the system does.

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowPrinterAdapter extends ShadowBluetoothAdapter {
    private boolean prepared;
    private int discovery;
    private BluetoothDevice printer;

    /** Once per adapter, before anything else: Bluetooth on and the printer paired; a test may change either. */
    private void prepare() {
        if (prepared) return;
        prepared = true;
        super.setState(BluetoothAdapter.STATE_ON);
        super.setBondedDevices(new HashSet<>(Collections.singleton(getRemoteDevice(Printer.ADDRESS))));
    }

    @Override
    public void setState(int state) {
        prepare();
        super.setState(state);
    }

    @Override
    public void setEnabled(boolean enabled) {
        prepare();
        super.setEnabled(enabled);
    }

    @Override
    public void setBondedDevices(Set<BluetoothDevice> bondedDevices) {
        prepare();
        super.setBondedDevices(bondedDevices);
    }

    @Override
    @Implementation
    protected boolean isEnabled() {
        prepare();
        return super.isEnabled();
    }

    @Override
    @Implementation
    protected Set<BluetoothDevice> getBondedDevices() {
        prepare();
        return super.getBondedDevices();
    }

    @Override
    @Implementation
    protected synchronized BluetoothDevice getRemoteDevice(String address) {
        BluetoothDevice device = super.getRemoteDevice(address);
        if (Printer.ADDRESS.equalsIgnoreCase(address) && device != printer) {
            printer = device;
            Printer.prepare(device);
        }
        return device;
    }

    @Override
    @Implementation
    protected boolean startDiscovery() {
        prepare();
        if (!isEnabled() || !super.startDiscovery()) return false;
        int run = ++discovery;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            BluetoothDevice printer = getRemoteDevice(Printer.ADDRESS);
            broadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, printer)
                    .putExtra(BluetoothDevice.EXTRA_NAME, Printer.NAME)
                    .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -52));
        });
        // Discovery here ends 3 seconds after it starts, and each run keeps its own number so that
        // an older run's timer does nothing; Android's inquiry scan usually lasts about 12
        // seconds.
        main.postDelayed(() -> {
            if (run == discovery && isDiscovering()) cancelDiscovery();
        }, 3000);
        return true;
    }

    @Override
    @Implementation
    protected boolean cancelDiscovery() {
        boolean was = isDiscovering();
        super.cancelDiscovery();
        if (was) new Handler(Looper.getMainLooper()).post(() -> broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)));
        // This gives true even while Bluetooth is off, unlike Android, whose cancelDiscovery gives
        // false unless the adapter is on.
        return true;
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
