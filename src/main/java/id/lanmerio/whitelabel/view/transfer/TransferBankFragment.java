/*
 * Builds the bank transfer form: a bank selector bound to TransferViewModel, an amount field, a
 * second field checked by InputFormatWatcher, and a Next button that submits. A runs before any
 * view exists and prepares a purchase sheet wired back to this fragment plus a loading sheet. M
 * then finds the views and attaches their listeners.
 */
package id.lanmerio.whitelabel.view.transfer;

import kotlin.Lazy;

import app.ui.callback.ActionClickListener;
import app.ui.callback.ClickDispatcher;

import auth.FormSubmitListener;

import transfer.FragmentViewModelSupplier;
import app.transfer.TransferViewModel;

import selector.SelectorClickListener;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import base.BaseFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;

import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;

import com.google.gson.Gson;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.credentials.provider.AppConfig;
import input.InputFormatWatcher;

import checkout.PurchaseListener;

public final class TransferBankFragment extends BaseFragment {
    public BankTransfer bankTransfer;
    /**
     * Created in A. Its context field holds a PurchaseListener tagged 6 and bound to this
     * fragment, not an Android Context.
     */
    public PurchaseSheet bottomSheet;
    public SimpleSheet loadingSheet;
    public final Lazy transferViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferViewModel.class), new FragmentViewModelSupplier(this, 0), new FragmentViewModelSupplier(this, 1), new FragmentViewModelSupplier(this, 2));

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle arguments = S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // Parsing happens only when accountJson is non-null. A malformed string makes Gson throw
        // during A, before the view is built.
        if (getMainViewModel().accountJson != null) {
            Object objFromJson = new Gson().fromJson(getMainViewModel().accountJson, Account.class);
            KotlinIntrinsics.requireExpression("fromJson(...)", objFromJson);
            Account account = (Account) objFromJson;
        }
        this.bottomSheet = new PurchaseSheet(R(), 0);
        PurchaseSheet bs = this.bottomSheet;
        if (bs != null) {
            bs.context = new PurchaseListener(6, this);
        }
        SimpleSheet v = new SimpleSheet(R());
        v.setLoadingState();
        this.loadingSheet = v;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.requireParameter("inflater", inflater);
        return inflater.inflate(R.layout.fragment_transfer_bank, container, false);
    }

    /**
     * Every view lookup here goes through the inflated layout. The toolbar receives the activity
     * from Q().
     */
    @Override
    public final void M(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.requireParameter("view", view);
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.topAppBar);
        cpToolbar.setActivity(this.Q());
        // The toolbar's close button gets a ClickDispatcher tagged 5, and the privacy slogan just
        // below is hidden with View.GONE.
        View viewFindViewById = cpToolbar.findViewById(R.id.btnCloseSheet);
        ((ImageButton) viewFindViewById).setOnClickListener(new ClickDispatcher(5, this));
        ((TextView) view.findViewById(R.id.tvPrivacySlogan)).setVisibility(8);
        // This amount field is the one handed to the Next button's FormSubmitListener at the end
        // of M, together with the root view and this fragment.
        TextInputEditText amountEditText = (TextInputEditText) view.findViewById(R.id.etInput);
        amountEditText.setTypeface(AppConfig.getTypeface(this.R()));
        CpTransferSelector selector = (CpTransferSelector) view.findViewById(R.id.bankSelector);
        // The selector is given this fragment's TransferViewModel instance. Item clicks go to a
        // SelectorClickListener tagged 6, and taps on its card go to an ActionClickListener that
        // holds the selector.
        selector.setSecureTransferViewModel((TransferViewModel) this.transferViewModel.getValue());
        selector.setOnItemClickListener(new SelectorClickListener(6, this));
        View viewFindViewById2 = selector.findViewById(R.id.btnBankSelector);
        ((CardView) viewFindViewById2).setOnClickListener(new ActionClickListener(selector, 5, this));
        // The error text view is only needed when inputField exists. If inputField is missing,
        // both the format watcher and the typeface steps are skipped.
        TextView errorTextView = (TextView) view.findViewById(R.id.errorText);
        TextInputEditText linkEditText = (TextInputEditText) view.findViewById(R.id.inputField);
        if (linkEditText != null) {
            Context contextR = R();
            KotlinIntrinsics.requireNotNull(errorTextView);
            linkEditText.addTextChangedListener(new InputFormatWatcher(contextR, linkEditText, errorTextView));
        } else {
            linkEditText = null;
        }
        if (linkEditText != null) {
            linkEditText.setTypeface(AppConfig.getTypeface(R()));
        }
        ((MaterialButton) view.findViewById(R.id.btnNext)).setOnClickListener(new FormSubmitListener(view, this, amountEditText, 1));
    }
}
