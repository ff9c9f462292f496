/*
 * Handles clicks for several unrelated screens from one listener, choosing the behaviour by the
 * type code given at construction. Types 0 and 5 toggle whether six PIN fields are masked, 1 and 2
 * submit a transfer, 3 opens a prepaid selector sheet, 4 starts the camera for verification, 6
 * copies a referral code, and every other value sends a report. The submitting branches follow the
 * same order: read the input, show the fragment's loading sheet under the tag "sheet_loading", and
 * only then hand a request object and the fragment's lifecycle scope to f6.z_2.h. No state is kept
 * between clicks except what the branches change on the objects they were given.
 */
package app.auth.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.account.VerifyTypeListener;
import app.dialog.InfoSheet;
import app.dialog.SelectionSheet;
import app.downline.ReferralFragment;
import sheet.LoadingSheet;
import app.prepaid.HideKeyboardSheetAction;
import app.report.SendReportRequest;
import app.transfer.TransferBankRequest;
import app.transfer.TransferSesamaRequest;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

/**
 * The three untyped slots are only given meaning by the casts in onClick, so a listener built with
 * objects in the wrong slots compiles but throws ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 to 6 have their own cases and any other value, such as
     * 7, runs the report branch.
     */
    public final int type;
    /**
     * The first, second and third slots hold whatever the chosen branch casts them to, for example
     * for type 1 a root View, a TransferBankFragment and a TextInputEditText.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments go in slot order with the type code last; the caller must match each slot to the
     * casts of the branch that type selects.
     */
    public ActionClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds a type 3 listener and stores the selector in second and the W5.m_2 value in
     * first, which is the reverse of the parameter order but matches the casts in case 3.
     */
    public ActionClickListener(CpPrabayarSelector cpPrabayarSelector, W5.m_2 show, PurchasePrabayarFragment purchasePrabayarFragment) {
        this.type = 3;
        this.second = cpPrabayarSelector;
        this.first = show;
        this.third = purchasePrabayarFragment;
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed at construction, so every click on one listener takes the same branch.
        switch (this.type) {
            case 0:
                W5.m_2 show = (W5.m_2) this.first;
                SignPinFragment signPinFragment = (SignPinFragment) this.second;
                ImageView toggleIcon = (ImageView) this.third;
                // When show.H is true the digits are visible, so this click masks all six fields,
                // sets the hide icon and stores false; when it is false the path below reveals
                // them and stores true. For example, starting from true, one click masks the
                // digits and a second click shows them again.
                if (show.H) {
                    show.H = false;
                    signPinFragment.editTextNumber1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signPinFragment.editTextNumber2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signPinFragment.editTextNumber3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signPinFragment.editTextNumber4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signPinFragment.editTextNumber5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signPinFragment.editTextNumber6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toggleIcon.setImageResource(R.drawable.ic_eye_hide);
                    return;
                }
                show.H = true;
                // A null transformation method displays the raw digits in place of the masking
                // dots.
                signPinFragment.editTextNumber1.setTransformationMethod(null);
                signPinFragment.editTextNumber2.setTransformationMethod(null);
                signPinFragment.editTextNumber3.setTransformationMethod(null);
                signPinFragment.editTextNumber4.setTransformationMethod(null);
                signPinFragment.editTextNumber5.setTransformationMethod(null);
                signPinFragment.editTextNumber6.setTransformationMethod(null);
                toggleIcon.setImageResource(R.drawable.ic_eye_view);
                return;
            case 1:
                View bankView = (View) this.first;
                TransferBankFragment transferBankFragment = (TransferBankFragment) this.second;
                // The nominal is taken from the selector inside the given root view; a missing
                // value is sent as "0" so the request never gets null.
                String nominal = ((CpNominalSelector) bankView.findViewById(R.id.selector_nominal)).getNominal();
                if (nominal == null) {
                    nominal = "0";
                }
                // String.valueOf turns a null text into the string "null" rather than throwing.
                String bankNote = String.valueOf(((TextInputEditText) this.third).getText());
                Fragment bankSheet = transferBankFragment.loadingSheet;
                // Nothing is sent while the loading sheet is already added, so a second click
                // during a pending transfer starts no second request and never calls show on a
                // sheet that is already showing.
                if (bankSheet != null && !bankSheet.isAdded()) {
                    LoadingSheet loadingSheet = transferBankFragment.loadingSheet;
                    if (loadingSheet != null) {
                        loadingSheet.prepare();
                    }
                    DialogFragment dialogFragment = transferBankFragment.loadingSheet;
                    if (dialogFragment != null) {
                        Dialog dialog = dialogFragment.getDialog();
                        if (dialog != null) {
                            // Only takes effect if the sheet already has a dialog; it keeps the
                            // user from dismissing the loading sheet while the transfer runs.
                            dialog.setCancelable(false);
                        }
                    }
                    DialogFragment dialogFragment2 = transferBankFragment.loadingSheet;
                    if (dialogFragment2 != null) {
                        // The sheet is shown before the request is handed off, so it is on screen
                        // by the time the request runs.
                        dialogFragment2.show(transferBankFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    // Only the bank transfer passes the session's authorization to its request;
                    // the same-bank transfer below does not.
                    String authorization = transferBankFragment.getSession().authorization();
                    // The request receives the fragment, nominal, note and authorization, with the
                    // fragment's lifecycle scope passed alongside it.
                    f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(transferBankFragment), null, new TransferBankRequest(transferBankFragment, nominal, bankNote, authorization, null), 3);
                }
                return;
            case 2:
                View sesamaView = (View) this.first;
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) this.second;
                // As in branch 1, a missing nominal is sent as "0", never as null.
                String sesamaNominal = ((CpNominalSelector) sesamaView.findViewById(R.id.selector_nominal)).getNominal();
                if (sesamaNominal == null) {
                    sesamaNominal = "0";
                }
                // Same null handling as the bank note: a null text becomes "null".
                String sesamaNote = String.valueOf(((TextInputEditText) this.third).getText());
                Fragment sesamaSheet = transferSesamaFragment.loadingSheet;
                if (sesamaSheet != null && !sesamaSheet.isAdded()) {
                    LoadingSheet loadingSheet2 = transferSesamaFragment.loadingSheet;
                    if (loadingSheet2 != null) {
                        loadingSheet2.prepare();
                    }
                    DialogFragment dialogFragment3 = transferSesamaFragment.loadingSheet;
                    if (dialogFragment3 != null) {
                        Dialog dialog2 = dialogFragment3.getDialog();
                        if (dialog2 != null) {
                            dialog2.setCancelable(false);
                        }
                    }
                    DialogFragment dialogFragment4 = transferSesamaFragment.loadingSheet;
                    if (dialogFragment4 != null) {
                        dialogFragment4.show(transferSesamaFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    // Unlike TransferBankRequest, this constructor takes the note before the
                    // nominal, so swapping them would send each value in the other's place.
                    f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(transferSesamaFragment), null, new TransferSesamaRequest(transferSesamaFragment, sesamaNote, sesamaNominal, null), 3);
                }
                return;
            case 3:
                CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) this.second;
                W5.m_2 showSheet = (W5.m_2) this.first;
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) this.third;
                // Without the selector's fragment manager there is nowhere to show a sheet, so the
                // click does nothing.
                FragmentManager fragmentManager = cpPrabayarSelector.fragmentManager;
                if (fragmentManager != null) {
                    Fragment selectorSheet = cpPrabayarSelector.itemPopup;
                    if (selectorSheet != null && !selectorSheet.isAdded()) {
                        // When showSheet.H is true, the selector, its fragment manager and a
                        // HideKeyboardSheetAction go to f6.z_2.h on the purchase fragment's
                        // lifecycle scope, and this branch shows no sheet itself.
                        if (showSheet.H) {
                            f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(purchasePrabayarFragment), null, new HideKeyboardSheetAction(cpPrabayarSelector, fragmentManager, null), 3);
                            return;
                        }
                        InfoSheet infoSheet = cpPrabayarSelector.itemPopup;
                        if (infoSheet != null) {
                            Context context = cpPrabayarSelector.getContext();
                            // The operator picker is filled from the selector's context and
                            // purchase view model before the sheet is shown, so it opens already
                            // populated.
                            infoSheet.showOperatorPicker(context, cpPrabayarSelector.getPurchaseViewModel());
                        }
                        DialogFragment depositSheet = cpPrabayarSelector.itemPopup;
                        if (depositSheet != null) {
                            // Shown on the selector's own fragment manager under the tag
                            // "sheet_deposit"; the isAdded check above keeps repeated clicks from
                            // showing it twice.
                            depositSheet.show(fragmentManager, "sheet_deposit");
                        }
                    }
                }
                return;
            case 4:
                SelectionSheet selectionSheet = (SelectionSheet) this.second;
                String selectedType = (String) this.third;
                ((MaterialButton) this.first).setOnClickListener(null);
                // The fragment is reached through the sheet's adapter, which must be a
                // VerifyTypeListener whose owner is a VerifyRequestFragment, or these casts throw.
                VerifyTypeListener listener = (VerifyTypeListener) selectionSheet.adapter;
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) listener.owner;
                Intent intent = new Intent(verifyRequestFragment.requireActivity(), CameraActivity.class);
                Bundle bundle = new Bundle();
                // The selected verification type travels to CameraActivity under the extra key
                // "type".
                bundle.putString("type", selectedType);
                intent.putExtras(bundle);
                // Launching through the fragment's result launcher lets the fragment receive the
                // camera's result.
                verifyRequestFragment.resultLauncher.launch(intent);
                selectionSheet.Y(false, false);
                return;
            case 5:
                W5.m_2 showPin = (W5.m_2) this.first;
                AccountPinSetFragment accountPinSetFragment = (AccountPinSetFragment) this.second;
                ImageView pinToggleIcon = (ImageView) this.third;
                // Same toggle as type 0, applied to the six PIN fields of AccountPinSetFragment.
                if (showPin.H) {
                    showPin.H = false;
                    accountPinSetFragment.editTextNumber1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountPinSetFragment.editTextNumber2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountPinSetFragment.editTextNumber3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountPinSetFragment.editTextNumber4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountPinSetFragment.editTextNumber5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    accountPinSetFragment.editTextNumber6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pinToggleIcon.setImageResource(R.drawable.ic_eye_hide);
                    return;
                }
                showPin.H = true;
                accountPinSetFragment.editTextNumber1.setTransformationMethod(null);
                accountPinSetFragment.editTextNumber2.setTransformationMethod(null);
                accountPinSetFragment.editTextNumber3.setTransformationMethod(null);
                accountPinSetFragment.editTextNumber4.setTransformationMethod(null);
                accountPinSetFragment.editTextNumber5.setTransformationMethod(null);
                accountPinSetFragment.editTextNumber6.setTransformationMethod(null);
                pinToggleIcon.setImageResource(R.drawable.ic_eye_view);
                return;
            case 6:
                kotlin.jvm.internal.Ref.ObjectRef downlineCode = (kotlin.jvm.internal.Ref.ObjectRef) this.first;
                ClipboardManager clipboard = (ClipboardManager) this.second;
                Fragment referralFragment = (ReferralFragment) this.third;
                // The code is read from the ObjectRef at click time, so a value set after the
                // listener was built is still copied; an element that is not a CharSequence throws
                // here.
                clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", (CharSequence) downlineCode.element));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(referralFragment.requireContext(), "Berhasil disalin", 0).show();
                return;
            default:
                // In this branch first is the ReportFragment, second the report text field and
                // third a view, all passed on to SendReportRequest.
                ReportFragment reportFragment = (ReportFragment) this.first;
                View reportView = (View) this.third;
                Fragment reportSheet = reportFragment.loadingSheet;
                // Same double-submit guard as the transfers, but this branch does not change
                // whether the loading sheet can be cancelled.
                if (reportSheet != null && !reportSheet.isAdded()) {
                    LoadingSheet loadingSheet3 = reportFragment.loadingSheet;
                    if (loadingSheet3 != null) {
                        loadingSheet3.prepare();
                    }
                    DialogFragment dialogFragment5 = reportFragment.loadingSheet;
                    if (dialogFragment5 != null) {
                        dialogFragment5.show(reportFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                    // The text field goes to the request itself, so its contents are read when the
                    // request runs, not at click time.
                    f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(reportFragment), null, new SendReportRequest((TextInputEditText) this.second, reportFragment, reportView, null), 3);
                }
                return;
        }
    }
}
