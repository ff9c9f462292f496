/*
 * Handles a fragment result by writing a scanned code into one voucher row of the manage screen
 * and then redrawing that row.
 */
package shared;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

import java.util.ArrayList;

/**
 * Fragment results of the voucher screens. Kind 7: a code scanned for a row of the manage screen
 * ("barcode": "nilai_awal" and "position") becomes that row's serial number.
 */
public final class ResultListener implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public ResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        ManageVoucherFragment fragment = (ManageVoucherFragment) this.target;
        String code = result.getString("nilai_awal");
        // A missing code, or an adapter that is not yet set, ends the handling with no change.
        if (code == null || fragment.adapter == null) {
            return;
        }
        ArrayList rows = (ArrayList) fragment.adapter.data;
        // A missing position reads as -1, which the range check below drops like any index outside
        // the adapter's rows. With 3 rows, positions 0 to 2 pass and 3 does not.
        int position = result.getInt("position", -1);
        if (position < 0 || position >= rows.size()) {
            return;
        }
        ((Voucher) rows.get(position)).setSerial_number(code);
        // The fragment's own vouchers list is also set only when it holds a different object at
        // that index, so a row shared by both lists is not set twice.
        if (position < fragment.vouchers.size() && fragment.vouchers.get(position) != rows.get(position)) {
            ((Voucher) fragment.vouchers.get(position)).setSerial_number(code);
        }
        // Only the changed row is rebound.
        fragment.adapter.notifyItemChanged(position);
    }
}
