/*
 * Edits the outlet name. The name field is prefilled from the account JSON that AccountActivity
 * stores in the shared session. The field and this fragment are passed to an ActionClickListener
 * on the confirm button. A SimpleSheet made at creation is kept in sessionHelper, and the
 * CameraViewModel is created lazily, only when viewModel is first read.
 */
package id.lanmerio.whitelabel.view.account;

import com.google.gson.Gson;

import kotlin.Lazy;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import app.account.request.AccountOutletViewModelProvider;
import app.account.request.CameraViewModel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import base.BaseFragment;

import callback.BackClickDispatcher;
import app.ui.callback.ActionClickListener;

import com.google.android.material.textfield.TextInputEditText;

import app.dialog.SimpleSheet;

import androidx.appcompat.app.AlertDialog;

import app.credentials.provider.AppConfig;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AccountOutletFragment extends BaseFragment {
    public SimpleSheet sessionHelper;
    public AlertDialog dialog;
    /**
     * Lazy view model. The three providers passed here build it on its first access, not at
     * construction.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new AccountOutletViewModelProvider(this, 0), new AccountOutletViewModelProvider(this, 1), new AccountOutletViewModelProvider(this, 2));

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        BaseBundle arguments = this.S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        SimpleSheet sessionHelper = new SimpleSheet(R());
        sessionHelper.setup();
        this.sessionHelper = sessionHelper;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        j_2.f("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_account_outlet, container, false);
        if (rootView != null) {
            View cpToolbar = (CpToolbar) rootView.findViewById(R.id.toolbar_cp);
            if (cpToolbar != null) {
                ((ImageButton) cpToolbar.findViewById(R.id.btnBack)).setOnClickListener(new BackClickDispatcher(23, this));
            }
        } else {
            rootView = null;
        }
        return rootView;
    }

    @Override
    public final void M(View v, Bundle savedInstanceState) {
        j_2.f("view", v);
        TextView nameInput = (TextInputEditText) v.findViewById(R.id.edt_name);
        if (nameInput != null) {
            // The name input uses the typeface that AppConfig supplies for this context.
            nameInput.setTypeface(AppConfig.getTypeface(R()));
        }
        ((Button) v.findViewById(R.id.btn_confirm)).setOnClickListener(new ActionClickListener(nameInput, 18, this));

        // The JSON is parsed again every time the view is created. When it is null, the field
        // keeps the text from its layout.
        if (getSharedViewModel().accountJson != null) {
            // The JSON is parsed with Gson into Account, and its name is written into the same
            // name input the confirm listener reads.
            Account account = (Account) new Gson().fromJson(getSharedViewModel().accountJson, Account.class);
            ((TextInputEditText) v.findViewById(R.id.edt_name)).setText(account.getName());
        }
    }
}
