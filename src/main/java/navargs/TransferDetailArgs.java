/*
 * Parses and rebuilds the arguments of the transfer detail destination. fromBundle checks both
 * string keys and stores them in a private map, the getters read them back, and toBundle writes
 * them into a new bundle.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The arguments of the transfer detail destination (typeTransfer, idTransfer), as Safe Args generates them. */
public class TransferDetailArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Only fromBundle creates instances, so the map always holds both keys as non-null strings and
     * the getters' casts cannot fail.
     */
    private TransferDetailArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TransferDetailArgs fromBundle(@NonNull Bundle bundle) {
        TransferDetailArgs __result = new TransferDetailArgs();
        bundle.setClassLoader(TransferDetailArgs.class.getClassLoader());
        for (String name : new String[]{"typeTransfer", "idTransfer"}) {
            // A key that is present but holds null, or a value that is not a string, passes this
            // check and fails the null test below instead.
            if (!bundle.containsKey(name)) {
                throw new IllegalArgumentException("Required argument \"" + name + "\" is missing and does not have an android:defaultValue");
            }
            String value = bundle.getString(name);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(name, value);
        }
        return __result;
    }

    @NonNull
    public String getTypeTransfer() {
        return (String) arguments.get("typeTransfer");
    }

    @NonNull
    public String getIdTransfer() {
        return (String) arguments.get("idTransfer");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("typeTransfer", getTypeTransfer());
        __result.putString("idTransfer", getIdTransfer());
        return __result;
    }
}
