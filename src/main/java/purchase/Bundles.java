package purchase;

import android.os.Build;
import android.os.Bundle;

import id.lanmerio.whitelabel.model.Voucher;

import java.util.ArrayList;

/** Reads the voucher list ("data_voucher") that the voucher screens pass in a bundle. */
public final class Bundles {
    private Bundles() {
    }

    public static ArrayList getParcelableVouchers(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("data_voucher");
        return value instanceof ArrayList ? (ArrayList) value : null;
    }
}
