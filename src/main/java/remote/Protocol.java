package remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play-services parcel helper: a typed value is written as a presence flag and
 * then the value itself.
 */
public final class Protocol {
    public static final int FLAG = 0;

    private Protocol() {
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, FLAG);
    }
}
