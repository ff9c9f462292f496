/*
 * Runs the verification step. It shows a list of verification methods, phone and email inputs, an
 * optional challenge answer and a six-field OTP entry, all backed by a RegisterViewModel.
 * onViewCreated wires the list adapter and seven observers to view-model states and binds each
 * view, storing it in a second alias field as well. It chains the OTP fields forward and backward,
 * and shows or hides the challenge inputs from the cached application config. The view model's
 * initialize call comes last, after observers, listeners and challengeEnabled are in place.
 * onCreate must run first, since it creates the one SimpleSheet held in three fields.
 */
package id.lanmerio.whitelabel.view.sign;

import id.lanmerio.whitelabel.R;
import kotlin.Lazy;

import app.ui.callback.DispatchLambda;
import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FragmentObserver;
import app.ui.callback.FunctionObserver;

import app.webcache.DeferredProvider;
import app.webcache.ViewModelStoreSupplier;

import factory.DefaultFactorySupplier;

import app.purchase.FormTextWatcher;

import app.auth.RegisterViewModel;

import app.auth.listeners.InputTextWatcher;
import app.auth.listeners.SignUpVerifyMethodFragmentBase;
import app.auth.listeners.VerifyMethodActivityAccessor;
import app.auth.listeners.VerifyMethodCallback;
import app.auth.listeners.VerifyMethodClickListener;
import app.auth.listeners.VerifyMethodTextWatcher;
import app.auth.listeners.VerifyViewModel;

import app.list.MultiTypeAdapter;

import widget.OtpAutoAdvanceWatcher;
import widget.OtpKeyListener;


import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import app.dialog.SimpleSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import com.google.gson.Gson;

import generator.DefaultGenerator;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.Iterator;

public final class SignUpVerifyMethodFragment extends SignUpVerifyMethodFragmentBase {
    /**
     * Holds the RegisterViewModel lazy that getVerifyViewModel resolves; the instance is created
     * on first access.
     */
    public final Lazy verifyViewModel;
    /**
     * Bound in onViewCreated. Each of these also has an alias field further down that is set to
     * the same object.
     */
    public RecyclerView listVerifyMethod;
    public Group otpCodeGroup;
    public LinearLayoutCompat otpInputLayout;
    public CpInputEditText phoneNumberEditText;
    public CpInputEditText emailInput;
    public CpInputEditText challengeInput;
    public SimpleSheet session;
    public MaterialButton submitRequestOtp;
    public TextView textVerifyMethod;
    public TextView textVerifyMethodDescription;
    public TextView textVerifyMethodInput;
    /**
     * The six OTP digit fields in order. Fields 1 to 5 are each wired toward the next field, and
     * fields 2 to 6 each get a key listener pointing at the previous field.
     */
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;
    // The same views and sheet under the names the listeners and the step handler use.
    public SimpleSheet loadingSheet;
    public SimpleSheet sessionManager;
    public LinearLayoutCompat linearlayoutDataCompletion;
    public Group signConfirm;
    public TextView title;
    public TextView message;
    public TextView challengeLabel;
    public CpInputEditText editTextPhoneNumber;
    public CpInputEditText editTextEmail;
    public CpInputEditText editTextAnswer;
    public EditText otpDigit1;
    public EditText otpDigit2;
    public EditText otpDigit3;
    public EditText otpDigit4;
    public EditText otpDigit5;
    public EditText otpDigit6;
    public MaterialButton requestOtpButton;

    /**
     * The RegisterViewModel lazy passes one deferred owner, built from accessor index 3, to both
     * store suppliers and to the factory supplier, so all three resolve the same owner.
     */
    public SignUpVerifyMethodFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class), new VerifyMethodActivityAccessor(this, 0), new VerifyMethodActivityAccessor(this, 1), new VerifyMethodActivityAccessor(this, 2));
        VerifyMethodActivityAccessor ownerAccessor = new VerifyMethodActivityAccessor(this, 3);
        Lazy storeOwner = DefaultGenerator.createLazy(new DeferredProvider(4, ownerAccessor));
        this.verifyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new ViewModelStoreSupplier(6, storeOwner), new ViewModelStoreSupplier(7, storeOwner), new DefaultFactorySupplier(this, 10, storeOwner));
    }

    /**
     * Resolves the lazy on its first use; every view-model access in onViewCreated goes through
     * here.
     */
    public final RegisterViewModel getVerifyViewModel() {
        return (RegisterViewModel) this.verifyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One sheet is created and initialized, then the same instance is stored in session,
        // loadingSheet and sessionManager. A call through any of these fields acts on that one
        // sheet.
        SimpleSheet lVar = new SimpleSheet(requireContext());
        lVar.init();
        this.session = lVar;
        this.loadingSheet = lVar;
        this.sessionManager = lVar;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter("inflater", layoutInflater);
        return layoutInflater.inflate(R.layout.fragment_sign_up_method_verify, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        ApplicationClient applicationClient = (ApplicationClient) getSessionHolder().getApplicationClient().getValue();
        if (applicationClient != null) {
            UserClient userInfo = applicationClient.getUserInfo();
            if (userInfo != null) {
                userInfo.getPhoneNumber();
            }
        }
        // The method list must be bound before the adapter is attached to it below.
        View findViewById = view.findViewById(2131362382);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.listVerifyMethod = (RecyclerView) findViewById;
        // A missing bundle or missing phone argument becomes an empty string, which is later
        // written into the first watched text view.
        Bundle arguments = getArguments();
        String phone;
        if (arguments == null || (phone = arguments.getString("phone")) == null) {
            phone = "";
        }
        // The adapter calls back into this fragment through callback index 5. The verifyMethods
        // observer passes each new value to this same adapter through DispatchLambda index 5.
        VerifyMethodCallback methodCallback = new VerifyMethodCallback(this, 5);
        MultiTypeAdapter adapter = new MultiTypeAdapter(methodCallback);
        RecyclerView recyclerView = this.listVerifyMethod;
        if (recyclerView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("listVerifyMethod");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        getVerifyViewModel().verifyMethods.observe(getViewLifecycleOwner(), new FunctionObserver(new DispatchLambda(5, adapter), 7));
        // Each observer lives for the view lifecycle. Callback indices 1 to 4 choose the fragment
        // handler, and the otpState handler also receives the root view.
        getVerifyViewModel().phoneState.observe(getViewLifecycleOwner(), new FunctionObserver(new VerifyMethodCallback(this, 1), 7));
        getVerifyViewModel().emailState.observe(getViewLifecycleOwner(), new FunctionObserver(new VerifyMethodCallback(this, 2), 7));
        getVerifyViewModel().otpState.observe(getViewLifecycleOwner(), new FunctionObserver(new FragmentActionLambda(this, 3, view), 7));
        getVerifyViewModel().progressState.observe(getViewLifecycleOwner(), new FunctionObserver(new VerifyMethodCallback(this, 3), 7));
        getVerifyViewModel().statusResult.observe(getViewLifecycleOwner(), new FragmentObserver(2, this));
        getVerifyViewModel().verifyState.observe(getViewLifecycleOwner(), new FunctionObserver(new VerifyMethodCallback(this, 4), 7));
        // Each looked-up view is null-checked, then copied into its alias field. Both fields of a
        // pair refer to one view, so reassigning one without the other would split them.
        View findViewById2 = view.findViewById(2131362664);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.otpCodeGroup = (Group) findViewById2;
        this.signConfirm = this.otpCodeGroup;
        View findViewById3 = view.findViewById(2131362798);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.textVerifyMethod = (TextView) findViewById3;
        this.title = this.textVerifyMethod;
        View findViewById4 = view.findViewById(2131362431);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById4);
        this.textVerifyMethodDescription = (TextView) findViewById4;
        this.message = this.textVerifyMethodDescription;
        View findViewById5 = view.findViewById(2131362779);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById5);
        this.textVerifyMethodInput = (TextView) findViewById5;
        this.challengeLabel = this.textVerifyMethodInput;
        View findViewById6 = view.findViewById(2131362375);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById6);
        this.otpInputLayout = (LinearLayoutCompat) findViewById6;
        this.linearlayoutDataCompletion = this.otpInputLayout;
        View findViewById7 = view.findViewById(2131362297);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById7);
        this.phoneNumberEditText = (CpInputEditText) findViewById7;
        this.editTextPhoneNumber = this.phoneNumberEditText;
        View findViewById8 = view.findViewById(2131362294);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById8);
        this.emailInput = (CpInputEditText) findViewById8;
        this.editTextEmail = this.emailInput;
        View findViewById9 = view.findViewById(2131362293);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById9);
        this.challengeInput = (CpInputEditText) findViewById9;
        this.editTextAnswer = this.challengeInput;
        View findViewById10 = view.findViewById(2131362715);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById10);
        this.submitRequestOtp = (MaterialButton) findViewById10;
        this.requestOtpButton = this.submitRequestOtp;
        // Watchers 0 to 2 are attached before the prefill. The first watched view is the one that
        // then receives the phone argument, so watcher 0 fires for that value.
        View findViewById11 = view.findViewById(2131362550);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById11);
        ((TextView) findViewById11).addTextChangedListener(new VerifyMethodTextWatcher(this, 0));
        View findViewById12 = view.findViewById(2131362159);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById12);
        ((TextView) findViewById12).addTextChangedListener(new VerifyMethodTextWatcher(this, 1));
        View findViewById13 = view.findViewById(2131361945);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById13);
        ((TextView) findViewById13).addTextChangedListener(new VerifyMethodTextWatcher(this, 2));
        ((TextInputEditText) view.findViewById(2131362550)).setText(phone);
        View findViewById14 = view.findViewById(2131362554);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById14);
        this.editTextNumber1 = (EditText) findViewById14;
        this.otpDigit1 = this.editTextNumber1;
        View findViewById15 = view.findViewById(2131362555);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById15);
        this.editTextNumber2 = (EditText) findViewById15;
        this.otpDigit2 = this.editTextNumber2;
        View findViewById16 = view.findViewById(2131362556);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById16);
        this.editTextNumber3 = (EditText) findViewById16;
        this.otpDigit3 = this.editTextNumber3;
        View findViewById17 = view.findViewById(2131362557);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById17);
        this.editTextNumber4 = (EditText) findViewById17;
        this.otpDigit4 = this.editTextNumber4;
        View findViewById18 = view.findViewById(2131362558);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById18);
        this.editTextNumber5 = (EditText) findViewById18;
        this.otpDigit5 = this.editTextNumber5;
        View findViewById19 = view.findViewById(2131362559);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById19);
        // The chained assignment stores the sixth field in both editTextNumber6 and otpDigit6.
        EditText editText6 = this.editTextNumber6 = (EditText) findViewById19;
        this.otpDigit6 = editText6;
        // The fields are read back and null-checked before wiring. These are Kotlin lateinit
        // checks: throwUninitializedPropertyAccessException throws, so the throw null lines are
        // never reached.
        EditText editText1 = this.editTextNumber1;
        if (editText1 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        EditText editText2 = this.editTextNumber2;
        if (editText2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText editText3 = this.editTextNumber3;
        if (editText3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText editText4 = this.editTextNumber4;
        if (editText4 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText editText5 = this.editTextNumber5;
        if (editText5 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        // The first digit field distributes pasted codes across all six fields.
        editText1.addTextChangedListener(new OtpAutoAdvanceWatcher(editText1, editText2, editText3, editText4, editText5, editText6));
        EditText second = this.editTextNumber2;
        if (second == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText third = this.editTextNumber3;
        if (third == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        // Fields 2 to 5 each get a FormTextWatcher paired with the following field. Field 1
        // already has the six-field watcher, and field 6 has none of these.
        second.addTextChangedListener(new FormTextWatcher(second, third));
        EditText third2 = this.editTextNumber3;
        if (third2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText fourth = this.editTextNumber4;
        if (fourth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        third2.addTextChangedListener(new FormTextWatcher(third2, fourth));
        EditText fourth2 = this.editTextNumber4;
        if (fourth2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText fifth = this.editTextNumber5;
        if (fifth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        fourth2.addTextChangedListener(new FormTextWatcher(fourth2, fifth));
        EditText fifth2 = this.editTextNumber5;
        if (fifth2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText sixth = this.editTextNumber6;
        if (sixth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        fifth2.addTextChangedListener(new FormTextWatcher(fifth2, sixth));
        TextView lastDigit = this.editTextNumber6;
        if (lastDigit == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        VerifyMethodCallback lastDigitCallback = new VerifyMethodCallback(this, 0);
        // Field 6 has no following field, so its watcher instead passes changes to the fragment
        // through callback index 0.
        lastDigit.addTextChangedListener(new InputTextWatcher(lastDigitCallback));
        // Backspace on an empty digit field moves focus to the previous one.
        EditText keySecond = this.editTextNumber2;
        if (keySecond == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText keyFirst = this.editTextNumber1;
        if (keyFirst == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // Field 1 gets no key listener, because it has no previous field.
        keySecond.setOnKeyListener(new OtpKeyListener(keySecond, keyFirst));
        EditText keyThird = this.editTextNumber3;
        if (keyThird == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText keySecond2 = this.editTextNumber2;
        if (keySecond2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        keyThird.setOnKeyListener(new OtpKeyListener(keyThird, keySecond2));
        EditText keyFourth = this.editTextNumber4;
        if (keyFourth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText keyThird2 = this.editTextNumber3;
        if (keyThird2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        keyFourth.setOnKeyListener(new OtpKeyListener(keyFourth, keyThird2));
        EditText keyFifth = this.editTextNumber5;
        if (keyFifth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText keyFourth2 = this.editTextNumber4;
        if (keyFourth2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        keyFifth.setOnKeyListener(new OtpKeyListener(keyFifth, keyFourth2));
        EditText keySixth = this.editTextNumber6;
        if (keySixth == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        EditText keyFifth2 = this.editTextNumber5;
        if (keyFifth2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        keySixth.setOnKeyListener(new OtpKeyListener(keySixth, keyFifth2));
        ((TextView) view.findViewById(2131362338)).setOnClickListener(new VerifyMethodClickListener(this, 1));
        // The config is read again from shared preferences instead of being kept in a field. An
        // empty stored value parses to null and fails the check on the next line.
        String string = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Object d7 = new Gson().fromJson(string, Application.class);
        KotlinIntrinsics.checkNotNullExpressionValue("fromJson(...)", d7);
        // Takes the first config whose id is exactly MOBILE_CHALENGE_OTP. A null list or no match
        // counts as inactive.
        Iterable<ApplicationConfiguration> dataConfiguration = ((Application) d7).getDataConfiguration();
        ApplicationConfiguration applicationConfiguration = null;
        if (dataConfiguration != null) {
            Iterator<ApplicationConfiguration> it = dataConfiguration.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ApplicationConfiguration next = it.next();
                if (KotlinIntrinsics.areEqual(next.getConfig_id(), "MOBILE_CHALENGE_OTP")) {
                    applicationConfiguration = next;
                    break;
                }
            }
        }
        // The challenge input is shown only when the OTP challenge config is active.
        if (applicationConfiguration != null && KotlinIntrinsics.areEqual(applicationConfiguration.getStatus(), "ACTIVE")) {
            ((TextView) view.findViewById(2131362780)).setVisibility(0);
            ((TextView) view.findViewById(2131362779)).setVisibility(0);
            ((CpInputEditText) view.findViewById(2131362293)).setVisibility(0);
            // The flag is set on both branches, so each time the view is created the view model
            // gets a definite TRUE or FALSE.
            getVerifyViewModel().challengeEnabled = Boolean.TRUE;
        } else {
            ((TextView) view.findViewById(2131362780)).setVisibility(8);
            ((TextView) view.findViewById(2131362779)).setVisibility(8);
            ((CpInputEditText) view.findViewById(2131362293)).setVisibility(8);
            getVerifyViewModel().challengeEnabled = Boolean.FALSE;
        }
        // Taps on the request button go through VerifyMethodClickListener index 0; index 1 is used
        // for the text view click above.
        MaterialButton button = this.submitRequestOtp;
        if (button == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("submitRequestOtp");
            throw null;
        }
        button.setOnClickListener(new VerifyMethodClickListener(this, 0));
        // Runs last, after the observers are registered and challengeEnabled is set, so that flag
        // already has its value when initialize receives the session holder.
        getVerifyViewModel().initialize(getSessionHolder());
    }
}
