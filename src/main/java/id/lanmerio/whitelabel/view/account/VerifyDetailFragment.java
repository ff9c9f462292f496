/*
 * Shows the state of the identity verification, read from the session's account JSON, as a title,
 * a message and buttons built in code. The status string chooses one of four texts. The same
 * action listener either resends rejected data or accepts the terms. A back button is added in
 * every case.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.account.request.CameraViewModel;
import app.account.request.VerifyDetailClickListener;
import app.account.request.VerifyDetailStoreProvider;
import base.BaseFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Page of the identity verification ("Data Diri"): its status once data were sent, checked
 * (APPROVED), being checked (PROCESS) or rejected (REJECTED), else the terms to agree to. A
 * rejected verification can be sent again from here, and agreeing opens the form.
 */
public final class VerifyDetailFragment extends BaseFragment {
    /**
     * Created lazily on first use; the three providers decide where the CameraViewModel instance
     * comes from.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new VerifyDetailStoreProvider(this, 0), new VerifyDetailStoreProvider(this, 1), new VerifyDetailStoreProvider(this, 2));

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        String status = null;
        String accountJson = getSession().accountJson;
        try {
            if (accountJson != null) {
                // A missing field, a JSON null or unparsable account JSON all leave status null,
                // which shows the terms.
                JsonElement value = JsonParser.parseString(accountJson).getAsJsonObject().get("account_verified_status");
                status = value == null || value.isJsonNull() ? null : value.getAsString();
            }
        } catch (Exception e) {
            status = null;
        }

        String title;
        String message;
        // The match is exact and case-sensitive, so a value like "approved" also falls through to
        // the terms.
        if ("APPROVED".equals(status)) {
            title = "Terverifikasi";
            message = "Data diri Anda telah terverifikasi.";
        } else if ("PROCESS".equals(status)) {
            title = "Sedang diperiksa";
            message = "Data diri Anda sedang diperiksa. Mohon tunggu hasil verifikasi.";
        } else if ("REJECTED".equals(status)) {
            title = "Verifikasi ditolak";
            message = "Verifikasi data diri Anda ditolak. Silakan kirim ulang data diri Anda.";
        } else {
            title = "Syarat & Ketentuan";
            message = "Untuk verifikasi akun, Anda akan mengirim nomor e-KTP, nama ibu kandung, foto e-KTP, foto selfie "
                    + "dan foto dokumen. Data ini hanya dipakai untuk memeriksa identitas Anda.";
        }

        // Padding is 24 density-independent pixels; for example at density 2 this is 48 px, and
        // the message gets 24 px above it and 48 px below it.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        TextView messageView = new TextView(inflater.getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, padding);
        root.addView(messageView);
        // Only the rejected and terms states get an action button, labelled by state.
        if (!"APPROVED".equals(status) && !"PROCESS".equals(status)) {
            MaterialButton again = new MaterialButton(inflater.getContext());
            again.setText("REJECTED".equals(status) ? "Kirim Ulang Data Diri" : "Setuju");
            again.setOnClickListener(new VerifyDetailClickListener(this, 2));
            root.addView(again);
        }
        // The back button is added in every state.
        MaterialButton back = new MaterialButton(inflater.getContext());
        back.setText("Kembali");
        back.setOnClickListener(new VerifyDetailClickListener(this, 0));
        root.addView(back);
        return root;
    }
}
