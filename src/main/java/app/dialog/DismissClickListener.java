/*
 * Click handler that closes a PurchaseSheet through the fragment's own DialogFragment.dismiss(),
 * which removes the fragment through its FragmentManager, rather than closing only its dialog
 * object as CloseClickListener does. Whatever mode holds, it first unhooks itself from the button.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import runtime.KotlinIntrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final MaterialButton button;
    public final PurchaseSheet fragment;
    public final int mode;

    public DismissClickListener(MaterialButton materialButton, PurchaseSheet purchaseSheet, int mode) {
        this.mode = mode;
        this.button = materialButton;
        this.fragment = purchaseSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                androidx.fragment.app.DialogFragment thisVar = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", thisVar);
                // Unhooking before dismiss keeps a fast repeat tap from calling dismiss() again on
                // a fragment that is already being removed.
                this.button.setOnClickListener(null);
                thisVar.dismiss();
                break;
            case 1:
                androidx.fragment.app.DialogFragment thisVar1 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", thisVar1);
                this.button.setOnClickListener(null);
                thisVar1.dismiss();
                break;
            default:
                androidx.fragment.app.DialogFragment thisVar2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", thisVar2);
                this.button.setOnClickListener(null);
                thisVar2.dismiss();
                break;
        }
    }
}
