/*
 * Shows a downline's commission and a list of withdrawal options, with a sheet for confirming the
 * choice. The account comes from the JSON string that DownlineActivity stored in the shared view
 * model as accountJson. onCreate prepares the loading sheet and the withdraw sheet, whose item
 * handler is a listener bound to this fragment. onViewCreated formats the commission and fills the
 * option list from a string-array resource, passing the parsed account to each option's action.
 */
package id.lanmerio.whitelabel.view.downline;

import app.ui.callback.ClickDispatcher;
import app.ui.callback.FragmentActionLambda;

import K5.ArrayUtils;

import com.google.gson.Gson;


import W5.KotlinIntrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.list.OptionAdapter;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;

import java.util.List;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

import callback.WithdrawConfirmListener;

public final class DownlineWithdrawFragment extends BaseFragment {
    public PurchaseSheet withdrawSheet;
    public SimpleSheet loadingDialog;
    /** The same sheet as loadingDialog, under the name the confirm button's listener reads. */
    public SimpleSheet loadingSheet;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = mArguments;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        SimpleSheet dialog = new SimpleSheet(requireContext());
        dialog.prepare();
        loadingDialog = dialog;
        // Both fields point at one prepared sheet, so showing or hiding it through either affects
        // the other.
        loadingSheet = dialog;
        (withdrawSheet = new PurchaseSheet(requireContext(), 0)).onItemClickListener = new WithdrawConfirmListener(this);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
        View view = inflater.inflate(2131558503, group, false);
        if (view != null) {
            ((ImageButton) ((CpToolbar) view.findViewById(2131362800)).findViewById(2131362801))
                    .setOnClickListener(new ClickDispatcher(28, this));
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        // Parsed once per view creation; later changes to accountJson are not reflected until the
        // view is rebuilt.
        Account account = (Account) new Gson().fromJson(getSharedViewModel().accountJson, Account.class);
        String[] stringArray = getResources().getStringArray(2130903041);
        KotlinIntrinsics.checkExpressionNotNull("getStringArray(...)", stringArray);
        // Turns the string-array resource into the option list shown in the RecyclerView.
        List list = ArrayUtils.toList(stringArray);
        TextView commissionText = (TextView) view.findViewById(2131362331);
        if (commissionText != null) {
            String komisi = account.getKomisi();
            // Example: komisi "150000" parses to 150000 and is formatted with the flag true; a
            // null komisi shows 0, while a non-numeric string makes parseLong throw.
            commissionText.setText(NumberFormatter.formatAmount(Long.valueOf(komisi != null ? Long.parseLong(komisi) : 0L), true));
        }
        ((RecyclerView) view.findViewById(2131362617)).setAdapter(new OptionAdapter(requireContext(), list, new FragmentActionLambda(this, 17, account)));
    }
}
