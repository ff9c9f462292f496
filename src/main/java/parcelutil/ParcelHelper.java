package parcelutil;

/** Stand-in for the Play-services parcel writer's constants. */
public final class ParcelHelper {
    /** No Parcelable write flags. */
    public static final int DEFAULT_FLAGS = 0;

    private ParcelHelper() {
    }
}
