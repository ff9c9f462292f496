package purchase;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;

/**
 * Results handed back to the prepaid purchase screen. Kind 0 ("voucher") takes the codes edited in
 * the manage screen; kind 1 ("barcode") puts a scanned code into the start or end field.
 */
public final class ResultListener implements FragmentResultListener {
    public final PurchasePrabayarFragment fragment;
    public final int kind;

    public ResultListener(PurchasePrabayarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if (this.kind == 0) {
            ArrayList list = Bundles.getParcelableVouchers(result);
            if (list == null) {
                return;
            }
            this.fragment.voucherList = list;
            this.fragment.totalVoucherCount = list.size();
            this.fragment.showVouchers(list);
            return;
        }
        String start = result.getString("nilai_awal");
        if (start != null && this.fragment.destinationNumber != null) {
            this.fragment.destinationNumber.setText(start);
        }
        String end = result.getString("nilai_akhir");
        if (end != null && this.fragment.destinationNumberSecond != null) {
            this.fragment.destinationNumberSecond.setText(end);
        }
    }
}
