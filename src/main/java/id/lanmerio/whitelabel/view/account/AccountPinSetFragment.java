/*
 * Collects a six-digit PIN in six one-character fields and posts it to the server in two requests.
 * M wires the fields so that typing moves focus forward and key presses move it back, and the
 * sixth field hands the entry to a callback. submitPin runs both requests on the IO dispatcher and
 * posts the outcome to the loading sheet that A creates. If that sheet has not been created yet, a
 * submit does nothing.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.account.request.AccountDismissListener;
import app.account.request.AccountPinSetRequestTask;
import app.account.request.AccountPinSetTask;
import app.account.request.AccountPinSetViewModelProvider;
import app.account.request.AccountVerifyState;
import app.auth.listeners.ActionClickListener;
import app.auth.listeners.InputTextWatcher;
import app.dialog.SimpleSheet;
import app.purchase.FormTextWatcher;
import app.ui.callback.CallbackLambda;
import app.util.ErrorHandler;
import base.BaseFragment;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse;
import input.PinTextWatcher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import pin.PinKeyListener;
import retrofit2.Response;
import runtime.ToggleState;
import sheet.LoadingSheet;

/**
 * New login PIN of the account pages: six digits, then (after a confirmed code, mode
 * "reset-confirm") the same six digits again. The page's state lives in the activity's
 * AccountVerifyState so that the code page before it can set the mode.
 */
public final class AccountPinSetFragment extends BaseFragment {
    /**
     * Created in A and used both as the loading indicator and as the result sheet; while it is
     * null, submitPin returns at once.
     */
    public SimpleSheet loadingDialog;
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    // The eye toggle reaches the same six fields under these names.
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;
    /**
     * Resolved on the first getViewModel call rather than when the fragment is built; the three
     * providers given to createViewModelLazy supply how the instance is found and made.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountVerifyState.class), new AccountPinSetViewModelProvider(this, 0), new AccountPinSetViewModelProvider(this, 1), new AccountPinSetViewModelProvider(this, 2));

    public final AccountVerifyState getViewModel() {
        return (AccountVerifyState) viewModel$delegate.getValue();
    }

    /**
     * Sends the new PIN: first as the PIN to set (customer/pin/request), then as its confirmation
     * (customer/pin). Closing the success sheet ends the activity.
     */
    public static final void submitPin(final AccountPinSetFragment fragment, final String pin) {
        final SimpleSheet sheet = fragment.loadingDialog;
        // Returns when the sheet is already added, so a second completed entry during a running
        // request starts no second request.
        if (sheet == null || sheet.isAdded()) {
            return;
        }
        sheet.prepare();
        sheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        // The activity is taken here, on the calling thread, so the coroutine body only uses the
        // captured reference to reach the UI thread.
        final FragmentActivity activity = fragment.requireActivity();
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> {
            String title;
            String message;
            String type;
            try {
                // The confirming call runs only if this first call succeeded; otherwise the first
                // response is the one judged below.
                Response<JsonObject> result = (Response<JsonObject>) new AccountPinSetRequestTask(fragment, pin, null).invoke(scope, continuation);
                if (result.isSuccessful()) {
                    result = (Response<JsonObject>) new AccountPinSetTask(fragment, pin, null).invoke(scope, continuation);
                }
                JsonObject body = result.body();
                // Success needs HTTP success, a body and a status that is missing or true; for
                // example HTTP 200 with {"status":false,"message":"x"} shows "Gagal" with message
                // x.
                if (result.isSuccessful() && body != null && (!body.has("status") || body.get("status").getAsBoolean())) {
                    title = "Berhasil";
                    type = "success";
                    message = body.has("message") ? body.get("message").getAsString() : "";
                } else {
                    title = "Gagal";
                    type = "error";
                    message = body != null && body.has("message") ? body.get("message").getAsString() : "";
                    // For an HTTP failure, the error body's message, parsed as ErrorResponse,
                    // replaces any message from the body; if it has no message, the earlier one
                    // stays.
                    if (!result.isSuccessful()) {
                        ErrorResponse error = new Gson().fromJson(result.errorBody().string(), ErrorResponse.class);
                        if (error != null && error.getMessage() != null) {
                            message = error.getMessage();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the requests or parsing dismisses the sheet and reports a
                // formatted error instead of showing a result.
                activity.runOnUiThread(() -> {
                    sheet.dismiss();
                    fragment.getSession().reportError(ErrorHandler.format(e, "POST:/customer/pin"));
                });
                return Unit.INSTANCE;
            }
            // The lambda below needs effectively final copies of the chosen strings.
            final String shownTitle = title;
            final String shownMessage = message;
            final String shownType = type;
            activity.runOnUiThread(() -> {
                LoadingSheet.showStatus(sheet, shownTitle, shownMessage, shownType);
                // Only a success gets the dismiss listener, so closing an error sheet leaves the
                // page open to retry.
                if ("success".equals(shownType) && sheet.dialog != null) {
                    sheet.dialog.setOnDismissListener(new AccountDismissListener(fragment, 1));
                }
            });
            return Unit.INSTANCE;
        };
        // Launched in the fragment's lifecycle scope, so the work is cancelled if that lifecycle
        // ends first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        // Prepared here so the sheet is ready before the first submit.
        SimpleSheet sheet = new SimpleSheet(R());
        sheet.prepare();
        this.loadingDialog = sheet;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sign_pin, container, false);
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        TextView title = (TextView) view.findViewById(R.id.title_text);
        TextView hint = (TextView) view.findViewById(R.id.message_text);
        View confirmGroup = view.findViewById(R.id.sign_confirm);
        // These views may be absent from the layout, so each is hidden only when found.
        if (confirmGroup != null) {
            confirmGroup.setVisibility(View.GONE);
        }
        View forget = view.findViewById(R.id.label_forget);
        if (forget != null) {
            forget.setVisibility(View.GONE);
        }
        this.pinDigit1 = this.editTextNumber1 = (EditText) view.findViewById(R.id.pin_1);
        this.pinDigit2 = this.editTextNumber2 = (EditText) view.findViewById(R.id.pin_2);
        this.pinDigit3 = this.editTextNumber3 = (EditText) view.findViewById(R.id.pin_3);
        this.pinDigit4 = this.editTextNumber4 = (EditText) view.findViewById(R.id.pin_4);
        this.pinDigit5 = this.editTextNumber5 = (EditText) view.findViewById(R.id.pin_5);
        this.pinDigit6 = this.editTextNumber6 = (EditText) view.findViewById(R.id.pin_6);
        // Every digit is masked from the start; the eye toggle's shared state begins from this
        // masked form.
        EditText[] digits = {pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6};
        for (EditText digit : digits) {
            digit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // One ToggleState is shared with the eye listener, so the flag survives between clicks.
        ToggleState pinVisible = new ToggleState();
        ImageView visibilityIcon = (ImageView) view.findViewById(R.id.iconPinVisibility);
        View reveal = view.findViewById(R.id.reveal_pin);
        if (reveal != null) {
            reveal.setOnClickListener(new ActionClickListener(pinVisible, this, visibilityIcon, 5));
        }

        // The first field gets a watcher over all six, while each middle field only passes focus
        // to the next one.
        pinDigit1.addTextChangedListener(new PinTextWatcher(pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6));
        pinDigit2.addTextChangedListener(new FormTextWatcher(pinDigit2, pinDigit3));
        pinDigit3.addTextChangedListener(new FormTextWatcher(pinDigit3, pinDigit4));
        pinDigit4.addTextChangedListener(new FormTextWatcher(pinDigit4, pinDigit5));
        pinDigit5.addTextChangedListener(new FormTextWatcher(pinDigit5, pinDigit6));
        // The sixth digit completes an entry: CallbackLambda kind 12 stores or checks it.
        pinDigit6.addTextChangedListener(new InputTextWatcher(new CallbackLambda(this, title, hint, 12)));
        // Each key listener is paired with the field before it, so the first field needs none.
        pinDigit2.setOnKeyListener(new PinKeyListener(pinDigit2, pinDigit1));
        pinDigit3.setOnKeyListener(new PinKeyListener(pinDigit3, pinDigit2));
        pinDigit4.setOnKeyListener(new PinKeyListener(pinDigit4, pinDigit3));
        pinDigit5.setOnKeyListener(new PinKeyListener(pinDigit5, pinDigit4));
        pinDigit6.setOnKeyListener(new PinKeyListener(pinDigit6, pinDigit5));
        // Focus starts on the first digit so typing can begin at once.
        pinDigit1.requestFocus();
    }
}
