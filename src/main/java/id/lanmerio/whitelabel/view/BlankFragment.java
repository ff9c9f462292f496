/*
 * Fragment that inflates a fixed layout. The two string arguments it reads in onCreate are not
 * kept.
 */
package id.lanmerio.whitelabel.view;

import runtime.KotlinIntrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

public final class BlankFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false, so group only supplies layout parameters and the returned view is
        // left for the caller to attach.
        return inflater.inflate(2131558495, group, false);
    }
}
