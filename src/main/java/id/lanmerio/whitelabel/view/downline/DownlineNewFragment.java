/*
 * Builds the form for registering a new downline: name, phone, email and two markup fields.
 * onCreate parses the stored application assets into appInfo, which onViewCreated needs to decide
 * whether to show the markup fields. onViewCreated binds the field wrappers and their text inputs
 * and hands them to the register button's listener. populateFields maps a JSON error object from
 * the server onto those same wrapper fields, so it relies on them having been bound.
 */
package id.lanmerio.whitelabel.view.downline;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import W5.KotlinIntrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import d6.TextUtils2;

import androidx.appcompat.app.AlertDialog;

import base.BaseFragment;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import app.dialog.SimpleSheet;

import java.util.Iterator;
import java.util.Map;

import app.downline.RegisterClickListener;

public final class DownlineNewFragment extends BaseFragment {
    public CpInputEditText nameInput;
    public CpInputEditText phoneInput;
    public CpInputEditText emailInput;
    public CpInputEditText markup_prabayar;
    public CpInputEditText markup_pascabayar;
    public Application appInfo;
    public AlertDialog confirmDialog;
    public SimpleSheet loadingDialog;

    // Clears all field errors, then shows each error from the response on its matching field
    public static final void populateFields(DownlineNewFragment fragment, JsonObject errors) {
        CpInputEditText nameField = fragment.nameInput;
        if (nameField != null) {
            nameField.clearError();
        }
        CpInputEditText phoneField = fragment.phoneInput;
        if (phoneField != null) {
            phoneField.clearError();
        }
        CpInputEditText emailField = fragment.emailInput;
        if (emailField != null) {
            emailField.clearError();
        }
        CpInputEditText prabayarField = fragment.markup_prabayar;
        if (prabayarField != null) {
            prabayarField.clearError();
        }
        CpInputEditText pascabayarField = fragment.markup_pascabayar;
        if (pascabayarField != null) {
            pascabayarField.clearError();
        }
        // Keys are matched exactly; an unknown key is skipped and leaves every field unchanged.
        Iterator iterator = errors.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // Each error value is read as a string and its bracket-and-quote wrapper is stripped.
            // For example, ["Name is required"] becomes Name is required.
            // When several messages are given for one field, the first is shown.
            JsonElement element = (JsonElement) entry.getValue();
            // A single-element array passes through getAsString, which Gson resolves to that
            // element; an empty array makes getAsString throw.
            String value = element.isJsonArray() && element.getAsJsonArray().size() > 1
                    ? element.getAsJsonArray().get(0).getAsString()
                    : element.getAsString();
            KotlinIntrinsics.checkExpressionNotNull("getAsString(...)", value);
            String message = TextUtils2.replace(TextUtils2.replace(value, "[\"", ""), "\"]", "");
            // A null key shows nothing, but its message has already been read.
            if (key != null) {
                switch (key) {
                    case "markup_pascabayar":
                        {
                            CpInputEditText target = fragment.markup_pascabayar;
                            if (target != null) {
                                target.showError(message);
                            }
                            // continue moves to the next error entry, since the switch is inside
                            // the loop.
                            continue;
                        }
                    case "markup_prabayar":
                        {
                            CpInputEditText target = fragment.markup_prabayar;
                            if (target != null) {
                                target.showError(message);
                            }
                            continue;
                        }
                    case "name":
                        {
                            CpInputEditText target = fragment.nameInput;
                            if (target != null) {
                                target.showError(message);
                            }
                            continue;
                        }
                    case "email":
                        {
                            CpInputEditText target = fragment.emailInput;
                            if (target != null) {
                                target.showError(message);
                            }
                            continue;
                        }
                    case "phone":
                        {
                            CpInputEditText target = fragment.phoneInput;
                            if (target != null) {
                                target.showError(message);
                            }
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }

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
        // Reads the "assets" JSON from the "application" preferences in private mode.
        String string = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Object parsed = new Gson().fromJson(string, Application.class);
        // The not-null check throws when parsing yields null, so the stored assets must hold an
        // Application object.
        KotlinIntrinsics.checkExpressionNotNull("fromJson(...)", parsed);
        appInfo = (Application) parsed;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
        return inflater.inflate(2131558502, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        ((CpToolbar) view.findViewById(2131362800)).setActivity(requireActivity());
        // The wrappers bound here are the targets populateFields writes errors to.
        nameInput = (CpInputEditText) view.findViewById(2131362741);
        phoneInput = (CpInputEditText) view.findViewById(2131362742);
        emailInput = (CpInputEditText) view.findViewById(2131362738);
        markup_prabayar = (CpInputEditText) view.findViewById(2131362740);
        markup_pascabayar = (CpInputEditText) view.findViewById(2131362739);
        // The inner text inputs are handed to the register listener, which reads the entered
        // values from them.
        TextInputEditText nameText = (TextInputEditText) view.findViewById(2131362466);
        TextInputEditText phoneText = (TextInputEditText) view.findViewById(2131362504);
        TextInputEditText emailText = (TextInputEditText) view.findViewById(2131362160);
        TextInputEditText markupPrabayarText = (TextInputEditText) view.findViewById(2131362400);
        TextInputEditText markupPascabayarText = (TextInputEditText) view.findViewById(2131362398);
        markup_prabayar = (CpInputEditText) view.findViewById(2131362740);
        markup_pascabayar = (CpInputEditText) view.findViewById(2131362739);
        Application application = appInfo;
        ApplicationConfiguration configuration = null;
        Object found = null;
        if (application == null) {
            KotlinIntrinsics.throwUninitialized("appInfo");
            throw null;
        }
        // Finds the first configuration whose id is "MOBILE_MARKUP_DOWNLINE"; later entries with
        // the same id are ignored.
        Iterable dataConfiguration = application.getDataConfiguration();
        if (dataConfiguration != null) {
            for (Object item : dataConfiguration) {
                Object candidate;
                Object current = candidate = item;
                if (KotlinIntrinsics.areEqual(((ApplicationConfiguration) candidate).getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                    found = current;
                    break;
                }
            }
            // Stays null when no entry matches, so found and configuration are null together.
            configuration = (ApplicationConfiguration) found;
            found = configuration;
        }
        // Markup fields are shown only when the downline markup feature is active
        if (found != null && KotlinIntrinsics.areEqual(configuration.getStatus(), "ACTIVE")) {
            View prabayarView = markup_prabayar;
            if (prabayarView != null) {
                prabayarView.setVisibility(0);
            }
            View pascabayarView = markup_pascabayar;
            if (pascabayarView != null) {
                pascabayarView.setVisibility(0);
            }
        }
        ((MaterialButton) view.findViewById(2131362713))
                .setOnClickListener(new RegisterClickListener(this, view, nameText, emailText, phoneText, markupPrabayarText, markupPascabayarText));
    }
}
