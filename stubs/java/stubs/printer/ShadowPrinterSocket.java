package stubs.printer;

// Stand-in of an RFCOMM socket for the stand-in printer (see Printer): it connects only to the printer's serial port
// service, failing as a real socket does for any other device or service, and what the app writes to it while
// connected is recorded for Printer.received().

import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothSocket;

@Implements(BluetoothSocket.class)
public class ShadowPrinterSocket extends ShadowBluetoothSocket {
    @RealObject private BluetoothSocket socket;
    UUID service;

    private final OutputStream toPrinter = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            if (!isConnected()) throw new IOException("Broken pipe");
            Printer.write(bytes, offset, length);
        }
    };

    @Override
    @Implementation
    protected void connect() throws IOException {
        if (socket.getRemoteDevice() == null || !Printer.ADDRESS.equalsIgnoreCase(socket.getRemoteDevice().getAddress())
                || !Printer.SERIAL_PORT.equals(service)) {
            throw new IOException("read failed, socket might closed or timeout, read ret: -1");
        }
        super.connect();
    }

    @Override
    @Implementation
    protected OutputStream getOutputStream() {
        return toPrinter;
    }
}
