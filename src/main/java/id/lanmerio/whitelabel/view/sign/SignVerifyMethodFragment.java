package id.lanmerio.whitelabel.view.sign;

import common.Item;
import kotlin.Lazy;

import app.ui.callback.CallbackLambda;
import app.ui.callback.DispatchLambda;
import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FunctionObserver;

import app.purchase.FormTextWatcher;

import app.auth.listeners.ActivityViewModelSupplier;
import app.auth.listeners.InputTextWatcher;
import app.auth.listeners.ResendCountdownTimer;
import app.auth.listeners.VerifyViewModel;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import base.BaseFragment;
import sheet.LoadingSheet;

import app.list.OptionAdapter;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import app.dialog.SimpleSheet;

import support.AppRegistry;
import androidx.fragment.app.FragmentViewModelLazyKt;

import pin.PinKeyListener;
import input.PinTextWatcher;

public final class SignVerifyMethodFragment extends BaseFragment {
    /**
     * Created in A already set to its loading state; access$showError later relabels and shows
     * this same instance.
     */
    public SimpleSheet loadingSheet;
    public ShimmerFrameLayout shimmerLayout;
    public Group signConfirm;
    /**
     * The six code boxes, all assigned in M; before that they are null, and access$clearInputs or
     * M raise an exception through throwUninitialized when they meet one unset.
     */
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Resolved on the first getViewModel() call. Suppliers tagged 0, 1 and 2 fill
     * createViewModelLazy's store, extras and factory slots in that order.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 1), new ActivityViewModelSupplier(this, 2));
    /**
     * Kept so the observer given to observeForever can be removed again. M removes any earlier one
     * before adding a new one, and E removes it and nulls the field, so at most one from this
     * fragment is attached.
     */
    private FunctionObserver resultObserver;

    /**
     * Blanks the boxes in order, one to six. If a box is still unassigned, as before M has run, an
     * exception is raised at that box and the later boxes are not cleared.
     */
    public static final void access$clearInputs(SignVerifyMethodFragment signVerifyMethodFragment) {
        EditText editText = signVerifyMethodFragment.editTextNumber1;
        if (editText == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber1");
            throw null;
        }
        editText.setText("");
        EditText editText2 = signVerifyMethodFragment.editTextNumber2;
        if (editText2 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        editText2.setText("");
        EditText editText3 = signVerifyMethodFragment.editTextNumber3;
        if (editText3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        editText3.setText("");
        EditText editText4 = signVerifyMethodFragment.editTextNumber4;
        if (editText4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        editText4.setText("");
        EditText editText5 = signVerifyMethodFragment.editTextNumber5;
        if (editText5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        editText5.setText("");
        EditText editText6 = signVerifyMethodFragment.editTextNumber6;
        if (editText6 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        editText6.setText("");
    }

    /**
     * With no registered apps, tokenLoaded is set to TRUE at once on the main view model and no
     * token is fetched. Otherwise the request is asynchronous and its outcome goes to the Item
     * listener built with tag 9 and this fragment.
     */
    public static final void access$requestVerification(SignVerifyMethodFragment signVerifyMethodFragment) {
        signVerifyMethodFragment.R().getApplicationContext();
        // Ask for a messaging token only when at least one app is registered
        if (!AppRegistry.getApps().isEmpty()) {
            // getToken() returns a Task, and the complete listener runs once it finishes, whether
            // it succeeded or failed.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new Item(9, signVerifyMethodFragment));
        } else {
            signVerifyMethodFragment.getMainViewModel().setTokenLoaded(Boolean.TRUE);
        }
    }

    /**
     * Reuses the loading sheet from A as the error display, setting the strings "Gagal", the given
     * message and "error", then showing it under the tag "sheet_loading".
     */
    public static final void access$showError(SignVerifyMethodFragment signVerifyMethodFragment, String str) {
        Fragment fragment = signVerifyMethodFragment.loadingSheet;
        // Returns when the sheet was never built or is already added. An error arriving while the
        // sheet is showing is therefore dropped rather than shown twice.
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        SimpleSheet sheet = signVerifyMethodFragment.loadingSheet;
        if (sheet != null) {
            LoadingSheet.setMessage(sheet, "Gagal", str, "error");
        }
        DialogFragment dialogFragment = signVerifyMethodFragment.loadingSheet;
        if (dialogFragment != null) {
            dialogFragment.show(signVerifyMethodFragment.Q().getSupportFragmentManager(), "sheet_loading");
        }
    }

    public static final void access$startResendTimer(SignVerifyMethodFragment signVerifyMethodFragment, View view) {
        signVerifyMethodFragment.getClass();
        View viewFindViewById = view.findViewById(2131362338);
        signVerifyMethodFragment.getViewModel().timer = new ResendCountdownTimer(view, (TextView) viewFindViewById, signVerifyMethodFragment, 0);
        CountDownTimer timer = signVerifyMethodFragment.getViewModel().timer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Builds the single loading sheet that access$showError reuses; the two argument strings read
     * here are not kept.
     */
    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle arguments = S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        SimpleSheet v = new SimpleSheet(R());
        v.setLoadingState();
        this.loadingSheet = v;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.requireParameter("inflater", inflater);
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return inflater.inflate(R.layout.fragment_sign_verify_method, container, false);
    }

    @Override
    public final void E() {
        q0 = true;
        if (this.resultObserver != null) {
            getViewModel().resultLiveData.removeObserver(this.resultObserver);
            this.resultObserver = null;
        }
        if (getViewModel().timer != null) {
            CountDownTimer timer = getViewModel().timer;
            if (timer != null) {
                timer.cancel();
            }
            getViewModel().timer = null;
        }
    }

    @Override
    public final void H() {
        q0 = true;
        if (getViewModel().timer != null) {
            CountDownTimer timer = getViewModel().timer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * start() on a CountDownTimer begins a fresh countdown of its full length. After H cancelled
     * it, the resend wait therefore starts over rather than resuming where it stopped.
     */
    @Override
    public final void I() {
        q0 = true;
        if (getViewModel().timer != null) {
            CountDownTimer timer = getViewModel().timer;
            if (timer != null) {
                timer.start();
            }
        }
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.requireParameter("view", view);
        // phone stays null when the main view model has no client data or the client has no user
        // info; that null is passed to both the adapter and its callback below.
        ApplicationClient clientValue = (ApplicationClient) getMainViewModel().getClientData().getValue();
        UserClient userInfo;
        String phone = null;
        if (clientValue != null && (userInfo = clientValue.getUserInfo()) != null) {
            phone = userInfo.getPhoneNumber();
        }
        View viewFindViewById = view.findViewById(2131362382);
        RecyclerView rvChannels = (RecyclerView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131362385);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById2);
        this.shimmerLayout = (ShimmerFrameLayout) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131362664);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById3);
        this.signConfirm = (Group) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131362798);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById4);
        this.titleText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131362431);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById5);
        this.subtitleText = (TextView) viewFindViewById5;
        Group group = this.signConfirm;
        if (group == null) {
            KotlinIntrinsics.throwUninitialized("signConfirm");
            throw null;
        }
        // The confirm group starts hidden; 8 is View.GONE.
        group.setVisibility(8);
        View viewFindViewById6 = view.findViewById(2131362554);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById6);
        this.editTextNumber1 = (EditText) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(2131362555);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById7);
        this.editTextNumber2 = (EditText) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(2131362556);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById8);
        this.editTextNumber3 = (EditText) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(2131362557);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById9);
        this.editTextNumber4 = (EditText) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(2131362558);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById10);
        this.editTextNumber5 = (EditText) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(2131362559);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById11);
        this.editTextNumber6 = (EditText) viewFindViewById11;
        // No listener is attached until all six boxes have been found, because the watchers and
        // key listeners built below hold references to neighbouring boxes.
        EditText editText = this.editTextNumber1;
        if (editText == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber1");
            throw null;
        }
        if (this.editTextNumber2 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        if (this.editTextNumber3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        if (this.editTextNumber4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        if (this.editTextNumber5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        // Box one's watcher receives all six boxes, while boxes two to five each get a
        // FormTextWatcher paired with the box after them.
        editText.addTextChangedListener(new PinTextWatcher(editText, this.editTextNumber2, this.editTextNumber3, this.editTextNumber4, this.editTextNumber5, this.editTextNumber6));
        if (this.editTextNumber2 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        if (this.editTextNumber3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        this.editTextNumber2.addTextChangedListener(new FormTextWatcher(this.editTextNumber2, this.editTextNumber3));
        if (this.editTextNumber3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        if (this.editTextNumber4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        this.editTextNumber3.addTextChangedListener(new FormTextWatcher(this.editTextNumber3, this.editTextNumber4));
        if (this.editTextNumber4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        if (this.editTextNumber5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        this.editTextNumber4.addTextChangedListener(new FormTextWatcher(this.editTextNumber4, this.editTextNumber5));
        if (this.editTextNumber5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        if (this.editTextNumber6 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        this.editTextNumber5.addTextChangedListener(new FormTextWatcher(this.editTextNumber5, this.editTextNumber6));
        if (this.editTextNumber6 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        // Only the last box carries the DispatchLambda tagged 6 and bound to this fragment.
        this.editTextNumber6.addTextChangedListener(new InputTextWatcher(new DispatchLambda(6, this)));
        if (this.editTextNumber2 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        if (this.editTextNumber1 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber1");
            throw null;
        }
        // Key listeners go on boxes two to six, each paired with the box before it; box one gets
        // none.
        this.editTextNumber2.setOnKeyListener(new PinKeyListener(this.editTextNumber2, this.editTextNumber1));
        if (this.editTextNumber3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        if (this.editTextNumber2 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber2");
            throw null;
        }
        this.editTextNumber3.setOnKeyListener(new PinKeyListener(this.editTextNumber3, this.editTextNumber2));
        if (this.editTextNumber4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        if (this.editTextNumber3 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber3");
            throw null;
        }
        this.editTextNumber4.setOnKeyListener(new PinKeyListener(this.editTextNumber4, this.editTextNumber3));
        if (this.editTextNumber5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        if (this.editTextNumber4 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber4");
            throw null;
        }
        this.editTextNumber5.setOnKeyListener(new PinKeyListener(this.editTextNumber5, this.editTextNumber4));
        if (this.editTextNumber6 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber6");
            throw null;
        }
        if (this.editTextNumber5 == null) {
            KotlinIntrinsics.throwUninitialized("editTextNumber5");
            throw null;
        }
        this.editTextNumber6.setOnKeyListener(new PinKeyListener(this.editTextNumber6, this.editTextNumber5));
        // The callback captures this fragment, the root view and the phone number. The same
        // adapter is also captured by the result observer built below.
        OptionAdapter optionAdapter = new OptionAdapter(phone, new CallbackLambda(this, view, phone, 6));
        rvChannels.setAdapter(optionAdapter);
        // Clearing the previous observer first means a repeated M call does not leave two
        // observers from this fragment attached.
        if (this.resultObserver != null) {
            this.getViewModel().resultLiveData.removeObserver(this.resultObserver);
        }
        this.resultObserver = new FunctionObserver(new FragmentActionLambda(optionAdapter, 4, this), 1);
        // observeForever is not tied to any lifecycle, so this observer keeps receiving results
        // until E removes it.
        this.getViewModel().resultLiveData.observeForever(this.resultObserver);
        this.getViewModel().bindSharedViewModel(getMainViewModel());
    }

    /**
     * The first call creates or fetches the model through the lazy delegate; later calls return
     * that same instance.
     */
    public final VerifyViewModel getViewModel() {
        return (VerifyViewModel) this.viewModel$delegate.getValue();
    }
}
