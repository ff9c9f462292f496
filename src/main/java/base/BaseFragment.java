package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.di.OnboardViewModel;

/**
 * Base of the app's screens. The screens override the short lifecycle names (A for onCreate, B for
 * onCreateView, M for onViewCreated, D for onDestroyView, E for onDestroy, H for onPause, I for
 * onResume, F for onGetLayoutInflater, y and z for onAttach), so this class routes Android's
 * lifecycle calls to them, and offers the short helpers they call (Q for requireActivity, R for
 * requireContext, p for getString, S for the arguments, s0 for the view, ...). It also hands out the
 * view model that a screen shares with its activity, under each of the names the screens use.
 */
public abstract class BaseFragment extends Fragment {
    /** The arguments, kept in step with setArguments (S and mArguments are the same bundle). */
    public Bundle S;
    public Bundle mArguments;
    /** Set by overrides that stand in for a super call; nothing reads it. */
    public boolean q0;
    /** The root view while it exists (between onViewCreated and onDestroyView). */
    public View s0;

    public BaseFragment() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.S = args;
        this.mArguments = args;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity) {
            z((FragmentActivity) context);
        } else {
            super.onAttach(context);
        }
    }

    /** onAttach(Context) with the host activity; the overrides call super.z first. */
    public void z(FragmentActivity activity) {
        super.onAttach((Context) activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        y(activity);
    }

    /** onAttach(Activity), called after the real one has run. */
    public void y(Activity activity) {
        this.q0 = true;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return F(savedInstanceState);
    }

    public LayoutInflater F(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return l();
    }

    public Context l() {
        return super.getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.S = getArguments();
        this.mArguments = this.S;
        A(savedInstanceState);
    }

    public void A(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container);
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /** onCreateView without the saved state, as some screens override it (B hands on to it). */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.s0 = view;
        M(view, savedInstanceState);
    }

    public void M(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    public void I() {
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }

    public void H() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        D();
        this.s0 = null;
    }

    public void D() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    public void E() {
    }

    public final FragmentActivity Q() {
        return requireActivity();
    }

    public final Context R() {
        return requireContext();
    }

    public final FragmentActivity j() {
        return getActivity();
    }

    public final Resources o() {
        return getResources();
    }

    public final String p(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner q() {
        return getViewLifecycleOwner();
    }

    public final FragmentManager n() {
        return getParentFragmentManager();
    }

    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    public final boolean t() {
        return isAdded();
    }

    public final boolean u() {
        return isRemoving();
    }

    public final void W(Intent intent) {
        startActivity(intent);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ActivityResultLauncher P(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * The view model shared by the activity and all its screens. The screens reach it under several
     * names (session, shared view model, onboard view model, ...); all of them return this one.
     */
    public final OnboardViewModel sharedViewModel() {
        // Resolved once, as activityViewModels() is: an observer that outlives the view still reaches it.
        // An activity of the app hands out its session with the server's address and the token filled in.
        if (shared == null) shared = requireActivity() instanceof BaseActivity ? ((BaseActivity) requireActivity()).getSession()
                : new ViewModelProvider(requireActivity()).get(OnboardViewModel.class);
        return shared;
    }

    private OnboardViewModel shared;

    public final OnboardViewModel getSession() {
        return sharedViewModel();
    }

    public final OnboardViewModel getSharedViewModel() {
        return sharedViewModel();
    }

    public final OnboardViewModel getOnboardViewModel() {
        return sharedViewModel();
    }

    public OnboardViewModel getMainViewModel() {
        return sharedViewModel();
    }

    public final OnboardViewModel getBaseViewModel() {
        return sharedViewModel();
    }

    public final OnboardViewModel getSessionPrefs() {
        return sharedViewModel();
    }

    public final OnboardViewModel getSessionHolder() {
        return sharedViewModel();
    }

    public final OnboardViewModel getSessionManager() {
        return sharedViewModel();
    }

    public final OnboardViewModel userSession() {
        return getSession();
    }

    public final OnboardViewModel getUserSession() {
        return sharedViewModel();
    }

    public final OnboardViewModel getAccountStore() {
        return sharedViewModel();
    }

    public final OnboardViewModel getAppConfig() {
        return sharedViewModel();
    }
}
