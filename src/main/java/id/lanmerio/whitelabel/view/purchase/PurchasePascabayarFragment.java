/*
 * Runs a lookup form whose result is shown in a bottom sheet. The argument step builds a
 * SimpleSheet and a PurchaseSheet whose content is a PascabayarBinding tied to the shared
 * PurchaseViewModel, and the inflate step binds the main layout to that same view model. The view
 * step wires the toolbar, contact card, input field, a hidden selector and two LiveData observers,
 * then starts fetching products for the view model's lastSelection category. showInquiryResult
 * turns inquiry JSON into label/value rows on the view model, pushes the formatted total to the
 * view model and the sheet, and hands the sheet to b0. It casts the sheet's adapter to
 * PascabayarBinding, so the argument step must have run first.
 */
package id.lanmerio.whitelabel.view.purchase;

import kotlin.Lazy;

import app.purchase.FetchPascabayarProducts;
import app.purchase.FormTextWatcher;
import app.purchase.PascabayarViewModelProvider;
import app.purchase.PurchaseViewModel;
import app.purchase.ResultViewBinder;

import collections.ArraysUtilities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;


import kotlinutil.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.di.OnboardViewModel;

import app.coroutines.CoroutineLauncher;

import base.BaseFragment;
import base.SheetShowListener;

import bindingbase.ViewDataBinding;
import bindingcore.BindingInflater;

import callbacks.PurchaseListener;

import handlers.ViewModelProviderImpl;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarinquiry;
import id.lanmerio.whitelabel.modelnetwork.Tagihan;

import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;
import app.dialog.PositiveClickListener;

import app.ui.callback.CallbackLambda;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.ActionClickListener;
import app.ui.callback.FunctionObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collection;

import bindings.PascabayarBinding;
import bindings.PascabayarBindingImpl;
import bindings.PurchasePascabayarBinding;
import bindings.PurchasePascabayarBindingImpl;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

public final class PurchasePascabayarFragment extends BaseFragment {
    /**
     * Holds a PascabayarBinding in its adapter field once the argument step has run, which
     * showInquiryResult relies on.
     */
    public PurchaseSheet bottomSheetDialog;
    public SimpleSheet purchaseHelper;
    public final Lazy viewModelLazy;
    /**
     * Both observers are kept so the next view creation can detach them before observing again.
     * Both are registered with the fragment, not a view, as their lifecycle owner.
     */
    private FunctionObserver errorObserver;
    private FunctionObserver inputObserver;

    public PurchasePascabayarFragment() {
        super();
        // Three PascabayarViewModelProvider instances, numbered 0 to 2, feed the lazy, so the
        // PurchaseViewModel is created on the first getViewModel call.
        Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new PascabayarViewModelProvider(this, 0), new PascabayarViewModelProvider(this, 1), new PascabayarViewModelProvider(this, 2));
        this.viewModelLazy = viewModelLazy;
    }

    public static final void showInquiryResult(PurchasePascabayarFragment purchasePascabayarFragment, String str) {
        // Calling getClass throws at once if the fragment passed in is null.
        purchasePascabayarFragment.getClass();
        Gson gson = new Gson();
        // The parsed data is stored on the view model as pascabayarInquiry before any row is
        // built.
        Object d = gson.fromJson(str, ResponsePascabayarinquiry.class);
        Pascabayarinquiry response = ((ResponsePascabayarinquiry) d).getData();
        purchasePascabayarFragment.getViewModel().pascabayarInquiry = response;
        // The three amount fields arrive as strings and go through Long.parseLong, so a
        // non-numeric value throws NumberFormatException. Fee, cashback and total to pay are boxed
        // Longs that are unboxed with longValue.
        String total_tagihan = NumberFormatter.formatCurrency(Long.parseLong(response.getJumlah_tagihan()), true);
        String biaya_admin = NumberFormatter.formatCurrency(Long.parseLong(response.getBiaya_admin()), true);
        String total_tagihan2 = NumberFormatter.formatCurrency(Long.parseLong(response.getTotal_tagihan()), true);
        String fee = NumberFormatter.formatCurrency(response.getFee().longValue(), true);
        String cashback = NumberFormatter.formatCurrency(response.getCashback().longValue(), true);
        // Every row is built with the same trailing arguments: null, Boolean.TRUE, 4, null.
        Detail no_pelanggan = new Detail("No. Pelanggan", response.getNo_pelanggan(), null, Boolean.TRUE, 4, null);
        Detail nama_pelanggan = new Detail("Nama", response.getNama_pelanggan(), null, Boolean.TRUE, 4, null);
        Detail periode = new Detail("Periode", response.getPeriode(), null, Boolean.TRUE, 4, null);
        Detail jumlah_tagihan = new Detail("Jumlah Tagihan", total_tagihan, null, Boolean.TRUE, 4, null);
        Detail biaya_admin2 = new Detail("Biaya Admin", biaya_admin, null, Boolean.TRUE, 4, null);
        Detail total_tagihan3 = new Detail("Total Tagihan", total_tagihan2, null, Boolean.TRUE, 4, null);
        // Row order is fixed: six summary rows, then one row per detail entry in response order,
        // then Fee, then the optional premium cashback row. With two detail entries and the
        // premium flag set, the list holds 6 + 2 + 1 + 1 = 10 rows.
        ArrayList list = ArraysUtilities.arrayListOf(new Detail[]{no_pelanggan, nama_pelanggan, periode, jumlah_tagihan, biaya_admin2, total_tagihan3});
        Collection detail = response.getDetail();
        // A null or empty detail collection adds no rows.
        if (detail != null && !detail.isEmpty()) {
            for (Tagihan tagihan : response.getDetail()) {
                list.add(new Detail(tagihan.getKey(), tagihan.getValue(), null, Boolean.TRUE, 4, null));
            }
        }
        list.add(new Detail("Fee", fee, null, Boolean.TRUE, 4, null));
        // The premium flag comes from JSON stored under "assets" in the "application" preferences
        // and is read again on every inquiry.
        Object d2 = new Gson().fromJson(purchasePascabayarFragment.R().getSharedPreferences("application", 0).getString("assets", ""), Application.class);
        if (((Application) d2).getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            list.add(new Detail("Cashback (Premium)", cashback, null, Boolean.TRUE, 4, null));
        }
        String total = NumberFormatter.formatCurrency(response.getTotal_bayar().longValue(), true);
        // The formatted total goes into the view model's loading LiveData, which the sheet
        // binding's view model also exposes.
        purchasePascabayarFragment.getViewModel().loading.postValue(total);
        // operatorAdapter receives the complete row list, including the optional rows decided
        // above.
        purchasePascabayarFragment.getViewModel().operatorAdapter.setItems(list);
        PurchaseSheet purchaseSheet = purchasePascabayarFragment.bottomSheetDialog;
        if (purchaseSheet != null) {
            KotlinIntrinsics.checkParameterNotNull("total", total);
            // The adapter set in the argument step is cast back to PascabayarBinding. Its
            // viewModel is the fragment's PurchaseViewModel, so the total is posted to that
            // LiveData a second time.
            PascabayarBinding pascabayarBinding = (PascabayarBinding) purchaseSheet.adapter;
            PurchaseViewModel purchaseViewModel = pascabayarBinding.viewModel;
            if (purchaseViewModel != null) {
                MutableLiveData totalData = purchaseViewModel.loading;
                if (totalData != null) {
                    totalData.postValue(total);
                }
            }
            // postValue delivers on a later main-thread pass, so the total is also written
            // straight to totalText and is already in place when the sheet is handed on.
            pascabayarBinding.totalText.setText(total);
        }
        PurchaseSheet purchaseSheet2 = purchasePascabayarFragment.bottomSheetDialog;
        if (purchaseSheet2 != null) {
            // The fragment manager of the activity returned by Q() is passed to b0 with the tag
            // "sheet_deposit".
            purchaseSheet2.b0(purchasePascabayarFragment.Q().getSupportFragmentManager(), "sheet_deposit");
        }
    }


    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        Bundle bundle2 = this.S;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        Context R = R();
        SimpleSheet simpleSheet = new SimpleSheet(R);
        simpleSheet.setup();
        this.purchaseHelper = simpleSheet;
        Context R2 = R();
        PurchaseViewModel viewModel = getViewModel();
        // The sheet's binding is inflated with its dialog's LayoutInflater, so the sheet views are
        // created from the dialog's context.
        PurchaseSheet purchaseSheet = new PurchaseSheet(R2, 0);

        LayoutInflater layoutInflater = purchaseSheet.dialog.getLayoutInflater();
        int bindingId = PascabayarBinding.bindingId;
        PascabayarBinding pascabayarBinding = (PascabayarBinding) BindingInflater.inflate(2131558475, layoutInflater, null);
        PascabayarBindingImpl pascabayarBindingImpl = (PascabayarBindingImpl) pascabayarBinding;
        // After the field is set, dirty bit 1 is raised under the binding's own lock, and
        // notifyChanged and requestRebind schedule re-evaluation, so bound expressions read this
        // view model.
        pascabayarBindingImpl.viewModel = viewModel;
        synchronized (pascabayarBindingImpl) {
            pascabayarBindingImpl.dirtyFlags |= 1L;
        }
        pascabayarBindingImpl.notifyChanged();
        pascabayarBindingImpl.requestRebind();
        // showInquiryResult depends on this assignment when it casts adapter back to the binding
        // type.
        purchaseSheet.adapter = pascabayarBinding;
        BottomSheetDialog loadingDialog = purchaseSheet.dialog;
        loadingDialog.setContentView(pascabayarBinding.root);
        // SheetShowListener case 1 is attached to the dialog and runs when the dialog is shown.
        loadingDialog.setOnShowListener(new SheetShowListener(1));
        // Both buttons use PositiveClickListener on the same sheet and differ only by case: 1 for
        // pay and 0 for close.
        pascabayarBinding.payButton.setOnClickListener(new PositiveClickListener(purchaseSheet, 1));
        pascabayarBinding.closeButton.setOnClickListener(new PositiveClickListener(purchaseSheet, 0));
        this.bottomSheetDialog = purchaseSheet;
        // PurchaseListener case 2 holds this fragment, so the sheet's actions can call back into
        // it.
        purchaseSheet.context = new PurchaseListener(2, this);
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkParameterNotNull("inflater", layoutInflater);
        DataBinderMapperImpl dataBinderMapperImpl = BindingInflater.mapper;
        // The layout is inflated normally, and the mapper then looks up the binding for that view
        // using the same layout id.
        View view = layoutInflater.inflate(2131558519, viewGroup, false);
        ViewDataBinding binding = (PurchasePascabayarBinding) BindingInflater.mapper.b(view, 2131558519);
        // Without a binding the method returns null and no view is created. Otherwise the root
        // view is returned with the view model bound exactly as in the sheet.
        if (binding != null) {
            PurchaseViewModel viewModel = getViewModel();
            PurchasePascabayarBindingImpl bindingImpl = (PurchasePascabayarBindingImpl) binding;
            bindingImpl.viewModel = viewModel;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyChanged();
            bindingImpl.requestRebind();
        }
        if (binding != null) {
            return binding.root;
        }
        return null;
    }

    @Override
    public final void M(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        ((CpToolbar) view.findViewById(2131362800)).setActivity(Q());
        ((TextView) view.findViewById(2131362774)).setText("Akses Kontak");
        ((CardView) view.findViewById(2131362646)).setOnClickListener(new ClickDispatcher(3, this));
        // The button starts disabled. FormTextWatcher receives it together with this fragment and
        // sees every text change in the input.
        TextView tv = (MaterialButton) view.findViewById(2131362712);
        tv.setEnabled(false);
        TextView tvInquiry = (TextInputEditText) view.findViewById(2131362105);
        KotlinIntrinsics.checkNotNull(tvInquiry);
        tvInquiry.addTextChangedListener(new FormTextWatcher(this, 0, tv));
        // The selector is hidden from the start. It gets its fragment manager and item listener
        // only when an activity and its manager exist, and the listener receives the input field
        // and the button.
        CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) view.findViewById(2131362538);
        if (cpPascabayarSelector != null) {
            cpPascabayarSelector.setVisibility(8);
            cpPascabayarSelector.setPurchaseViewModel(getViewModel());
            FragmentActivity supportActivity = j();
            if (supportActivity != null) {
                FragmentManager supportFragmentManager = supportActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    cpPascabayarSelector.setFragmentManager(supportFragmentManager);
                    cpPascabayarSelector.setOnItemClickListener(new ViewModelProviderImpl(this, tvInquiry, tv, 5));
                }
            }
        }
        View tvError = (CardView) view.findViewById(2131362026);
        // An observer from an earlier view is removed first. Because observers are owned by the
        // fragment rather than the view, each recreated view would otherwise add another observer
        // on errorMessage.
        if (this.errorObserver != null) {
            getViewModel().errorMessage.removeObserver(this.errorObserver);
            this.errorObserver = null;
        }
        // The error card starts hidden, and its observer receives the card, the selector and this
        // fragment. Without the card, no error observer is registered.
        if (tvError != null) {
            tvError.setVisibility(8);
            this.errorObserver = new FunctionObserver(new CallbackLambda(tvError, cpPascabayarSelector, this, 3), 3);
            getViewModel().errorMessage.observe(this, this.errorObserver);
        }
        // The old input observer is removed before a new one replaces it in the field, so at most
        // one stays attached to inputText.
        if (this.inputObserver != null) {
            getViewModel().inputText.removeObserver(this.inputObserver);
        }
        // ResultViewBinder receives the whole root view and runs on each inputText change.
        this.inputObserver = new FunctionObserver(new ResultViewBinder(view, 0), 3);
        getViewModel().inputText.observe(this, this.inputObserver);
        // Taps on the button reach ActionClickListener together with the input field.
        tv.setOnClickListener(new ActionClickListener(this, 2, tvInquiry));
        // The request body carries only category_id, taken from the view model's lastSelection at
        // the moment the view is created.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_id", getViewModel().lastSelection);
        PurchaseViewModel viewModel = getViewModel();
        OnboardViewModel onboardViewModel = getOnboardViewModel();
        // The fetch runs in the scope that Q_2.i returns for the view model, and it also receives
        // the onboarding view model.
        CoroutineLauncher.launch(Q_2.i(viewModel), null, new FetchPascabayarProducts(viewModel, onboardViewModel, jsonObject, null), 3);
    }

    public final PurchaseViewModel getViewModel() {
        // The first call builds the view model through the lazy, and later calls return that same
        // instance.
        return (PurchaseViewModel) this.viewModelLazy.getValue();
    }
}
