/*
 * One click handler shared by several screens: the kind value chooses which of seven branches
 * runs, and four untyped slots hold the objects that branch needs. Branches cast the slots back to
 * concrete types, so each constructor call must put every object in the slot its kind reads. Kinds
 * 1, 3 and 5 share one pattern: if a loading sheet exists and is not yet added, prepare and show
 * it, then launch a coroutine in the fragment's scope. The other branches submit form text to a
 * listener, select and connect a Bluetooth printer, ask for password confirmation or build a
 * deposit confirmation sheet.
 */
package app.dialog;

import app.purchase.PinFlowState;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.coroutines.CoroutineLauncher;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;

import java.util.ArrayList;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import callback.WithdrawConfirmListener;

import app.account.request.SecurityQuestionSubmitTask;
import app.account.request.MarkupSaveRequestKt;
import app.downline.WithdrawTask;
import app.printing.bluetooth.PrinterDialog;
import app.printing.bluetooth.PrinterCallbacks;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.list.OperatorAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheet.LoadingSheet;
import collections.ArraysUtilities;
import runtime.KotlinIntrinsics;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Untyped slots whose meaning depends on kind; for example, kind 1 keeps the button in text,
     * the PurchaseSheet in target, the nominal in owner and the input in other.
     */
    public final Object text;
    public final Object target;
    public final Object owner;
    public final Object other;
    /**
     * Selects the onClick branch: 0 to 5 each have a case, and any other value, such as 6, runs
     * the deposit branch.
     */
    public final int kind;

    /**
     * General form for the kinds that have no typed constructor. The third argument lands in other
     * and the fourth in owner, not in declaration order. For kind 5 the order is fragment,
     * AutoCompleteTextView, then the two edit texts.
     */
    public MultiClickListener(Object textInputEditText, Object textInputEditText2, Object fragment, Object textInputEditText3, int kind) {
        this.kind = kind;
        this.text = textInputEditText;
        this.target = textInputEditText2;
        this.other = fragment;
        this.owner = textInputEditText3;
    }

    /**
     * Fixes kind 4; the fragment goes to owner and the three inputs to other, text and target,
     * which the password branch reads in that order.
     */
    public MultiClickListener(TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
            AccountPasswordFragment fragment) {
        this.kind = 4;
        this.other = firstInput;
        this.text = secondInput;
        this.target = thirdInput;
        this.owner = fragment;
    }

    /**
     * Fixes kind 3; the markup branch passes other and target to the save request in that order,
     * followed by the view.
     */
    public MultiClickListener(AccountMarkupReferralFragment fragment, TextInputEditText firstInput,
            TextInputEditText secondInput, View view) {
        this.kind = 3;
        this.text = fragment;
        this.other = firstInput;
        this.target = secondInput;
        this.owner = view;
    }

    /**
     * Fixes kind 1, the withdrawal branch; the nominal is kept in owner.
     */
    public MultiClickListener(PurchaseSheet purchaseSheet, String nominal, TextInputEditText input,
            MaterialButton button) {
        this.kind = 1;
        this.target = purchaseSheet;
        this.owner = nominal;
        this.other = input;
        this.text = button;
    }

    /**
     * Each branch casts the slots to the types its kind expects, so a listener built with a
     * mismatched kind throws ClassCastException at click time, not at construction.
     */
    @Override
    public final void onClick(View view) {
        // Stays null when the printer dialog has no Bluetooth adapter, so the printer branch then
        // stores a null selected device and leaves the labels unchanged.
        BluetoothDevice device = null;
        Object owner = this.owner;
        Object text = this.text;
        Object other = this.other;
        Object target = this.target;
        switch (kind) {
            case 0:
                PurchaseSheet purchaseSheet = (PurchaseSheet) target;
                KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet);
                ((MaterialButton) text).setOnClickListener(null);
                // The edt_pin text is sent as the email argument and the other slot's text as the
                // second argument; a missing view or null text yields the empty string.
                EditText textHolder = (TextInputEditText) purchaseSheet.dialog.findViewById(R.id.edt_pin);
                String input = "";
                Editable editable;
                String email;
                if (textHolder == null || (editable = textHolder.getText()) == null || (email = editable.toString()) == null) {
                    email = "";
                }
                EditText textHolder2 = (TextInputEditText) other;
                if (textHolder2 != null) {
                    Editable editable2 = textHolder2.getText();
                    if (editable2 != null) {
                        String value = editable2.toString();
                        if (value != null) {
                            input = value;
                        }
                    }
                }
                // An unset listener is reported through throwUninitializedPropertyAccessException,
                // and the throw null after it ends the branch either way.
                OnItemClickListener onItemClickListener = (OnItemClickListener) purchaseSheet.onItemClickListener;
                if (onItemClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                onItemClickListener.onDetailsSubmitted((String) owner, input, email);
                // Y(false, false) runs only after the listener has received the values.
                purchaseSheet.Y(false, false);
                break;
            case 1:
                PurchaseSheet purchaseSheet2 = (PurchaseSheet) target;
                KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet2);
                // The nominal must be non-null; the withdrawal task receives it unchanged.
                String withdrawNominal = (String) owner;
                KotlinIntrinsics.checkNotNullParameter("$nominal", withdrawNominal);
                // Here the sheet's listener slot is read as a WithdrawConfirmListener, not as an
                // OnItemClickListener; if it is null, no request starts but the sheet still closes
                // below.
                WithdrawConfirmListener withdrawListener = (WithdrawConfirmListener) purchaseSheet2.onItemClickListener;
                if (withdrawListener != null) {
                    EditText textHolder3 = (TextInputEditText) other;
                    // String.valueOf turns a missing input into the text "null", and turns an
                    // Editable into its contents.
                    String valueOf = String.valueOf(textHolder3 != null ? textHolder3.getText() : null);
                    DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) withdrawListener.target;
                    androidx.fragment.app.Fragment loadingSheet = downlineWithdrawFragment.loadingSheet;
                    // The isAdded check keeps a second click from showing the loading sheet again
                    // or launching a second WithdrawTask while one is displayed; a null loading
                    // sheet skips the request entirely.
                    if (loadingSheet != null && !loadingSheet.isAdded()) {
                        LoadingSheet loadingSheet2 = downlineWithdrawFragment.loadingSheet;
                        if (loadingSheet2 != null) {
                            loadingSheet2.prepare();
                        }
                        androidx.fragment.app.DialogFragment loadingSheet3 = downlineWithdrawFragment.loadingSheet;
                        if (loadingSheet3 != null) {
                            // Shown on the host activity's fragment manager under the tag
                            // sheet_loading, the same tag the other loading branches use.
                            loadingSheet3.show(downlineWithdrawFragment.Q().getSupportFragmentManager(), "sheet_loading");
                        }
                        // Starts WithdrawTask with the fragment, the nominal and the typed text,
                        // only after the loading sheet is visible.
                        CoroutineLauncher.launch(Q_2.g(downlineWithdrawFragment), null, new WithdrawTask(downlineWithdrawFragment, withdrawNominal, valueOf, null), 3);
                    }
                }
                ((MaterialButton) text).setOnClickListener(null);
                // Closing happens whether or not a request started.
                purchaseSheet2.dialog.dismiss();
                break;
            case 2:
                PrinterDialog printerDialog = (PrinterDialog) text;
                KotlinIntrinsics.checkNotNullParameter("this$0", printerDialog);
                Context context = (PrinterActivity) target;
                TextView textView = (TextView) other;
                TextView textView2 = (TextView) owner;
                // Reads the saved printer address from the print preferences in mode 0, which is
                // Context.MODE_PRIVATE; with no saved address the click does nothing.
                String printAddress = context.getSharedPreferences("print", 0).getString("printAddress", null);
                if (printAddress != null) {
                    BluetoothAdapter bluetoothAdapter = printerDialog.bluetoothAdapter;
                    if (bluetoothAdapter != null) {
                        // getRemoteDevice throws IllegalArgumentException if the stored string is
                        // not a valid Bluetooth hardware address.
                        device = bluetoothAdapter.getRemoteDevice(printAddress);
                    }
                    // Overwrites any earlier selection, even with null.
                    printerDialog.selectedDevice = device;
                    if (device != null) {
                        textView.setText(device.getName());
                        textView2.setText(device.getAddress());
                    }
                    BluetoothSocket socket = printerDialog.socket;
                    // If the open socket already belongs to this device, only the connected
                    // callback fires; otherwise, including when there is no socket or it points at
                    // another device, connect() is called.
                    if (socket != null && socket.isConnected() && KotlinIntrinsics.areEqual(printerDialog.connectedDevice, printerDialog.selectedDevice)) {
                        BluetoothDevice selectedDevice = printerDialog.selectedDevice;
                        if (selectedDevice != null) {
                            PrinterCallbacks callbacks = printerDialog.callbacks;
                            if (callbacks != null) {
                                callbacks.onDeviceConnected(selectedDevice);
                            }
                        }
                    } else {
                        printerDialog.connect();
                    }
                }
                break;
            case 3:
                // Same guard as the withdrawal branch: nothing happens if the loading sheet is
                // null or already added.
                AccountMarkupReferralFragment accountMarkupReferralFragment = (AccountMarkupReferralFragment) text;
                KotlinIntrinsics.checkNotNullParameter("this$0", accountMarkupReferralFragment);
                View view2 = (View) owner;
                KotlinIntrinsics.checkNotNullParameter("$view", view2);
                androidx.fragment.app.Fragment loadingSheet4 = accountMarkupReferralFragment.loadingSheet;
                if (loadingSheet4 != null && !loadingSheet4.isAdded()) {
                    LoadingSheet loadingSheet5 = accountMarkupReferralFragment.loadingSheet;
                    if (loadingSheet5 != null) {
                        loadingSheet5.prepare();
                    }
                    androidx.fragment.app.DialogFragment loadingSheet6 = accountMarkupReferralFragment.loadingSheet;
                    if (loadingSheet6 != null) {
                        loadingSheet6.show(accountMarkupReferralFragment.Q().getSupportFragmentManager(), "sheet_loading");
                    }
                    // The save request gets the fragment, both inputs in other-then-target order,
                    // the view and the coroutine continuation.
                    CoroutineLauncher.launch(Q_2.g(accountMarkupReferralFragment), null, (kotlin.jvm.functions.Function2) (scope, completion) -> MarkupSaveRequestKt.markupSaveRequest(accountMarkupReferralFragment, (TextInputEditText) other, (TextInputEditText) target, view2, (kotlin.coroutines.Continuation) completion), 3);
                }
                break;
            case 4:
                AccountPasswordFragment accountPasswordFragment = (AccountPasswordFragment) owner;
                KotlinIntrinsics.checkNotNullParameter("this$0", accountPasswordFragment);
                // All three inputs are read at the tap, before any confirmation, so the values
                // passed on are the ones shown at that moment.
                String valueOf2 = String.valueOf(((TextInputEditText) other).getText());
                String valueOf3 = String.valueOf(((TextInputEditText) text).getText());
                String valueOf4 = String.valueOf(((TextInputEditText) target).getText());
                // The new confirm dialog is stored in the fragment's dialog field before show(),
                // and PinFlowState receives the three read values along with mode 2.
                Drawable icon = ContextCompat.getDrawable(accountPasswordFragment.R(), R.drawable.account_icon_56);
                (accountPasswordFragment.dialog = NumberFormatter.createConfirmDialog(accountPasswordFragment.R(), "Konfirmasi", "Anda yakin akan merubah kata sandi akun?", icon, "Ya", "Batal", new PinFlowState(accountPasswordFragment, valueOf2, valueOf3, valueOf4, 2))).show();
                break;
            case 5:
                // The submit task gets the AutoCompleteTextView from target, the fragment, then
                // the other and owner inputs, and it launches only when the loading sheet exists
                // and is not yet added.
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) text;
                KotlinIntrinsics.checkNotNullParameter("this$0", accountQuestionFragment);
                androidx.fragment.app.Fragment questionLoadingSheet = accountQuestionFragment.loadingSheet;
                if (questionLoadingSheet != null && !questionLoadingSheet.isAdded()) {
                    LoadingSheet questionLoadingSheet2 = accountQuestionFragment.loadingSheet;
                    if (questionLoadingSheet2 != null) {
                        questionLoadingSheet2.prepare();
                    }
                    androidx.fragment.app.DialogFragment questionLoadingSheet3 = accountQuestionFragment.loadingSheet;
                    if (questionLoadingSheet3 != null) {
                        questionLoadingSheet3.show(accountQuestionFragment.Q().getSupportFragmentManager(), "sheet_loading");
                    }
                    CoroutineLauncher.launch(Q_2.g(accountQuestionFragment), null, (kotlin.jvm.functions.Function2) (scope, completion) -> new SecurityQuestionSubmitTask((AutoCompleteTextView) target, accountQuestionFragment, (TextInputEditText) other, (TextInputEditText) owner).execute((kotlin.coroutines.Continuation) completion), 3);
                }
                break;
            default:
                // Handles any kind not matched above; the fragment is in target, a FragmentManager
                // in other, the nominal selector in text and the deposit selector in owner.
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) target;
                KotlinIntrinsics.checkNotNullParameter("this$0", depositFeatureFragment);
                FragmentManager fragmentManager = (FragmentManager) other;
                String nominal = ((CpNominalSelector) text).getNominal();
                androidx.fragment.app.Fragment confirmSheet = depositFeatureFragment.confirmSheet;
                // The sheet is built only if it exists, is not already added and a nominal is
                // chosen; when a bank is also set, the sheet is filled and shown, and the inner
                // break ends the branch.
                if (confirmSheet != null && !confirmSheet.isAdded() && nominal != null) {
                    Bank bank = depositFeatureFragment.bank;
                    if (bank != null) {
                        SelectionSheet selectionSheet = depositFeatureFragment.confirmSheet;
                        if (selectionSheet != null) {
                            BottomSheetDialog loadingDialog = selectionSheet.dialog;
                            // Setting the layout first lets the findViewById calls below find the
                            // list and the buttons.
                            loadingDialog.setContentView(R.layout.fragment_sheet_confirm_deposit);
                            // parseLong throws NumberFormatException if what digitsOnly returns is
                            // empty, not numeric or outside the long range; the formatted result
                            // becomes the first detail row.
                            String nominal2 = NumberFormatter.formatCurrency(Long.parseLong(NumberFormatter.digitsOnly(nominal)), true);
                            Boolean bool = Boolean.TRUE;
                            Detail detail = new Detail("Nominal", nominal2, null, bool, 4, null);
                            String payment_name = bank.getPayment_name();
                            // Exactly two rows are listed: the formatted nominal and the bank's
                            // payment name.
                            ArrayList detailsConfirmDeposit = ArraysUtilities.arrayListOf(new Detail[]{detail, new Detail("Metode Pembayaran", payment_name, null, bool, 4, null)});
                            RecyclerView recyclerView = (RecyclerView) loadingDialog.findViewById(R.id.sheetConfirmDepositListItem);
                            if (recyclerView != null) {
                                recyclerView.setAdapter(new OperatorAdapter(detailsConfirmDeposit));
                            }
                            MaterialButton materialButton = (MaterialButton) loadingDialog.findViewById(R.id.depositButton);
                            MaterialButton materialButton2 = (MaterialButton) loadingDialog.findViewById(R.id.lateButton);
                            if (materialButton != null) {
                                materialButton.setText("Deposit");
                            }
                            if (materialButton2 != null) {
                                materialButton2.setText("Nanti");
                            }
                            if (materialButton != null) {
                                // The deposit and later buttons each get a TransactionRequest,
                                // through different constructors chosen by argument order.
                                materialButton.setOnClickListener(new TransactionRequest(selectionSheet, materialButton));
                            }
                            if (materialButton2 != null) {
                                materialButton2.setOnClickListener(new TransactionRequest(materialButton2, selectionSheet));
                            }
                        }
                        androidx.fragment.app.DialogFragment confirmSheet2 = depositFeatureFragment.confirmSheet;
                        if (confirmSheet2 != null) {
                            // Uses the FragmentManager from the other slot, with the tag
                            // sheet_confirm_deposit.
                            confirmSheet2.show(fragmentManager, "sheet_confirm_deposit");
                        }
                        break;
                    }
                }
                // Reached when the sheet was not shown; only a missing bank recolors the selector
                // label, so a missing nominal or an already added sheet with a bank set leaves the
                // screen unchanged.
                if (depositFeatureFragment.bank == null) {
                    View selectorView = (CpDepositSelector) owner;
                    if (selectorView != null) {
                        TextView labelView = (TextView) selectorView.findViewById(2131362843);
                        if (labelView != null) {
                            Context labelContext = labelView.getContext();
                            KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", labelContext);
                            labelView.setTextColor(NumberFormatter.getColor(labelContext, 2131100368));
                        }
                    }
                }
                break;
        }
    }
}
