/*
 * Handles a tap on a transfer history row. Given the tapped position, it looks up the transfer in
 * the history fragment's ViewModel and navigates to the transfer process screen with that
 * transfer's id. Kind 0 uses the sesama transfer list and sets typeTransfer to "app"; any other
 * kind uses the bank transfer list and sets "sendmoney".
 */
package app.transfer;

import android.os.Bundle;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.TransferBank;
import id.lanmerio.whitelabel.modelnetwork.TransferSesama;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;

public final class TransferItemClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final TransferHistoryFragment fragment;

    public TransferItemClickHandler(TransferHistoryFragment transferHistoryFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = transferHistoryFragment;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        TransferBank transferBank;
        TransferSesama transferSesama;
        switch (this.kind) {
            case 0:
                // The argument must be a Number holding the row position. ArrayList.get throws
                // IndexOutOfBoundsException if it falls outside the list held by the ViewModel at
                // that moment.
                int intValue = ((Number) obj).intValue();
                TransferHistoryFragment transferHistoryFragment = this.fragment;
                ArrayList arrayList = (ArrayList) transferHistoryFragment.getViewModel().sesamaTransfers.getValue();
                if (arrayList != null) {
                    transferSesama = (TransferSesama) arrayList.get(intValue);
                } else {
                    transferSesama = null;
                }
                // When the list is null, or the element at that position is null, String.valueOf
                // yields the text "null", which is then passed as idTransfer.
                String valueOf = String.valueOf(transferSesama != null ? transferSesama.getId() : null);
                NavController navController = NavHostFragment.findNavController(transferHistoryFragment);
                // getClass() is called only so a null NavController fails here with
                // NullPointerException.
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("typeTransfer", "app");
                bundle.putString("idTransfer", valueOf);
                // Both kinds navigate with the same action id and differ only in the bundle's
                // typeTransfer and in which list supplied the id; the null argument means no
                // NavOptions.
                navController.navigate(R.id.action_history_fr_2_transfer_proses_fragment, bundle, null);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                TransferHistoryFragment transferHistoryFragment2 = this.fragment;
                ArrayList arrayList2 = (ArrayList) transferHistoryFragment2.getViewModel().bankTransfers.getValue();
                if (arrayList2 != null) {
                    transferBank = (TransferBank) arrayList2.get(intValue2);
                } else {
                    transferBank = null;
                }
                String valueOf2 = String.valueOf(transferBank != null ? transferBank.getId() : null);
                NavController navController2 = NavHostFragment.findNavController(transferHistoryFragment2);
                navController2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("typeTransfer", "sendmoney");
                bundle2.putString("idTransfer", valueOf2);
                navController2.navigate(R.id.action_history_fr_2_transfer_proses_fragment, bundle2, null);
                return Unit.INSTANCE;
        }
    }
}
