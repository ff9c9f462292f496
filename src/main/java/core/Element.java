package core;

import java.nio.ByteBuffer;

/** Stand-in for the camera library's image proxy: its planes, closed when done. */
public interface Element {
    Plane[] getPlanes();

    void close();

    interface Plane {
        ByteBuffer getBuffer();
    }
}
