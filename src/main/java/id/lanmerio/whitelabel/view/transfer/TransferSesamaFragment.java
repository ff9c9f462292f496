/*
 * Shows a transfer screen: onCreate builds the loading sheets, then onViewCreated parses the
 * stored account JSON with Gson, shows its formatted balance and wires the toolbar and submit
 * buttons to listeners that receive this fragment. The balance TextView is kept in balanceView so
 * that animateBalance can later count the shown figure down by a transfer amount. The view model
 * is requested lazily in the constructor, and the sheets exist before any view callback runs.
 */
package id.lanmerio.whitelabel.view.transfer;

import app.transfer.FragmentViewModelOwner;
import app.transfer.TransferViewModel;
import app.transfer.TransferAnimationListener;

import com.google.gson.Gson;


import kotlin.jvm.internal.Reflection;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import base.BaseFragment;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.ui.callback.ClickDispatcher;
import callbacks.SheetCallback;
import app.auth.listeners.ActionClickListener;
import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;

import transfer.BalanceInfo;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

public final class TransferSesamaFragment extends BaseFragment {
    public TextView balanceView;
    public SimpleSheet progressController;
    public PurchaseSheet loadingDialog;
    /** The progress sheet under the name the submit click reads it by. */
    public SimpleSheet loadingSheet;

    public TransferSesamaFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferViewModel.class), new FragmentViewModelOwner(this, 0), new FragmentViewModelOwner(this, 1), new FragmentViewModelOwner(this, 2));
    }

    // Animates the shown balance from its current value down by the given amount.
    public static final void animateBalance(TransferSesamaFragment this$0, BalanceInfo balance) {
        // If the view is not yet created or its text is null, the count starts from "0".
        TextView textView = this$0.balanceView;
        CharSequence text = textView != null ? textView.getText() : null;
        String current;
        if (text == null || (current = text.toString()) == null) {
            current = "0";
        }
        // Both the shown text and the amount pass through stripFormatting before parseLong, so a
        // result that is not a plain number throws NumberFormatException.
        long start = Long.parseLong(NumberFormatter.stripFormatting(current));
        long end = start - Long.parseLong(NumberFormatter.stripFormatting(balance.amount));
        // Example: a shown 150000 and an amount of 25000 animate from 150000 down to 125000; both
        // longs are narrowed to int here.
        ValueAnimator ofInt = ValueAnimator.ofInt((int) start, (int) end);
        // Each animation frame goes to TransferAnimationListener in mode 0 with this fragment.
        ofInt.addUpdateListener(new TransferAnimationListener(0, this$0));
        ofInt.setDuration(2500L);
        ofInt.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
        }
        this.loadingDialog = new PurchaseSheet(requireContext(), 0);
        this.loadingDialog.context = new SheetCallback(this);
        // One prepared SimpleSheet is stored under both progressController and loadingSheet, so
        // both fields refer to the same instance.
        SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.prepare();
        this.progressController = simpleSheet;
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558531, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // The account comes from the JSON string held by the account store.
        Object fromJson = new Gson().fromJson(getAccountStore().accountJson, Account.class);
        CpToolbar cpToolbar = (CpToolbar) v.findViewById(2131362800);
        cpToolbar.setActivity(requireActivity());
        ((ImageButton) cpToolbar.findViewById(2131362804)).setOnClickListener(new ClickDispatcher(7, this));
        ((TextView) v.findViewById(2131362497)).setVisibility(8);
        TextView textView = (TextInputEditText) v.findViewById(2131362496);
        textView.setTypeface(AppConfig.loadTypeface(requireContext()));
        TextView textView2 = (TextView) v.findViewById(2131362619);
        String balance = ((Account) fromJson).getBalance();
        // A null balance is shown as 0, while a non-numeric string makes parseLong throw.
        textView2.setText(NumberFormatter.format(Long.valueOf(balance != null ? Long.parseLong(balance) : 0L), true));
        // Kept so that animateBalance starts from the figure that was just shown.
        this.balanceView = textView2;
        ((ShimmerFrameLayout) v.findViewById(2131362386)).setVisibility(8);
        ((MaterialButton) v.findViewById(2131362718)).setOnClickListener(new ActionClickListener(v, this, textView, 2));
    }
}
