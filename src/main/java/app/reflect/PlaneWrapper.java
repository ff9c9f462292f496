/*
 * Wraps a single value whose type depends on the constructor used, and each method casts value to
 * the type it needs. The value can be a payload sent over a remote call, a camera session picked
 * by SDK level, URI content info, an Image.Plane, a Holder whose resolver is used, or a Counter.
 * Calling a method that does not match how the instance was built throws ClassCastException.
 */
package app.reflect;

import android.content.ClipDescription;
import android.hardware.camera2.CameraDevice;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;

import java.nio.ByteBuffer;

import com.google.android.gms.tasks.TaskCompletionSource;
import payload.Payload;
import app.credentials.provider.CallbackAdapter;
import com.google.android.gms.common.api.internal.RemoteCall;
import contentcompat.UriInfoLegacy;
import deposit.DepositState;
import remote.BaseProxy;
import remote.Callback;
import remote.Client;
import remote.Protocol;
import remote.ServiceProxy;
import remote.Session;
import camera.SessionV23;
import camera.SessionV24;
import camera.SessionV28;
import contentinfo.UriInfoV25;
import counter.Counter;

public final class PlaneWrapper implements Resolver, RemoteCall {
  public final Object value;

  public PlaneWrapper(final Object value) {
    this.value = value;
  }

  public PlaneWrapper(final Session session, final Payload payload) {
    // Keeps only the payload, which accept later casts and sends.
    this.value = payload;
  }

  // Sends the held payload to the remote service together with a callback for the listener.
  @Override
  public void accept(Object client, Object listener) {
    com.google.android.gms.common.internal.a_2 gmsClient = (Client) client;
    TaskCompletionSource resultListener = (TaskCompletionSource) listener;
    Callback callback = new Callback(resultListener, 1);
    BaseProxy proxy = (ServiceProxy) gmsClient.q();
    Payload payload = (Payload) value;
    Parcel parcel = proxy.obtainData();
    int flag = Protocol.FLAG;
    // The callback binder is written into the parcel ahead of the typed payload, and the parcel is
    // then sent with code 1.
    parcel.writeStrongBinder(callback);
    Protocol.writeTyped(parcel, payload);
    proxy.transact(parcel, 1);
  }

  public PlaneWrapper(final CameraDevice device, final Handler handler) {
    final int sdk = Build.VERSION.SDK_INT;
    // Checks start with the newest level. For example, SDK 26 fails the 28 test and gets a
    // SessionV24; any level below 23 passes the device to DepositState.
    if (sdk >= 28) {
      this.value = new SessionV28(java.util.Objects.requireNonNull(device), null);
    }
    else if (sdk >= 24) {
      this.value = new SessionV24(device, new CallbackAdapter(handler));
    }
    else if (sdk >= 23) {
      this.value = new SessionV23(device, new CallbackAdapter(handler));
    }

    else {
      this.value = new DepositState(device, new CallbackAdapter(handler));
    }
  }

  @Override
  public Object resolve(Context2 context2) {
    return ((Holder) value).resolver.resolve(context2);
  }

  public PlaneWrapper(Uri uri, ClipDescription clipDescription, Uri uri1) {
    // SDK 25 and above use UriInfoV25; older levels use the legacy form.
    if (Build.VERSION.SDK_INT >= 25) {
      value = new UriInfoV25(uri, clipDescription, uri1);
    } else {
      value = new UriInfoLegacy(uri, clipDescription, uri1, 10);
    }
  }

  public ByteBuffer getBuffer2() {
    return ((Image.Plane) value).getBuffer();
  }

  public int getPixelStride2() {
    return ((Image.Plane) value).getPixelStride();
  }

  public int getRowStride2() {
    return ((Image.Plane) value).getRowStride();
  }

  public void clearPending() {
    Counter s = (Counter) value;
    synchronized (s.pending) {
      // getAndSet(null) takes the pending value and clears it in one step while the lock is held.
      // flush runs only when something was pending and that value is != currentValue().
      Integer value = (Integer) s.pending.getAndSet(null);
      if (value != null && value != s.currentValue()) {
        s.flush();
      }
    }
  }

}
