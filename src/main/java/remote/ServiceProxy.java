package remote;

import android.os.IBinder;

/**
 * Stand-in for the proxy of one Play-services service.
 */
public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public android.os.Parcel obtainParcel() {
        return obtainData();
    }
}
