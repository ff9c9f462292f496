package app.ui.callback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Share button of the referral page: offers the prepared ACTION_SEND intent (the referral text)
 * in the system chooser.
 */
public final class IntentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final Intent intent;

    public IntentClickListener(Fragment fragment, int kind, Intent intent) {
        this.fragment = fragment;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(Intent.createChooser(this.intent, null));
    }
}
