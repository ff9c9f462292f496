/*
 * Loads a prepaid ("Prabayar") or postpaid ("Pascabayar") transaction through the
 * PurchaseViewModel held in viewModelLazy and binds it to the view. At creation it parses the
 * Application JSON cached in shared preferences and prepares a SimpleSheet. If the view model
 * carries customer JSON, it parses that JSON by categoryName and copies its id into viewModel.id.
 * Once the view exists, PrabayarDetailBinder observers are attached to the view model's detail and
 * status LiveData. It then calls submitPurchase, which puts up the loading sheet and starts
 * FetchTransactionDetail for the matching category.
 */
package id.lanmerio.whitelabel.view.purchase;

import kotlin.Lazy;

import app.purchase.DetailPurchaseViewModelProvider;
import app.purchase.FetchTransactionDetail;
import app.purchase.PrabayarDetailBinder;
import app.purchase.PurchaseViewModel;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;

import coroutines.BuildersKt;

import base.BaseFragment;

import app.ui.callback.ClickDispatcher;
import app.ui.callback.FunctionObserver;
import app.dialog.SimpleSheet;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class DetailPurchaseFragment extends BaseFragment {
    public SimpleSheet loadingSheet;
    public DataPrabayar prabayarData;
    public DataPascabayar pascabayarData;
    public Application application;

    /**
     * The lazy delegate is built from three DetailPurchaseViewModelProvider variants, 0, 1 and 2.
     * The view model is not resolved until the first getViewModel call, and later calls return the
     * same instance.
     */
    public final Lazy viewModelLazy;

    public DetailPurchaseFragment() {
        super();
        this.viewModelLazy =
                FragmentViewModelLazyKt.createViewModelLazy(this,
                        Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                        new DetailPurchaseViewModelProvider(this, 0),
                        new DetailPurchaseViewModelProvider(this, 1),
                        new DetailPurchaseViewModelProvider(this, 2));
    }

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle bundle;
        if ((bundle = this.S) != null) {
            // read but not used
            bundle.getString("param1");
            bundle.getString("param2");
        }

        // Reads the Application JSON stored under "assets" in the "application" preferences file,
        // opened in private mode 0. The parsed object is kept in application.
        String assets = this.Q().getSharedPreferences("application", 0)
                .getString("assets", "");
        Object application = new Gson().fromJson(assets, Application.class);
        Intrinsics.e("fromJson(...)", application);
        this.application = (Application) application;
        SimpleSheet sheet = new SimpleSheet(this.R());
        sheet.prepare();
        this.loadingSheet = sheet;
        // Customer JSON is parsed only when it is present. categoryName selects the target class,
        // so any other category leaves both data fields null and viewModel.id as it was.
        if (this.getViewModel().customer != null) {
            if (Intrinsics.areEqual(this.getViewModel().categoryName, "Prabayar")) {
                // Parsing overwrites viewModel.id with the id inside the customer JSON, so
                // submitPurchase later fetches that record.
                this.prabayarData = (DataPrabayar) new Gson().fromJson(this.getViewModel().customer,
                        DataPrabayar.class);
                PurchaseViewModel viewModel = this.getViewModel();
                DataPrabayar prabayar = this.prabayarData;
                Intrinsics.checkNotNull(prabayar);
                viewModel.id = prabayar.getId();
            } else if (Intrinsics.areEqual(this.getViewModel().categoryName, "Pascabayar")) {
                this.pascabayarData = (DataPascabayar) new Gson().fromJson(this.getViewModel().customer,
                        DataPascabayar.class);
                PurchaseViewModel viewModel = this.getViewModel();
                DataPascabayar pascabayar = this.pascabayarData;
                Intrinsics.checkNotNull(pascabayar);
                viewModel.id = pascabayar.getId();
            }
        }
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.f("inflater", inflater);
        View view;
        // Inflates without attaching to container. The toolbar gets the title "Detail", and the
        // ImageButton inside it gets a ClickDispatcher of variant 2 bound to this fragment.
        view = inflater.inflate(2131558501, container, false);
        if (view != null) {
            CpToolbar cpToolbar;
            cpToolbar = view.findViewById(id.lanmerio.whitelabel.R.id.toolbar_manage_deposit);
            if (cpToolbar != null) {
                cpToolbar.setTitle("Detail");
                cpToolbar.setActivity(this.Q());
                ImageButton imageButton;
                imageButton = cpToolbar.findViewById(2131362804);
                if (imageButton != null) {
                    imageButton.setOnClickListener(new ClickDispatcher(2, this));
                }
            }
            ((MaterialButton) view.findViewById(2131361984)).setVisibility(8);
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public void M(final View view, final Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        // Both observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed and registered again for each new view. Variant 0 of PrabayarDetailBinder
        // handles detail, and variant 1 handles status.
        LiveData detail = getViewModel().detail;
        PrabayarDetailBinder observer = new PrabayarDetailBinder(view, this, 0);
        final FunctionObserver functionObserver;
        functionObserver = new FunctionObserver(observer, 2);
        detail.observe(getViewLifecycleOwner(), functionObserver);
        LiveData status = getViewModel().status;
        PrabayarDetailBinder observer2 = new PrabayarDetailBinder(view, this, 1);
        status.observe(getViewLifecycleOwner(), new FunctionObserver(observer2, 2));
        // The fetch runs on every view creation, after both observers are in place.
        this.submitPurchase();
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returns early when loadingSheet is null or its t() returns true. It also returns early when
     * there is no id, or when the category is neither "Prabayar" nor "Pascabayar". Otherwise the
     * sheet is prepared, made non-cancelable and passed to b0 with the tag "sheet_loading". The
     * fetch then starts with the category's lower-case name, the session authorization and the id.
     */
    public final void submitPurchase() {
        if (this.loadingSheet == null ||
                this.loadingSheet.t()) {
            return;
        }
        if (this.getViewModel().id == null
                || (!Intrinsics.areEqual(this.getViewModel().categoryName, "Prabayar")
                && !Intrinsics.areEqual(this.getViewModel().categoryName, "Pascabayar"))) {
            return;
        }
        if (this.loadingSheet != null) {
            this.loadingSheet.prepare();
        }
        if (this.loadingSheet != null) {
            Dialog dialog =
                    this.loadingSheet.U0;
            if (dialog != null) {
                // A non-cancelable dialog cannot be dismissed with back while the fetch runs.
                dialog.setCancelable(false);
            }
        }
        if (this.loadingSheet != null) {
            this.loadingSheet.b0(this.Q().getSupportFragmentManager(),
                    "sheet_loading");
        }
        // The authorization is read once before the branch, so either category passes the same
        // session value.
        String authorization = this.getSession().authorization();
        if (Intrinsics.areEqual(this.getViewModel().categoryName, "Prabayar") &&
                this.getViewModel().id != null) {
            Number id = this.getViewModel().id;
            Intrinsics.checkNotNull(id);
            // The coroutine scope comes from the fragment's own lifecycle, not the view lifecycle
            // used by the observers.
            BuildersKt.h(LifecycleOwnerKt.getLifecycleScope(this), null,
                    new FetchTransactionDetail(this, "prabayar", authorization,
                            id, null),
                    3);
        } else {
            if (Intrinsics.areEqual(this.getViewModel().categoryName, "Pascabayar")) {
                if (this.getViewModel().id != null) {
                    Number id = this.getViewModel().id;
                    Intrinsics.checkNotNull(id);
                    BuildersKt.h(LifecycleOwnerKt.getLifecycleScope(this), null,
                            new FetchTransactionDetail(this, "pascabayar",
                                    authorization, id,
                                    null),
                            3);
                }
            }
        }
    }
}
