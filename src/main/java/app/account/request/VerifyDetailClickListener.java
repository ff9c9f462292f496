/*
 * Handles clicks on the verify-detail screen, with the action chosen by branch. Branches 0 and 1
 * both perform a back press, and any other value navigates to the note destination.
 */
package app.account.request;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.account.VerifyDetailFragment;
import runtime.KotlinIntrinsics;

public final class VerifyDetailClickListener implements View.OnClickListener {

    public final VerifyDetailFragment fragment;
    public final int branch;

    public VerifyDetailClickListener(VerifyDetailFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                Fragment fragment = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Going through OnBackPressedDispatcher lets any registered back callbacks handle
                // the press before the activity's default back behavior.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment2);
                fragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                VerifyDetailFragment fragment3 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment3);
                // findNavController throws IllegalStateException when the fragment is not inside a
                // NavHost. No arguments or navigation options are passed.
                NavHostFragment.findNavController(fragment3).navigate(R.id.note, null, null);
                return;
        }
    }
}
