package camera2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import camerastate.CameraStateError;

/**
 * Stand-in for the camera library's Camera2 camera, as its configure callbacks (merged into
 * ActionDispatcher) see it: state, attached session configs and debug logging.
 */
public class CameraImplementation {
    public final AttachState attachState = new AttachState();
    public final Info cameraInfo;
    public final SessionHolder sessionHolder = new SessionHolder();
    public int internalState;
    public CameraStateError error;

    public CameraImplementation(String cameraId) {
        this.cameraInfo = new Info(cameraId);
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", "{Camera@" + this.cameraInfo.cameraId + "} " + message, throwable);
    }

    public void updateState(int state) {
        this.internalState = state;
    }

    public void updateStateWithError(int state, CameraStateError error, boolean notify) {
        this.internalState = state;
        this.error = error;
    }

    /** The session configs attached to the camera. */
    public static final class AttachState {
        public final ArrayList configs = new ArrayList();

        public Collection getAttachedSessionConfigs() {
            return this.configs;
        }
    }

    public static final class Info {
        public final String cameraId;

        public Info(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    /** The capture session and its state. */
    public static final class SessionHolder {
        public int state;
    }
}
