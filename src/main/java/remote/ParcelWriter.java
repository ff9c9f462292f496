package remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play-services parcel helper, under a second name.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        Protocol.writeTyped(parcel, value);
    }
}
