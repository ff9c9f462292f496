/*
 * Runs the sign-up form. onCreate reads the launch arguments and the cached application config.
 * onViewCreated then binds the name, phone, email and referral inputs, the two checkboxes and the
 * submit button. Validation errors and the submit outcome come back from a SignUpViewModel through
 * observers bound to the view lifecycle, which call this fragment's handlers by index. Entries in
 * the config list decide which optional inputs change: the referral field follows the downline
 * add-on and its config, and the email hint follows a Google sign-in client id. onCreate must run
 * before onViewCreated, because appInfo is only set there and each later read throws if it is
 * still null.
 */
package id.lanmerio.whitelabel.view.sign;

import id.lanmerio.whitelabel.R;
import kotlin.Lazy;

import app.ui.callback.ClickDispatcher;
import app.ui.callback.FragmentObserver;
import app.ui.callback.FunctionObserver;

import app.webcache.DeferredProvider;
import app.webcache.ViewModelStoreSupplier;

import factory.DefaultFactorySupplier;

import app.auth.SignUpViewModel;

import app.auth.listeners.ActivityViewModelAccessor;
import app.auth.listeners.SignUpCheckedListener;
import app.auth.listeners.SignUpFragmentBase;
import app.auth.listeners.SignUpFragmentCallback;
import app.auth.listeners.SignUpTextWatcher;
import app.auth.listeners.VerifyViewModel;


import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import app.dialog.SimpleSheet;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;
import id.lanmerio.whitelabel.modelnetwork.InputReferral;

import com.google.gson.Gson;

import generator.DefaultGenerator;

import androidx.fragment.app.FragmentViewModelLazyKt;

import text.TextFormatter;

import app.credentials.provider.NumberFormatter;

import java.util.Iterator;

public final class SignUpFragment extends SignUpFragmentBase {
    /**
     * Created and initialized in onCreate; it is null until then.
     */
    public SimpleSheet sessionManager;
    /**
     * Parsed from shared preferences in onCreate. If it is still null, each read in onViewCreated
     * throws an uninitialized-property error.
     */
    public Application appInfo;
    /**
     * Copied from the arguments in onCreate. Each may stay null when the fragment starts without
     * it, and each is only applied in onViewCreated when non-null.
     */
    public String paramGmail;
    public String paramName;
    public String phone;
    public String email;
    public String accessToken;
    /**
     * Bound from the inflated layout in onViewCreated, so these are null until the view exists.
     */
    public CpInputEditText nameInput;
    public CpInputEditText passwordInput;
    public CpInputEditText editTextEmail;
    public CpInputEditText editTextReferral;
    /**
     * Looked up without a not-null check, so the click listener is only attached when the layout
     * contains card_submit_register.
     */
    public MaterialButton submitButton;
    // The name and phone inputs under the names the error handler uses.
    public CpInputEditText editTextName;
    public CpInputEditText editTextPhoneNumber;
    /**
     * Lazy VerifyViewModel built from three ActivityViewModelAccessor suppliers with indices 0 to
     * 2; the instance is only created on the first getValue.
     */
    public final Lazy signUpViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class), new ActivityViewModelAccessor(this, 0), new ActivityViewModelAccessor(this, 1), new ActivityViewModelAccessor(this, 2));
    /** The same lazy view model under the name the sign-up callbacks read. */
    public final Lazy signUpViewModel = signUpViewModel$delegate;
    /**
     * Holds the SignUpViewModel lazy that getSignUpViewModel resolves. It is assigned in the
     * constructor because it depends on a lazy owner built there.
     */
    public final Lazy verifyViewModel;

    /**
     * Builds storeOwner as a lazy over accessor index 3 and passes that one lazy to both store
     * suppliers and to the factory supplier, so all three resolve the same owner when first
     * needed.
     */
    public SignUpFragment() {
        ActivityViewModelAccessor ownerAccessor = new ActivityViewModelAccessor(this, 3);
        Lazy storeOwner = DefaultGenerator.createLazy(new DeferredProvider(3, ownerAccessor));
        this.verifyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), new ViewModelStoreSupplier(4, storeOwner), new ViewModelStoreSupplier(5, storeOwner), new DefaultFactorySupplier(this, 9, storeOwner));
    }

    /**
     * Resolves the lazy on its first call. All view-model access in this class goes through here,
     * and getViewModel and signUpViewModel return the same instance.
     */
    public final SignUpViewModel getSignUpViewModel() {
        return (SignUpViewModel) this.verifyViewModel.getValue();
    }

    public final SignUpViewModel getViewModel() {
        return getSignUpViewModel();
    }

    public final SignUpViewModel signUpViewModel() {
        return getSignUpViewModel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.paramGmail = arguments.getString("paramGmail");
            this.paramName = arguments.getString("paramName");
            arguments.getString("from");
            this.phone = arguments.getString("phone");
            this.email = arguments.getString("email");
            this.accessToken = arguments.getString("accessToken");
        }
        // Parses the JSON stored under "assets" into Application. If nothing is stored, the empty
        // default parses to null and the not-null check on the next line throws, so a config must
        // already be saved.
        String string2 = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Object d7 = new Gson().fromJson(string2, Application.class);
        KotlinIntrinsics.checkNotNullExpressionValue("fromJson(...)", d7);
        this.appInfo = (Application) d7;
        // init runs before the sheet is stored in the field, so any later reader of sessionManager
        // gets the initialized instance.
        SimpleSheet lVar = new SimpleSheet(requireContext());
        lVar.init();
        this.sessionManager = lVar;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter("inflater", layoutInflater);
        return layoutInflater.inflate(R.layout.fragment_sign_up, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        // Each observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again on the next onViewCreated. Callback indices 0 to 2 choose which fragment
        // handler runs.
        getSignUpViewModel().nameError.observe(getViewLifecycleOwner(), new FunctionObserver(new SignUpFragmentCallback(this, 0), 6));
        getSignUpViewModel().emailError.observe(getViewLifecycleOwner(), new FunctionObserver(new SignUpFragmentCallback(this, 1), 6));
        getSignUpViewModel().submitResult.observe(getViewLifecycleOwner(), new FunctionObserver(new SignUpFragmentCallback(this, 2), 6));
        getSignUpViewModel().statusResult.observe(getViewLifecycleOwner(), new FragmentObserver(1, this));
        TextView textView = (TextView) view.findViewById(R.id.label_snk_one);
        TextView textView2 = (TextView) view.findViewById(R.id.label_snk_two);
        View findViewById = view.findViewById(R.id.input_full_name);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.nameInput = (CpInputEditText) findViewById;
        this.editTextName = this.nameInput;
        View findViewById2 = view.findViewById(R.id.input_password);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.passwordInput = (CpInputEditText) findViewById2;
        this.editTextPhoneNumber = this.passwordInput;
        View findViewById3 = view.findViewById(R.id.input_email);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.editTextEmail = (CpInputEditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.input_referral);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById4);
        this.editTextReferral = (CpInputEditText) findViewById4;
        this.submitButton = (MaterialButton) view.findViewById(R.id.card_submit_register);
        String string = getString(R.string.label_mark_syarat);
        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", string);
        // Each label string goes through the shared formatter and gets LinkMovementMethod, so
        // links in the formatted text respond to taps.
        TextFormatter textFormatter = NumberFormatter.textFormatter;
        textView.setText(textFormatter.format(requireContext(), string));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String string2 = getString(R.string.label_mark_kebijakan);
        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", string2);
        textView2.setText(textFormatter.format(requireContext(), string2));
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        // Watcher indices 0 to 3 tie each inner text view to its handler. They watch the text
        // views, not the CpInputEditText wrappers bound above.
        View findViewById5 = view.findViewById(R.id.text_full_name);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById5);
        ((TextView) findViewById5).addTextChangedListener(new SignUpTextWatcher(this, 0));
        View findViewById6 = view.findViewById(R.id.text_password);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById6);
        ((TextView) findViewById6).addTextChangedListener(new SignUpTextWatcher(this, 1));
        View findViewById7 = view.findViewById(R.id.text_email);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById7);
        ((TextView) findViewById7).addTextChangedListener(new SignUpTextWatcher(this, 2));
        View findViewById8 = view.findViewById(R.id.text_referral);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById8);
        ((TextView) findViewById8).addTextChangedListener(new SignUpTextWatcher(this, 3));
        Application application = this.appInfo;
        if (application == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        // The referral field is only offered when the downline add-on and its referral input are active.
        if (application.getDataAddon().getMIX_ADDON_DOWNLINE()) {
            Application application2 = this.appInfo;
            if (application2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
            // Takes the first config whose id is MOBILE_MARKUP_DOWNLINE. A null list or no match
            // leaves the result null, and the referral setup is skipped.
            Iterable<ApplicationConfiguration> dataConfiguration = application2.getDataConfiguration();
            ApplicationConfiguration applicationConfiguration = null;
            if (dataConfiguration != null) {
                Iterator<ApplicationConfiguration> it = dataConfiguration.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ApplicationConfiguration next = it.next();
                    if (KotlinIntrinsics.areEqual(next.getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                        applicationConfiguration = next;
                        break;
                    }
                }
            }
            if (applicationConfiguration != null && KotlinIntrinsics.areEqual(applicationConfiguration.getStatus(), "ACTIVE")) {
                ConfigValue value = applicationConfiguration.getValue();
                InputReferral input_referral;
                // Checks the nested status step by step for nulls: a missing value or
                // input_referral gives null, which is not equal to ACTIVE. If the add-on is on but
                // this check fails, the field stays visible and referralEnabled is not touched.
                if (KotlinIntrinsics.areEqual((value == null || (input_referral = value.getInput_referral()) == null) ? null : input_referral.getStatus(), "ACTIVE")) {
                    SignUpViewModel signUpViewModel = getSignUpViewModel();
                    Boolean bool = Boolean.TRUE;
                    signUpViewModel.referralEnabled = bool;
                    CpInputEditText referralInput = this.editTextReferral;
                    if (referralInput == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextReferral");
                        throw null;
                    }
                    referralInput.setHintValue(getString(R.string.label_title_referral));
                }
            }
        } else {
            ((TextInputEditText) view.findViewById(R.id.text_referral)).setVisibility(8);
        }
        // The Google sign-in lookup runs whether or not the add-on is on, and it also takes the
        // first matching id.
        Application application3 = this.appInfo;
        if (application3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        Iterable<ApplicationConfiguration> dataConfiguration2 = application3.getDataConfiguration();
        ApplicationConfiguration applicationConfiguration2 = null;
        if (dataConfiguration2 != null) {
            Iterator<ApplicationConfiguration> it2 = dataConfiguration2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                ApplicationConfiguration next2 = it2.next();
                if (KotlinIntrinsics.areEqual(next2.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    applicationConfiguration2 = next2;
                    break;
                }
            }
        }
        // Google sign-in needs a configured client id before the email hint changes.
        if (applicationConfiguration2 != null && KotlinIntrinsics.areEqual(applicationConfiguration2.getStatus(), "ACTIVE")) {
            ConfigValue value2 = applicationConfiguration2.getValue();
            ClientId client_id = value2 != null ? value2.getClient_id() : null;
            String str;
            // A missing client id becomes an empty string, so a null or empty value both leave
            // googleEnabled unset. For example, a client_id value of "" has length 0 and skips the
            // block.
            if (client_id == null || (str = client_id.getValue()) == null) {
                str = "";
            }
            if (str.length() > 0) {
                SignUpViewModel signUpViewModel2 = getSignUpViewModel();
                Boolean bool2 = Boolean.TRUE;
                signUpViewModel2.googleEnabled = bool2;
                CpInputEditText emailInput = this.editTextEmail;
                if (emailInput == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                    throw null;
                }
                emailInput.setHintValue(getString(R.string.label_title_email));
            }
        }
        // When the arguments carry a Gmail token, it is stored on the session user info and the
        // email field is disabled. Otherwise the field is enabled again.
        if (this.paramGmail != null) {
            ApplicationClient applicationClient = (ApplicationClient) getSessionHolder().getApplicationClient().getValue();
            UserClient userInfo = applicationClient != null ? applicationClient.getUserInfo() : null;
            if (userInfo != null) {
                userInfo.setGmailToken(this.paramGmail);
            }
            // The client read above is set back on the session holder. This also happens when no
            // client or user info was found.
            getSessionHolder().setApplicationClient(applicationClient);
            ((TextInputEditText) view.findViewById(R.id.text_email)).setEnabled(false);
        } else {
            ((TextInputEditText) view.findViewById(R.id.text_email)).setEnabled(true);
        }
        // The phone argument is written into text_password, the view that watcher index 1
        // observes.
        if (this.phone != null) {
            ((TextInputEditText) view.findViewById(R.id.text_password)).setText(this.phone);
        }
        if (this.email != null) {
            ((TextInputEditText) view.findViewById(R.id.text_email)).setText(this.email);
        }
        // Taps are handled through ClickDispatcher index 4 with this fragment.
        MaterialButton button = this.submitButton;
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(4, this));
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.box_snk);
        CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.box_kebijakan);
        // Index 0 handles box_snk and index 1 handles box_kebijakan; each toggle reaches the
        // fragment through its index.
        checkBox.setOnCheckedChangeListener(new SignUpCheckedListener(this, 0));
        checkBox2.setOnCheckedChangeListener(new SignUpCheckedListener(this, 1));
        // The name prefill runs last. Like the other prefills, it fires text watcher index 0.
        String str2 = this.paramName;
        if (str2 != null) {
            ((TextInputEditText) view.findViewById(R.id.text_full_name)).setText(str2);
        }
    }
}
