package gmsclient;

import com.google.android.gms.common.internal.a_2;

/** Stand-in for the Play-services client whose q() gives the service proxy (see a_2). */
public abstract class ServiceClient extends a_2 {
}
