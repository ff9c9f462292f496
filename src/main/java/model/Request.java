package model;

import android.os.Parcelable;

/**
 * Stand-in for the request a Play-services remote call sends.
 */
public interface Request extends Parcelable {
}
