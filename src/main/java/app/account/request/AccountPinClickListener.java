/*
 * Handles two buttons of a pin fragment, chosen by kind: kind 0 asks for confirmation before
 * saving the pin setting, and any other kind goes back.
 */
package app.account.request;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import app.credentials.provider.NumberFormatter;
import app.ui.callback.FragmentActionLambda;

import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;

import androidx.core.content.ContextCompat;

public final class AccountPinClickListener implements View.OnClickListener {
    // 0: confirm the pin change, otherwise: go back
    public final int kind;
    public final AccountPinFragment fragment;

    public AccountPinClickListener(AccountPinFragment accountPinFragment, int i) {
        this.kind = i;
        this.fragment = accountPinFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountPinFragment accountPinFragment = this.fragment;
                CompoundButton compoundButton = accountPinFragment.pinSwitch;
                // A missing switch counts as unchecked: null or unchecked gives "0", checked gives
                // "1", and that string is handed to the confirm action.
                String pinEnabled = String.valueOf(compoundButton != null && compoundButton.isChecked() ? 1 : 0);
                Drawable drawable = ContextCompat.getDrawable(accountPinFragment.R(), 2131230958);
                (accountPinFragment.dialog = NumberFormatter.createDialog(accountPinFragment.R(), "Simpan", "Anda yakin akan merubah pin akun?", drawable, "Ya", "Batal", new FragmentActionLambda(accountPinFragment, 14, pinEnabled))).show();
                return;
            default:
                Fragment hostFragment = this.fragment;
                // The dispatcher runs any registered back callbacks and falls back to the
                // activity's default back behavior when none handles it.
                hostFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
