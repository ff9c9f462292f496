/*
 * Lets the user edit two markup values, prepaid and postpaid, and shows the server's field errors
 * for them. View setup prefills both inputs from the user info in the shared session's application
 * client. Each input falls back to an empty string when the client, its user info or the value is
 * null. It then hands both inputs and the root view to a MultiClickListener on the confirm button.
 * populateMarkup is static and takes the fragment and view explicitly, so it works on any view
 * that holds both markup layouts.
 */
package id.lanmerio.whitelabel.view.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import W5.j_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import app.dialog.MultiClickListener;
import app.dialog.SimpleSheet;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import java.util.Iterator;
import java.util.Map;

public final class AccountMarkupReferralFragment extends BaseFragment {
    /**
     * Sheet created and set up with the fragment; loadingSheet points at the same object.
     */
    public SimpleSheet sessionHelper;
    /** The same sheet as sessionHelper, under the name the save button's listener reads. */
    public SimpleSheet loadingSheet;

    /** The session shared with the activity, under the name the request blocks read it by. */
    public final app.di.OnboardViewModel getViewModel() {
        return getSharedViewModel();
    }

    // Shows the server's validation messages on the matching markup inputs
    public static final void populateMarkup(AccountMarkupReferralFragment fragment, View view, JsonObject errors) {
        fragment.getClass();
        // Both layouts must be present in the view; a missing one fails with a null dereference at
        // clearError.
        CpInputEditText prabayarLayout = (CpInputEditText) view.findViewById(2131362399);
        CpInputEditText pascabayarLayout = (CpInputEditText) view.findViewById(2131362397);
        // Old messages are cleared first, so a field the server no longer reports loses its error.
        prabayarLayout.clearError();
        pascabayarLayout.clearError();

        Iterator iterator = errors.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // Each error value is read as one string and stripped of the brackets and quotes
            // around it. Example: ["must be a number"] becomes must be a number.
            String message = ((JsonElement) entry.getValue()).getAsString();
            j_2.e("getAsString(...)", message);
            String cleanMessage = StringsKt.replace(StringsKt.replace(message, "[\"", "", false), "\"]", "", false);

            // Only the two markup keys are shown; any other key in the errors object is ignored.
            if (j_2.a(key, "markup_prabayar")) {
                prabayarLayout.showError(cleanMessage);
                continue;
            }
            if (j_2.a(key, "markup_pascabayar")) {
                pascabayarLayout.showError(cleanMessage);
            }
        }
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        SimpleSheet sessionHelper = new SimpleSheet(R());
        sessionHelper.setup();
        this.sessionHelper = sessionHelper;
        // Both fields refer to one sheet, so showing or dismissing it through either name affects
        // the same dialog.
        this.loadingSheet = sessionHelper;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        j_2.f("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_account_markup_referral, container, false);
        if (rootView != null) {
            CpToolbar cpToolbar = (CpToolbar) rootView.findViewById(R.id.toolbar_cp);
            if (cpToolbar != null) {
                cpToolbar.setActivity(Q());
            }
        } else {
            rootView = null;
        }
        return rootView;
    }

    @Override
    public final void M(View v, Bundle savedInstanceState) {
        j_2.f("view", v);
        TextInputEditText prabayarInput = (TextInputEditText) v.findViewById(R.id.edt_markup_ppob);
        TextInputEditText postpaidInput = (TextInputEditText) v.findViewById(R.id.edt_markup_bayar_nanti);
        // The client's current value is read once, with no observer. If it has not loaded yet,
        // both inputs start empty.
        ApplicationClient appClient = (ApplicationClient) getSharedViewModel().getApplicationClient().getValue();
        String str = "";
        UserClient userInfo;
        String markupPrabayar;
        if (appClient == null || (userInfo = appClient.getUserInfo()) == null
                || (markupPrabayar = userInfo.getMarkup_prabayar()) == null) {
            markupPrabayar = "";
        }
        // A second read of the same source gives the postpaid value, with the same empty-string
        // fallback.
        ApplicationClient applicationClient = (ApplicationClient) getSharedViewModel().getApplicationClient().getValue();
        if (applicationClient != null) {
            UserClient userClient = applicationClient.getUserInfo();
            if (userClient != null) {
                String markupPascabayar = userClient.getMarkup_pascabayar();
                if (markupPascabayar != null) {
                    str = markupPascabayar;
                }
            }
        }

        prabayarInput.setText(markupPrabayar);
        postpaidInput.setText(str);

        View materialButton = (MaterialButton) v.findViewById(R.id.btn_confirm);
        if (materialButton != null) {
            // The confirm button is optional in the layout. Its listener gets the fragment, both
            // inputs and the root view, which is the view populateMarkup needs.
            materialButton.setOnClickListener(new MultiClickListener(this, prabayarInput, postpaidInput, v));
        }
    }
}
