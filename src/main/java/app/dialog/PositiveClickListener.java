/*
 * Click handler for a PurchaseSheet button. Type 0 dismisses the sheet, and any other value reads
 * the edt_pin field and starts the pascabayar purchase. Submitting shows the fragment's loading
 * sheet under the tag sheet_loading. It then launches a PascabayarPurchaseBlock coroutine with the
 * entered text.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q_2;

import bindings.PascabayarBinding;

import checks.KotlinIntrinsics;

import com.google.android.material.textfield.TextInputEditText;

import app.coroutines.CoroutineLauncher;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import listeners.PurchaseListener;

import app.purchase.PascabayarPurchaseBlock;

import sheet.LoadingSheet;

public final class PositiveClickListener implements View.OnClickListener {
    // 0 closes the sheet, any other value submits the pascabayar purchase
    public final int type;
    public final PurchaseSheet sheet;

    public PositiveClickListener(PurchaseSheet sheet, int primaryIndex) {
        super();
        this.type = primaryIndex;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                DialogFragment dialogFragment = this.sheet;
                KotlinIntrinsics.checkNotNullParameter("this$0", dialogFragment);
                dialogFragment.dismiss();
                return;
            }
            default: {
                PurchaseSheet purchaseSheet = this.sheet;
                KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet);

                PascabayarBinding binding = (PascabayarBinding) purchaseSheet.adapter;
                TextInputEditText amount = (TextInputEditText) binding.root.findViewById(R.id.edt_pin);
                // If edt_pin is missing, String.valueOf(null) yields the four-letter text "null",
                // and that text is what gets submitted.
                String amountText = String.valueOf(amount != null ? amount.getText() : null);

                // The sheet's context field must hold a PurchaseListener here; a null value throws
                // before anything is shown.
                PurchaseListener listener = (PurchaseListener) purchaseSheet.context;
                if (listener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onPositifClickListener");
                    throw null;
                }

                PurchasePascabayarFragment onPurchaseFocus = (PurchasePascabayarFragment) listener.fragment;
                Fragment purchaseHelper = onPurchaseFocus.purchaseHelper;

                // Only a helper that exists and is not yet added is shown and followed by the
                // purchase. Otherwise the tap does nothing, so a repeated tap while loading starts
                // no second purchase.
                if (purchaseHelper != null && !purchaseHelper.isAdded()) {
                    LoadingSheet loadingSheet = onPurchaseFocus.purchaseHelper;
                    if (loadingSheet != null) {
                        loadingSheet.hideLoading();
                    }

                    DialogFragment helperDialog = onPurchaseFocus.purchaseHelper;

                    if (helperDialog != null) {
                        String tag = "sheet_loading";
                        helperDialog.show(onPurchaseFocus.Q().getSupportFragmentManager(), tag);
                    }

                    CoroutineLauncher.launch(Q_2.g(onPurchaseFocus), null, new PascabayarPurchaseBlock(onPurchaseFocus, amountText, null), 3);
                }
                return;
            }
        }
    }
}
