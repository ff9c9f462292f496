/*
 * Shows whether the transaction PIN is turned on and wires the PIN screen's buttons. The switch is
 * checked when the shared session's account JSON has pin_trx equal to "ENABLED". The confirm
 * button and the toolbar's back button both use AccountPinClickListener, told apart by mode 0 and
 * 1. A SimpleSheet made at creation is kept in sessionHelper, and the view model is created only
 * when viewModel is first read.
 */
package id.lanmerio.whitelabel.view.account;

import com.google.gson.Gson;

import kotlin.Lazy;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import app.account.request.AccountPinCheckedListener;
import app.account.request.AccountPinClickListener;
import app.account.request.AccountPinViewModelProvider;
import app.account.request.CameraViewModel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseFragment;

import app.dialog.SimpleSheet;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AccountPinFragment extends BaseFragment {
    public SimpleSheet sessionHelper;
    public AlertDialog dialog;
    /**
     * Switch bound in view setup; it stays null when the layout has no sw_pin.
     */
    public SwitchCompat pinSwitch;
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new AccountPinViewModelProvider(this, 0), new AccountPinViewModelProvider(this, 1), new AccountPinViewModelProvider(this, 2));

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
        View rootView = inflater.inflate(R.layout.fragment_account_pin, container, false);
        if (rootView != null) {
            View cpToolbar = (CpToolbar) rootView.findViewById(R.id.toolbar_cp);
            if (cpToolbar != null) {
                ((ImageButton) cpToolbar.findViewById(R.id.btnBack)).setOnClickListener(new AccountPinClickListener(this, 1));
            }
        } else {
            rootView = null;
        }
        return rootView;
    }

    @Override
    public final void M(View v, Bundle savedInstanceState) {
        j_2.f("view", v);
        SwitchCompat switchCompat = (SwitchCompat) v.findViewById(R.id.sw_pin);
        this.pinSwitch = switchCompat;
        if (switchCompat != null) {
            // The listener is attached before setChecked below. A programmatic change that turns
            // the switch on therefore also reaches it.
            switchCompat.setOnCheckedChangeListener(new AccountPinCheckedListener());
        }
        ((Button) v.findViewById(R.id.btn_confirm)).setOnClickListener(new AccountPinClickListener(this, 0));
        // The switch is only ever turned on here. If the JSON is null or pin_trx holds any other
        // value (for example "DISABLED"), the switch keeps its layout state.
        if (getSharedViewModel().accountJson != null && j_2.a(((Account) new Gson().fromJson(getSharedViewModel().accountJson, Account.class)).getPin_trx(), "ENABLED")) {
            SwitchCompat pinSwitch = this.pinSwitch;
            if (pinSwitch != null) {
                pinSwitch.setChecked(true);
            }
        }
    }
}
