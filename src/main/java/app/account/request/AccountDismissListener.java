/*
 * Finishes the host activity of one of three account fragments when a dialog is dismissed, picking
 * the fragment type by the kind given at construction. The stored fragment is cast to the type its
 * kind names, so a mismatched pair throws ClassCastException on dismiss.
 */
package app.account.request;

import android.app.Activity;
import android.content.DialogInterface;

import base.BaseFragment;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;

public final class AccountDismissListener implements DialogInterface.OnDismissListener {
    // 0: pin fragment, 1: pin set fragment, otherwise: verify method fragment
    public final int kind;
    public final BaseFragment fragment;

    public AccountDismissListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Kind 0 reports -1 (Activity.RESULT_OK) with the view model's result intent;
                // setResult has to run before finish() for the caller to receive it.
                AccountPinFragment accountPinFragment = (AccountPinFragment) this.fragment;
                Activity activity = accountPinFragment.requireActivity();
                activity.setResult(-1, ((CameraViewModel) accountPinFragment.viewModel.getValue()).resultIntent);
                activity.finish();
                break;
            case 1:
                ((AccountPinSetFragment) this.fragment).requireActivity().finish();
                break;
            default:
                ((AccountVerifyMethodFragment) this.fragment).requireActivity().finish();
                break;
        }
    }
}
