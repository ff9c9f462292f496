package stubs.printer;

// Stand-in of a remote Bluetooth device for the stand-in printer (see Printer): each RFCOMM socket asked for is a new
// one bound to this device (Robolectric's own gives one shared socket), so that the app can close a connection and
// open another.

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

@Implements(BluetoothDevice.class)
public class ShadowPrinterDevice extends ShadowBluetoothDevice {
    @RealObject private BluetoothDevice device;

    @Override
    @Implementation
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // Robolectric's version checks the connect permission; its shared socket is not used.
        super.createRfcommSocketToServiceRecord(uuid);
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ReflectionHelpers.setField(socket, "mDevice", device);
        ((ShadowPrinterSocket) Shadow.extract(socket)).service = uuid;
        return socket;
    }
}
