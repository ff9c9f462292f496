package gmsclient;

import android.os.IBinder;

import binder.RemoteProxy;

/** Stand-in for the Play-services service proxy that remote calls are sent through. */
public class ServiceProxy extends RemoteProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
