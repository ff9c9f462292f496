/*
 * Shows one transfer's detail, picked by the idTransfer and typeTransfer navigation arguments,
 * behind a loading sheet that cannot be cancelled. A reads those arguments and the stored
 * Application assets. M binds detailData and statusData with the view lifecycle owner, then calls
 * showLoading, which shows the sheet and launches TransferDetailContinuation. The two fetch
 * methods each run one HTTP request synchronously through a service built from the session's base
 * URL and a given authorization.
 */
package id.lanmerio.whitelabel.view.transfer;

import kotlin.Lazy;

import app.purchase.ResultViewBinder;

import transfer.DetailViewModelSupplier;
import app.transfer.TransferDetailContinuation;
import app.transfer.TransferViewModel;

import navargs.TransferDetailArgs;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q_2;

import com.google.android.material.button.MaterialButton;

import app.coroutines.CoroutineLauncher;

import base.BaseFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import app.dialog.SimpleSheet;

import com.google.gson.Gson;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FunctionObserver;

public final class TransferDetailFragment extends BaseFragment {
    /**
     * Both are set from the navigation arguments in A and stay null when the fragment has no
     * arguments.
     */
    public String transferId;
    public String transferType;
    public SimpleSheet loadingSheet;
    /**
     * Parsed in A from the "assets" string in the private "application" preferences (mode 0).
     */
    public Application application;
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferViewModel.class), new DetailViewModelSupplier(this, 0), new DetailViewModelSupplier(this, 1), new DetailViewModelSupplier(this, 2));

    /**
     * Returns early when the sheet is already added, which also skips launching another load, so a
     * repeat call while the sheet is up does nothing. The sheet is made non-cancelable on the
     * fragment and also on its dialog; getDialog() is null until the sheet has been shown, hence
     * that check.
     */
    public final void showLoading() {
        Fragment fragment = this.loadingSheet;
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        SimpleSheet bottomSheet = this.loadingSheet;
        if (bottomSheet != null) {
            bottomSheet.setLoadingState();
        }
        DialogFragment dialogFragment = this.loadingSheet;
        if (dialogFragment != null) {
            dialogFragment.setCancelable(false);
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        }
        DialogFragment dialogFragment2 = this.loadingSheet;
        if (dialogFragment2 != null) {
            dialogFragment2.show(this.Q().getSupportFragmentManager(), "sheet_loading");
        }
        // The launch happens after show(), so the continuation starts while the sheet is already
        // on screen.
        CoroutineLauncher.launch(Q_2.g(this), null, new TransferDetailContinuation(this, null), 3);
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle arguments = S;
        if (arguments != null) {
            this.transferId = TransferDetailArgs.fromBundle(arguments).getIdTransfer();
            this.transferType = TransferDetailArgs.fromBundle(arguments).getTypeTransfer();
        }
        // A missing key yields "", which Gson parses to null rather than an Application.
        String assets = Q().getSharedPreferences("application", 0).getString("assets", "");
        Object objFromJson = new Gson().fromJson(assets, Application.class);
        KotlinIntrinsics.requireExpression("fromJson(...)", objFromJson);
        this.application = (Application) objFromJson;
        SimpleSheet v = new SimpleSheet(R());
        v.setLoadingState();
        this.loadingSheet = v;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.requireParameter("inflater", inflater);
        // The share-receipt button is hidden with View.GONE as soon as the layout is inflated,
        // before M runs.
        View view = inflater.inflate(R.layout.fragment_transfer_detail, container, false);
        if (view == null) {
            return null;
        }
        ((MaterialButton) view.findViewById(R.id.btnShareReceipt)).setVisibility(8);
        return view;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // Both bindings are registered with the view lifecycle owner before showLoading starts the
        // load.
        KotlinIntrinsics.requireParameter("view", view);
        ((TransferViewModel) this.viewModel.getValue()).detailData.e(this.getViewLifecycleOwner(), new FunctionObserver(new FragmentActionLambda(view, 5, this), 8));
        ((TransferViewModel) this.viewModel.getValue()).statusData.e(this.getViewLifecycleOwner(), new FunctionObserver(new ResultViewBinder(view, 1), 8));
        showLoading();
    }

    /** The session: its authorization and error reporting. */
    public final app.di.OnboardViewModel viewModel() {
        return getSession();
    }

    /**
     * Returns the same lazily created instance that the bindings in M use.
     */
    public final TransferViewModel getTransferViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    /** GET /sendmoney/history/{id}: one bank transfer. */
    public final retrofit2.Response<com.google.gson.JsonObject> fetchSendMoney(String authorization, String id) {
        // execute() sends the request on the calling thread and blocks until the response arrives.
        // Android rejects network calls on the main thread, so callers must be off it.
        return transferService(authorization).sendMoneyDetail(id).execute();
    }

    /** GET /transaction/transfer/{id}: one member transfer. */
    public final retrofit2.Response<com.google.gson.JsonObject> fetchTransferSesama(String authorization, String id) {
        // Runs synchronously in the same way as fetchSendMoney, but calls transferDetail.
        return transferService(authorization).transferDetail(id).execute();
    }

    private api.DetailRequestBuilder transferService(String authorization) {
        // A new service object is requested on every call, from the session's base URL and the
        // authorization passed in.
        return (api.DetailRequestBuilder) W5.i_2.i(getSession().baseUrl, authorization, true, api.DetailRequestBuilder.class, "create(...)");
    }

    /** Loads the transfer again (the retry button of the detail page). */
    public final void submitTransfer() {
        // A retry while the sheet is still added does nothing, because showLoading returns before
        // launching.
        showLoading();
    }
}
