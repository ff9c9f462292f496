/*
 * Builds a deposit screen where the user picks a payment method from a bottom sheet and a nominal,
 * then submits. onCreate creates the payment, nominal and loading sheets, fills the payment sheet
 * with a list driven by the DepositViewModel and links its shimmer to the model's loading state.
 * onViewCreated wires the toolbar, the deposit selector's clicks, the payment sheet's item clicks,
 * the submit button and the nominal sheet's handler, so the views must exist before those
 * listeners can reference them. Two extra fields alias the same sheets and view model.
 */
package id.lanmerio.whitelabel.view.deposit;

import kotlin.Lazy;

import app.ui.callback.ClickDispatcher;
import app.ui.callback.DispatchLambda;
import app.ui.callback.FunctionObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import W5.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import base.BaseFragment;

import app.list.MultiTypeAdapter;

import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Bank;

import app.dialog.MultiClickListener;
import app.dialog.PurchaseSheet;
import app.dialog.SelectionSheet;
import app.dialog.SimpleSheet;

import m6.DepositState;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.deposit.task.DepositViewModel;
import app.deposit.task.FragmentLambda;

public final class DepositFeatureFragment extends BaseFragment {
    public Bank bank;
    public PurchaseSheet paymentSheet;
    public SelectionSheet nominalSheet;
    public SimpleSheet loadingDialog;
    /** The nominal sheet, which also shows the deposit confirmation. */
    public SelectionSheet confirmSheet;
    /** The payment-method sheet and the view model, under the names the clicks and the post read them by. */
    public PurchaseSheet depositSheet;
    public DepositViewModel depositViewModel;
    /**
     * Scoped by FragmentLambda producers; each getValue returns the same instance once resolved.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DepositViewModel.class), new FragmentLambda(this, 0), new FragmentLambda(this, 1), new FragmentLambda(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = mArguments;
        if (arguments != null) {
            // Both arguments are read and their values discarded.
            arguments.getString("param1");
            arguments.getString("param2");
        }
        paymentSheet = new PurchaseSheet(requireContext(), 0);
        nominalSheet = new SelectionSheet(requireContext(), 0);
        // These two assignments only copy references; changing a sheet through either field
        // changes the other.
        confirmSheet = nominalSheet;
        depositSheet = paymentSheet;
        depositViewModel = (DepositViewModel) viewModelLazy.getValue();
        SimpleSheet dialog = new SimpleSheet(requireContext());
        // The loading sheet is prepared once here and reused for every later show.
        dialog.prepare();
        loadingDialog = dialog;
        PurchaseSheet sheet = paymentSheet;
        if (sheet != null) {
            DepositViewModel value = (DepositViewModel) viewModelLazy.getValue();
            BottomSheetDialog sheetDialog = sheet.dialog;
            // The content view must be set before the findViewById calls below, which search that
            // layout.
            sheetDialog.setContentView(2131558471);
            TextView title = (TextView) sheetDialog.findViewById(2131362116);
            if (title != null) {
                title.setText("Pilih Metode");
            }
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) sheetDialog.findViewById(2131362654);
            LiveData loadingState = value.loadingState;
            // Without a loading state the shimmer is never driven by the model.
            if (loadingState != null) {
                DispatchLambda shimmerCallback = new DispatchLambda(17, shimmer);
                loadingState.observe(this, new FunctionObserver(shimmerCallback, 11));
            }
            // The adapter reads its items from the view model and reports clicks back to this
            // sheet; it is kept in sheet.content so the cast below can attach it.
            sheet.content = new MultiTypeAdapter(value, new DispatchLambda(18, sheet));
            RecyclerView list = (RecyclerView) sheetDialog.findViewById(2131362381);
            if (list != null) {
                // If the list view is absent the adapter stays built but unattached.
                list.setAdapter((MultiTypeAdapter) sheet.content);
            }
        }
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
        return inflater.inflate(2131558500, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        ((CpToolbar) view.findViewById(2131362800)).setActivity(requireActivity());
        CpNominalSelector selector = (CpNominalSelector) view.findViewById(2131362494);
        // Null when the layout lacks this view; then neither its click nor the payment sheet's
        // item handler is set.
        View depositSelector = (CpDepositSelector) view.findViewById(2131362097);
        if (depositSelector != null) {
            depositSelector.setOnClickListener(new ClickDispatcher(27, this));
            PurchaseSheet sheet = paymentSheet;
            if (sheet != null) {
                // The item handler holds the selector so a chosen entry can update it.
                sheet.onItemClickListener = new DepositState(this, 21, depositSelector);
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Submit and the nominal handler need the activity's fragment manager, so with no
            // activity neither is wired.
            if (supportFragmentManager != null) {
                View submitButton = (MaterialButton) view.findViewById(2131362711);
                if (submitButton != null) {
                    // The listener receives both selectors and the fragment manager, letting it
                    // read the chosen nominal and method when clicked.
                    submitButton.setOnClickListener(new MultiClickListener(selector, this, supportFragmentManager, depositSelector, 6));
                }
                SelectionSheet nominal = nominalSheet;
                if (nominal != null) {
                    // The nominal sheet's handler receives the nominal selector so a picked value
                    // can be shown on it.
                    nominal.adapter = new DepositState(this, 22, selector);
                }
            }
        }
    }
}
