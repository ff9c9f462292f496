package gmsmodel;

import android.os.Parcelable;

/** Stand-in for the Play-services request that a remote call writes into its parcel. */
public interface RequestParcel extends Parcelable {
}
