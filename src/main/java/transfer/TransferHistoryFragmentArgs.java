/*
 * Moves the transfer-history screen's single navigation argument, typeTransfer, between a Bundle
 * and a typed object. fromBundle checks that the key is present and non-null before storing it, so
 * an instance built there always returns a non-null string from getTypeTransfer. toBundle writes
 * the value back under the same key.
 */
package transfer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The argument of the transfer history destination (typeTransfer), as Safe Args generates it. */
public class TransferHistoryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TransferHistoryFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TransferHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TransferHistoryFragmentArgs __result = new TransferHistoryFragmentArgs();
        // The class loader is set before any read, so the bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(TransferHistoryFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("typeTransfer")) {
            throw new IllegalArgumentException("Required argument \"typeTransfer\" is missing and does not have an android:defaultValue");
        }
        String typeTransfer = bundle.getString("typeTransfer");
        // A key that is present but holds null is rejected with its own message, apart from a
        // missing key.
        if (typeTransfer == null) {
            throw new IllegalArgumentException("Argument \"typeTransfer\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("typeTransfer", typeTransfer);
        return __result;
    }

    @NonNull
    public String getTypeTransfer() {
        return (String) arguments.get("typeTransfer");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("typeTransfer", getTypeTransfer());
        return __result;
    }
}
