/*
 * Routes the three photo buttons of the verification request screen to the same showPhotoGuide
 * call, which differs only in its label: branch 0 passes "KTP", 1 passes "Selfie", and any other
 * value passes "Dokumen".
 */
package app.account.request;

import android.view.View;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import runtime.KotlinIntrinsics;

public final class VerifyRequestClickListener implements View.OnClickListener {

    public final VerifyRequestFragment fragment;
    public final int branch;

    public VerifyRequestClickListener(VerifyRequestFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                VerifyRequestFragment fragment = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                fragment.showPhotoGuide("KTP");
                return;
            case 1:
                VerifyRequestFragment fragment2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment2);
                fragment2.showPhotoGuide("Selfie");
                return;
            // Any branch other than 0 or 1 lands here, not just 2.
            default:
                VerifyRequestFragment fragment3 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment3);
                fragment3.showPhotoGuide("Dokumen");
                return;
        }
    }
}
