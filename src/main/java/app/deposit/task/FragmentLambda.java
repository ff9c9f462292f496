package app.deposit.task;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Producer of the host activity's view model store (kind 0), creation extras (1) and factory (2),
 * so the view model is shared with the activity.
 */
public class FragmentLambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind % 3) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
