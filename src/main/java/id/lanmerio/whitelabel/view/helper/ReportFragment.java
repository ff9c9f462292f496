/*
 * Lets the user pick a report category from a dropdown and type a message, and keeps the send
 * button enabled only while both are given. M stores rootView, hooks the dropdown and the text box
 * to ReportForm.load, attaches the send action, and then asks SendReportRequest to load the
 * categories. showCategories fills the shared categories list and the dropdown. The click handler
 * maps a picked name back to its Detail. ReportForm reads selectedDetail and rootView through its
 * fragment reference. It does nothing until M has set rootView.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.listeners.ActionClickListener;
import app.dialog.SimpleSheet;

import base.BaseFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Detail;

import java.util.ArrayList;

/**
 * "Kendala & Masukan": the user picks a category and writes a report, which is sent with the
 * account's authorization (SendReportRequest). The categories are the server's list; the chosen
 * one is kept in selectedDetail. The send button stays off until both are given.
 */
public final class ReportFragment extends BaseFragment {
    /**
     * Built and prepared once in A, before any view exists.
     */
    public SimpleSheet loadingSheet;
    /**
     * Stays null until a picked name matches a category's value; load treats null as not ready.
     */
    public Detail selectedDetail;
    public final ReportForm viewModel = new ReportForm(this);
    public final ArrayList<Detail> categories = new ArrayList<>();
    /**
     * Null until M runs; load and showCategories return early while it is null.
     */
    public View rootView;

    /** The form state: load(loading, failed) re-checks whether the report can be sent. */
    public static final class ReportForm {
        public final ReportFragment fragment;

        public ReportForm(ReportFragment fragment) {
            this.fragment = fragment;
        }

        public final void load(boolean loading, boolean failed) {
            View root = fragment.rootView;
            if (root == null) {
                return;
            }
            TextInputEditText message = root.findViewById(R.id.edt_report);
            // getText can be null, so it is checked before toString. The trim means a message of
            // only spaces counts as empty.
            boolean filled = fragment.selectedDetail != null && message.getText() != null
                    && message.getText().toString().trim().length() > 0;
            // Example: category picked and message "ok" gives enabled, unless loading is true.
            // Message "  " gives disabled.
            root.findViewById(R.id.btn_confirm).setEnabled(!loading && filled);
        }
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        SimpleSheet sheet = new SimpleSheet(R());
        sheet.prepare();
        this.loadingSheet = sheet;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_report, group, false);
    }

    @Override
    public final void M(View view, Bundle bundle) {
        this.rootView = view;
        AutoCompleteTextView input = view.findViewById(R.id.input);
        TextInputEditText message = view.findViewById(R.id.edt_report);
        input.setOnItemClickListener((parent, item, position, id) -> {
            // The adapter holds names, so the picked string is matched back to a Detail by value.
            // The first match wins. With no match, the previous selectedDetail stays.
            Object picked = input.getAdapter().getItem(position);
            for (Detail detail : categories) {
                if (picked.equals(detail.getValue())) {
                    selectedDetail = detail;
                    break;
                }
            }
            viewModel.load(false, false);
        });
        message.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                viewModel.load(false, false);
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ActionClickListener(this, message, view, 7));
        // The first check: no category is picked yet, so the button starts disabled.
        viewModel.load(false, false);
        app.report.SendReportRequest.loadCategories(this);
    }

    /** Shows the categories the server gave (called on the main thread). */
    public final void showCategories(ArrayList<Detail> list) {
        // Clearing first means a second delivery replaces the categories instead of appending. The
        // list is kept even when the view is gone.
        categories.clear();
        categories.addAll(list);
        View root = this.rootView;
        if (root == null) {
            return;
        }
        // The names follow the list's order, but the click handler matches by value, not by
        // position.
        ArrayList<String> names = new ArrayList<>();
        for (Detail detail : list) {
            names.add(detail.getValue());
        }
        AutoCompleteTextView input = root.findViewById(R.id.input);
        input.setAdapter(new ArrayAdapter<>(R(), android.R.layout.simple_list_item_1, names));
    }
}
