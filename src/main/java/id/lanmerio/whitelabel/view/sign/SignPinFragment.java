/*
 * Drives a six-digit PIN screen made of six masked EditTexts that watchers chain forward on input
 * and key listeners chain backward. A toggle reveals the digits, and the sixth field's watcher
 * runs a CallbackLambda given both header labels. submitPin shows a loading sheet and launches
 * PinVerifySuspend with the PIN and the phone number from the shared view model's application
 * client. fetchFirebaseToken asks Firebase Messaging for a token when any account exists, and
 * otherwise marks the shared view model ready. The header text and back handling depend on
 * VerifyViewModel.mode.
 */
package id.lanmerio.whitelabel.view.sign;

import app.auth.listeners.ActionClickListener;
import app.auth.listeners.ActivityViewModelSupplier2;
import app.auth.listeners.InputTextWatcher;
import app.auth.listeners.PinVerifySuspend;
import app.auth.listeners.SignPinClickListener;
import app.auth.listeners.VerifyViewModel;
import base.BaseFragment;
import app.ui.callback.CallbackLambda;
import app.ui.callback.DispatchLambda;
import common.FetchTokenListener;
import kotlin.Lazy;
import app.coroutines.CoroutineLauncher;
import app.purchase.FormTextWatcher;
import pin.PinInputWatcher;
import pin.PinKeyListener;
import kotlin.jvm.internal.Reflection;
import runtime.ToggleState;
import app.dialog.SimpleSheet;
import support.Accounts;
import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Q_2;

import com.bumptech.glide.c_2;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import java.util.Objects;

public final class SignPinFragment extends BaseFragment {
   /**
    * Created in A(); submitPin does nothing while it is null.
    */
   public SimpleSheet loadingDialog;
   /**
    * Supplies the mode that M() reads to pick the header text and back handling.
    */
   public final Lazy signPinViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class),
      new ActivityViewModelSupplier2(this, 0), new ActivityViewModelSupplier2(this, 1), new ActivityViewModelSupplier2(this, 2));
   public EditText editTextNumber1;
   public EditText editTextNumber2;
   public EditText editTextNumber3;
   public EditText editTextNumber4;
   public EditText editTextNumber5;
   public EditText editTextNumber6;
   public TextView labelForget;
   /**
    * Made visible in both mode branches of M().
    */
   public Group signConfirm;

   public static final void fetchFirebaseToken(SignPinFragment fragment) {
      fragment.R().getApplicationContext();
      // With at least one account the token is fetched asynchronously and FetchTokenListener index
      // 8 handles the result; with none, ready is set to TRUE at once.
      if (!Accounts.getAll().isEmpty()) {
         FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FetchTokenListener(8, fragment));
      } else {
         fragment.getSharedViewModel().setReady(Boolean.TRUE);
      }
   }

   public static final void submitPin(SignPinFragment fragment, String pin) {
      // The client may be null.
      ApplicationClient client = (ApplicationClient) fragment.getSharedViewModel().getApplicationClient().getValue();
      UserClient userInfo;
      String phoneNumber;
      // phoneNumber is null when either the client or its user info is missing, and that null is
      // still passed to the coroutine.
      if (client != null && (userInfo = client.getUserInfo()) != null) {
         phoneNumber = userInfo.getPhoneNumber();
      } else {
         phoneNumber = null;
      }

      SimpleSheet sheet = fragment.loadingDialog;
      // The sheet must exist and t() must return false; otherwise no verification starts for this
      // PIN.
      if (sheet != null && !sheet.t()) {
         sheet.prepare();
         // The tag "sheet_loading" identifies the sheet in the activity's fragment manager.
         sheet.b0(fragment.Q().getSupportFragmentManager(), "sheet_loading");
         // The coroutine gets the client, PIN and phone number in a scope from Q_2.g(fragment);
         // the trailing null and 3 are passed through as given.
         CoroutineLauncher.launch(Q_2.g(fragment), null, new PinVerifySuspend(fragment, client, pin, phoneNumber, null), 3);
      }
   }

   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      Bundle arguments = this.S;
      if (arguments != null) {
         arguments.getString("paramGmail");
      }

      // Built and prepared here so submitPin can show it later.
      SimpleSheet sheet = new SimpleSheet(this.R());
      sheet.prepare();
      this.loadingDialog = sheet;
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup group) {
      // attachToRoot is false, so the container only supplies layout parameters.
      return inflater.inflate(2131558523, group, false);
   }

   @Override
   public final void M(View view, Bundle bundle) {
      this.signConfirm = (Group) view.findViewById(2131362664);
      this.labelForget = (TextView) view.findViewById(2131362336);
      TextView title = (TextView) view.findViewById(2131362798);
      TextView subtitle = (TextView) view.findViewById(2131362431);
      CpToolbar toolbar = (CpToolbar) view.findViewById(2131362800);
      TextView titleLabel = (TextView) view.findViewById(2131362798);
      TextView subtitleLabel = (TextView) view.findViewById(2131362431);
      this.editTextNumber1 = (EditText) view.findViewById(2131362554);
      this.editTextNumber2 = (EditText) view.findViewById(2131362555);
      this.editTextNumber3 = (EditText) view.findViewById(2131362556);
      this.editTextNumber4 = (EditText) view.findViewById(2131362557);
      this.editTextNumber5 = (EditText) view.findViewById(2131362558);
      this.editTextNumber6 = (EditText) view.findViewById(2131362559);
      // Each digit is drawn masked until the visibility toggle changes it.
      this.editTextNumber1.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.editTextNumber2.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.editTextNumber3.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.editTextNumber4.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.editTextNumber5.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.editTextNumber6.setTransformationMethod(PasswordTransformationMethod.getInstance());

      // The toggle state and the eye icon are shared with the click listener, which flips the
      // state on each tap of the surrounding layout.
      ToggleState pinVisible = new ToggleState();
      ImageView visibilityIcon = (ImageView) view.findViewById(2131362255);
      ((LinearLayout) view.findViewById(2131362602)).setOnClickListener(new ActionClickListener(pinVisible, this, visibilityIcon, 0));

      // Typing moves focus forward through the digit fields.
      this.editTextNumber1.addTextChangedListener(new PinInputWatcher(this.editTextNumber1, this.editTextNumber2, this.editTextNumber3,
         this.editTextNumber4, this.editTextNumber5, this.editTextNumber6));
      // Each FormTextWatcher pairs a field with the field that follows it, from field 2 through
      // field 5.
      this.editTextNumber2.addTextChangedListener(new FormTextWatcher(this.editTextNumber2, this.editTextNumber3));
      this.editTextNumber3.addTextChangedListener(new FormTextWatcher(this.editTextNumber3, this.editTextNumber4));
      this.editTextNumber4.addTextChangedListener(new FormTextWatcher(this.editTextNumber4, this.editTextNumber5));
      this.editTextNumber5.addTextChangedListener(new FormTextWatcher(this.editTextNumber5, this.editTextNumber6));
      // Index 5 selects the callback used when the sixth field changes, and it gets both header
      // labels.
      CallbackLambda onLastDigit = new CallbackLambda(this, titleLabel, subtitleLabel, 5);
      this.editTextNumber6.addTextChangedListener(new InputTextWatcher(onLastDigit));

      // Key presses move focus back to the previous digit field.
      this.editTextNumber2.setOnKeyListener(new PinKeyListener(this.editTextNumber2, this.editTextNumber1));
      // Each PinKeyListener pairs a field with the one before it; field 1 has no listener because
      // no field precedes it.
      this.editTextNumber3.setOnKeyListener(new PinKeyListener(this.editTextNumber3, this.editTextNumber2));
      this.editTextNumber4.setOnKeyListener(new PinKeyListener(this.editTextNumber4, this.editTextNumber3));
      this.editTextNumber5.setOnKeyListener(new PinKeyListener(this.editTextNumber5, this.editTextNumber4));
      this.editTextNumber6.setOnKeyListener(new PinKeyListener(this.editTextNumber6, this.editTextNumber5));

      // Objects.equals is null-safe, so a null mode takes this branch, as does "signin"; only
      // "confirm" or "reset-confirm" reach the else branch.
      if (!Objects.equals(this.getSignPinViewModel().mode, "confirm") && !Objects.equals(this.getSignPinViewModel().mode, "reset-confirm")) {
         title.setText(this.p(2132017446));
         subtitle.setText(this.p(2132017445));
         this.signConfirm.setVisibility(0);
      } else {
         // In confirm modes the toolbar back click and the inner image button share the listener
         // from SignPinClickListener index 0.
         toolbar.setOnBackClick(new SignPinClickListener(this, 0));
         ((ImageButton) toolbar.findViewById(2131362801)).setOnClickListener(toolbar.getOnBackClick());
         OnBackPressedDispatcher onBackPressedDispatcher = this.Q().getOnBackPressedDispatcher();
         // The back-press callback is tied to q()'s lifecycle.
         c_2.a(onBackPressedDispatcher, this.q(), new DispatchLambda(4, this));
         title.setText(this.p(2132017443));
         subtitle.setText(this.p(2132017442));
         this.signConfirm.setVisibility(0);
         // 8 is View.GONE, so confirm modes hide the forget label.
         this.labelForget.setVisibility(8);
      }

      // The listener is attached even when the label is hidden.
      this.labelForget.setOnClickListener(new SignPinClickListener(this, 1));
   }

   public final VerifyViewModel getSignPinViewModel() {
      // Reading the lazy creates the VerifyViewModel on the first call.
      return (VerifyViewModel) this.signPinViewModel.getValue();
   }
}
