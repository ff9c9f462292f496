/*
 * Asks for the account password and confirms account deletion through a custom dialog. View setup
 * builds the dialog. Both of its buttons route to one FragmentActionLambda that holds the password
 * input, and DialogClickListener tells them apart by index 0 or 1. The screen's delete button gets
 * an ActionClickListener built over the same input and this fragment. A SimpleSheet is made when
 * the fragment is created and is kept in sessionHelper for the request code to use.
 */
package id.lanmerio.whitelabel.view.account;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import app.account.request.AccountDeleteStoreProvider;
import app.account.request.CameraViewModel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseFragment;

import app.ui.callback.ActionClickListener;
import app.ui.callback.FragmentActionLambda;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.dialog.SimpleSheet;

import androidx.appcompat.app.AlertDialog;

import helper.DialogClickListener;
import app.credentials.provider.NumberFormatter;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import androidx.fragment.app.FragmentViewModelLazyKt;

import text.TextFormatter;

public final class AccountDeleteFragment extends BaseFragment {
    /**
     * Confirmation dialog built during view setup; it is null until the view exists.
     */
    public AlertDialog dialog;
    /**
     * Sheet created and set up with the fragment, before any view exists.
     */
    public SimpleSheet sessionHelper;

    /** The session shared with the activity, under the name the request blocks read it by. */
    public final app.di.OnboardViewModel getViewModel() {
        return getSharedViewModel();
    }

    public AccountDeleteFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new AccountDeleteStoreProvider(this, 0), new AccountDeleteStoreProvider(this, 1), new AccountDeleteStoreProvider(this, 2));
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        BaseBundle arguments = this.S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // The sheet is built from the fragment's context and set up right away, so it is ready
        // before the first click.
        SimpleSheet sessionHelper = new SimpleSheet(R());
        sessionHelper.setup();
        this.sessionHelper = sessionHelper;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        j_2.f("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_account_delete, container, false);
        // The toolbar is optional in the layout; when it is missing, the root view is still
        // returned unchanged.
        if (rootView != null) {
            CpToolbar cpToolbar = (CpToolbar) rootView.findViewById(R.id.toolbar_cp);
            if (cpToolbar != null) {
                cpToolbar.setFragmentActivity(Q());
            }
        } else {
            rootView = null;
        }
        return rootView;
    }

    @Override
    public final void M(View v, Bundle savedInstanceState) {
        j_2.f("view", v);
        TextInputEditText passwordInput = (TextInputEditText) v.findViewById(R.id.edt_password);
        View deleteButton = (MaterialButton) v.findViewById(2131361992);
        Context context = R();
        // One action object serves both dialog buttons. It captures the input itself rather than
        // its text, so the password is read at click time.
        FragmentActionLambda deleteAction = new FragmentActionLambda(this, 12, passwordInput);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background is
        // drawn.
        builder.setBackground(new ColorDrawable(0));
        com.google.android.material.dialog.MaterialAlertDialogBuilder params = builder;
        View customView = null;
        params.setCustomTitle(null);
        // Inflated with no parent, this becomes the dialog's whole content. If inflation returns
        // null, customView stays null and the dialog has no custom view.
        View payload = LayoutInflater.from(context).inflate(R.layout.space_dialog_confirm, null);
        if (payload != null) {
            TextView titleView = (TextView) payload.findViewById(R.id.title_dialog);
            if (titleView != null) {
                titleView.setText("Konfirmasi");
            }
            TextView descView = (TextView) payload.findViewById(R.id.desc_dialog);
            if (descView != null) {
                descView.setText(TextFormatter.format(NumberFormatter.INSTANCE, "Apakah kamu yakin untuk menghapus akun?"));
            }
            MaterialButton negativeButton = (MaterialButton) payload.findViewById(R.id.btn_negative);
            if (negativeButton != null) {
                negativeButton.setText("Batal");
                // Index 0 marks the negative button and 1 the positive one. The shared action
                // tells the two buttons apart only by this index.
                negativeButton.setOnClickListener(new DialogClickListener(deleteAction, 0));
            }
            MaterialButton positiveButton = (MaterialButton) payload.findViewById(R.id.btn_positive);
            if (positiveButton != null) {
                positiveButton.setText("Hapus");
                positiveButton.setOnClickListener(new DialogClickListener(deleteAction, 1));
            }
            customView = payload;
        }
        params.setView(customView);
        // The dialog is only created here; nothing in this method shows it.
        dialog = builder.create();
        // Listener code 17 ties the delete button to the password input and this fragment, which
        // holds the dialog built above.
        deleteButton.setOnClickListener(new ActionClickListener(passwordInput, 17, this));
    }
}
