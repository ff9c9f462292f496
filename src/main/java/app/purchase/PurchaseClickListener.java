/*
 * Handles two buttons of the prepaid purchase form, chosen by kind: kind 0 opens the phone contact
 * picker, and any other kind starts a purchase request. The contact path checks the contacts
 * permission first and asks for it otherwise, leaving the fragment's registered launchers to
 * handle the results. The purchase path shows the fragment's loading sheet, then launches
 * PrabayarRequest in the fragment's lifecycle scope, so the request is cancelled along with that
 * lifecycle.
 */
package app.purchase;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import sheet.LoadingSheet;

public final class PurchaseClickListener
implements View.OnClickListener {
    public final int kind;
    public final PurchasePrabayarFragment this$0;

    public PurchaseClickListener(PurchasePrabayarFragment purchasePrabayarFragment, int n) {
        this.kind = n;
        this.this$0 = purchasePrabayarFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // Pick a phone contact, asking for the contacts permission first when needed
            PurchasePrabayarFragment fragment = this.this$0;
            W5.j_2.f("this$0", fragment);
            // 0 is PERMISSION_GRANTED. If the needed launcher is null, either path does nothing.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ActivityResultLauncher pickContactLauncher = fragment.getContactLaunchers().pickContactLauncher;
                if (pickContactLauncher != null) {
                    pickContactLauncher.launch(intent);
                }
            } else {
                ActivityResultLauncher permissionLauncher = fragment.getContactLaunchers().permissionLauncher;
                if (permissionLauncher != null) {
                    permissionLauncher.launch("android.permission.READ_CONTACTS");
                }
            }
            return;
        }
        PurchasePrabayarFragment fragment = this.this$0;
        W5.j_2.f("this$0", fragment);
        LoadingSheet loadingSheet = fragment.loadingSheet;
        // An already added sheet stops repeat taps from sending again while it is showing. With no
        // sheet at all, the request is never started.
        if (loadingSheet != null && !loadingSheet.isAdded()) {
            LoadingSheet sheet = fragment.loadingSheet;
            if (sheet != null) {
                // The same sheet instance is reused across taps, so it is reset before every show.
                sheet.reset();
            }
            LoadingSheet shownSheet = fragment.loadingSheet;
            if (shownSheet != null) {
                shownSheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            // Authorization is read once here and captured by the request.
            String authorization = fragment.getSession().authorization();
            f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(fragment), null, new PrabayarRequest(fragment, authorization, null), 3);
        }
    }
}
