package callback;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Toolbar back button of an account page: goes back as the system back button does. */
public final class BackClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public BackClickDispatcher(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
