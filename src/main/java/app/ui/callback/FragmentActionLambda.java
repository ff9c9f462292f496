/*
 * A single Function1 callback class serves many screens. The constructor captures a case index, a
 * receiver and an argument, and invoke switches on the index to run one of eighteen numbered
 * bodies or the default body. Each body casts receiver, argument and the incoming value to the
 * types it expects. The bodies react to observed values or taps: they confirm logout or account
 * changes, toggle loaders and fill lists, switch sign-up verification steps, render a transfer
 * receipt, build navigation options and back-stack entries, forward LiveData changes, route after
 * onboarding, and open a withdraw sheet or a deposit history entry. Every Throwable leaves invoke
 * unchanged through rethrowUndeclared.
 */
package app.ui.callback;

import com.google.gson.Gson;

import androidx.navigation.Navigator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.account.request.DeleteAccountRequestKt;
import app.account.request.OutletRequest;
import app.account.request.PinRequest;
import app.account.request.VerifyMethodRequestKt;
import app.auth.listeners.VerifyViewModel;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.deposit.DepositHistoryFragment;
import app.deposit.DepositHistoryViewModel;
import app.dialog.CloseClickListener;
import app.dialog.MultiClickListener;
import app.dialog.PurchaseSheet;
import app.list.MultiTypeAdapter;
import app.list.OperatorAdapter;
import app.list.OptionAdapter;
import sheet.LoadingSheet;
import app.transfer.TransferClickHandler;

import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONObject;

/**
 * Instances are immutable because all three fields are final and set once in the constructor. A
 * given instance therefore runs the same body on the same captured objects every time, and only
 * the value passed to invoke changes between calls. If the case index does not match the captured
 * objects, the first cast in that body fails with a ClassCastException, and that exception leaves
 * invoke as it is.
 */
public final class FragmentActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch of the switch in invoke. The values 0 to 17 pick the numbered bodies. Any
     * other int, negatives included, falls to the default body, which handles a tap in the deposit
     * history.
     */
    public final int caseIndex;
    /**
     * The first captured object; its type depends on caseIndex. For example, case 0 expects a
     * Ref.ObjectRef holding the dialog, case 1 a ShimmerFrameLayout, case 7 a Navigator, case 8 a
     * MediatorLiveData and the default case a DepositHistoryViewModel.
     */
    public final Object receiver;
    /**
     * The second captured object, also typed per case: a fragment, a root view, a Bundle, a
     * Runnable, a NavController or NavOptions, or a string such as the PIN in case 14. Only case 9
     * checks it for null before use; every other body dereferences or passes it on directly.
     */
    public final Object argument;

    /**
     * The arity 1 passed to super matches Function1's single parameter. The parameter order puts
     * receiver before caseIndex, while the fields declare caseIndex first, so callers must pass
     * the receiver first.
     */
    public FragmentActionLambda(Object receiver, int caseIndex, Object argument) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Runs the body chosen by caseIndex, with value as the only input. Most bodies return Unit,
     * but case 7 returns a NavBackStackEntry or null, so callers of that case must not assume
     * Unit.
     */
    @Override
    public final Object invoke(Object value) {
        // The single try covers every branch. Checked exceptions, such as the reflective ones from
        // navigatorState in case 7, therefore leave through the same rethrow as runtime ones, with
        // no wrapper around them.
        try {
            // Only case 9 uses id. It stays 0 unless that case reads a nonzero "id" from the
            // captured Bundle.
            int id = 0;

            kotlin.Unit unit = kotlin.Unit.INSTANCE;

            // Both fields are copied into locals of the same name. The lambdas created in cases 0,
            // 12 and 16 capture effectively final locals rather than the fields.
            Object argument = this.argument;
            Object receiver = this.receiver;

            switch (caseIndex) {
                // Handles the answer from a logout confirmation. The dialog in the ObjectRef is
                // dismissed for both answers. A true answer then shows the loading sheet, starts
                // the logout task and clears the account preferences.
                case 0: {
                    boolean flag = (Boolean) value;
                    Object dialog = ((kotlin.jvm.internal.Ref.ObjectRef) receiver).element;

                    // A null element means the reference was never filled. The branch ends in
                    // throw null, which raises a NullPointerException, so dismiss never runs on
                    // null.
                    if (dialog == null) {
                        W5.j_2.k("dialog");
                        throw null;
                    }

                    ((androidx.appcompat.app.AlertDialog) dialog).dismiss();

                    if (flag) {
                        AccountFragment fragment = (AccountFragment) argument;

                        androidx.fragment.app.Fragment hostState = fragment.loadingSheet;

                        // The sheet is shown only when it exists and is not already added, so a
                        // repeated true answer cannot show the same DialogFragment twice. The
                        // logout task is started only inside this guard, so a second answer while
                        // the sheet is up starts no second task.
                        if (hostState != null && !hostState.isAdded()) {
                            LoadingSheet loadingSheet = fragment.loadingSheet;

                            if (loadingSheet != null) {
                                loadingSheet.c0();
                            }

                            androidx.fragment.app.DialogFragment sheet = fragment.loadingSheet;

                            if (sheet != null) {
                                sheet.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                            }

                            // The lambda ignores its scope parameter and passes only the
                            // continuation to logout on a fresh LogoutTask built for this
                            // fragment.
                            f6.z_2.h(Q_2.g(fragment), null, (kotlin.jvm.functions.Function2) (scope, completion) -> new LogoutTask(fragment).logout((kotlin.coroutines.Continuation) completion), 3);
                        }

                        // The account preferences are cleared on every true answer, even when the
                        // guard above skipped the sheet and the task. apply writes in the
                        // background, unlike the blocking commit in case 9.
                        SharedPreferences.Editor editor = fragment.R().getSharedPreferences("account", 0).edit();

                        editor.clear();
                        editor.apply();
                    }

                    return unit;
                }

                // Toggles the home balance loader. True shows the shimmer. False hides it and
                // writes the client's balance, formatted, into balanceText if that view exists.
                case 1: {
                    View shimmer = (ShimmerFrameLayout) receiver;

                    W5.j_2.c(value);

                    boolean isVisible = (boolean) value;

                    if (isVisible) {
                        shimmer.setVisibility(View.VISIBLE);
                    } else {
                        shimmer.setVisibility(View.GONE);

                        HomeFragment fragment = (HomeFragment) argument;
                        ApplicationClient client = (ApplicationClient) fragment.getMainViewModel().getClientLiveData().getValue();

                        // Falls back to 0 when the client, its user info or its balance string is
                        // missing. The view then shows a formatted zero instead of keeping older
                        // text.
                        long parsed = 0;

                        UserClient user;
                        String balance;

                        if (client != null && (user = client.getUserInfo()) != null && (balance = user.getSaldo()) != null) {
                            // A balance such as "15000" becomes 15000. A balance such as "12.5",
                            // or any non-digit text, makes Long.parseLong throw
                            // NumberFormatException, which leaves invoke unchanged and leaves the
                            // shimmer already hidden.
                            parsed = Long.parseLong(balance);
                        }

                        String formatted = NumberFormatter.format(parsed, true);

                        TextView balanceView = fragment.balanceText;

                        if (balanceView != null) {
                            balanceView.setText(formatted);
                        }
                    }

                    return unit;
                }

                // Receives the operator list for a prepaid category and keeps only operators with
                // a nonempty prefix. When the category's withPrefix matches a string resource, it
                // derives the shortest and longest single prefix length over all kept operators
                // and caches each product's prefix string.
                case 2: {
                    Iterable products = (List) value;
                    PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) receiver;

                    // isCategoryRequested is cleared before anything else, so the request counts
                    // as answered even if a later step throws.
                    fragment.isCategoryRequested = false;
                    W5.j_2.c(products);

                    ArrayList validProducts = new ArrayList();

                    // An operator is kept only if its prefix is non-null and nonempty. Every
                    // operator reaching the split below therefore has at least one character of
                    // prefix text.
                    for (Object product : products) {
                        String prefix = ((Operator) product).getPrefix();
                        if (prefix != null && prefix.length() != 0) {
                            validProducts.add(product);
                        }
                    }

                    // emptyVouchers is replaced by the filtered list on every call, including
                    // calls where the withPrefix check below fails.
                    fragment.emptyVouchers = validProducts;

                    PrabayarCategory data = (PrabayarCategory) argument;
                    String withPrefix = data.getWithPrefix();

                    if (W5.j_2.a(withPrefix, fragment.p(2132017410))) {
                        Object preProducts = fragment.emptyVouchers;
                        Iterable<Operator> operators = (Iterable<Operator>) preProducts;

                        // prefixes holds one string per kept operator, for example
                        // "0811,0812,0813". It is empty when no operator had a prefix.
                        ArrayList<String> prefixes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(operators, 10));
                        for (Operator operator : operators) {
                            prefixes.add(operator.getPrefix());
                        }

                        // This guard protects the first-element reads below, which would otherwise
                        // throw NoSuchElementException on an empty list.
                        if (!prefixes.isEmpty()) {
                            // Lengths of the comma-separated prefixes of each operator
                            ArrayList minList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(prefixes, 10));
                            for (String prefix : prefixes) {
                                // Splitting "0811,08123" gives ["0811","08123"] and the lengths
                                // [4,5]. Kotlin's split keeps empty segments, so "0811," yields a
                                // length of 0, which would then become the minimum.
                                Iterable segments = kotlin.text.StringsKt.split(prefix, new String[]{","}, false, 0);
                                ArrayList lengths = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
                                for (String segment : (Iterable<String>) segments) {
                                    lengths.add(segment.length());
                                }
                                minList.add(lengths);
                            }

                            // Takes the first list's minimum and lowers it across the remaining
                            // lists. For operators giving [4,5] and [4,4], the result is 4.
                            Iterator iterator = minList.iterator();

                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException();
                            }

                            ArrayList<Integer> element = (ArrayList<Integer>) iterator.next();
                            // minOrThrow cannot fail here, because split always returns at least
                            // one segment, even for a string with no comma.
                            int minValue = ((Number) kotlin.collections.CollectionsKt.minOrThrow(element)).intValue();

                            while (iterator.hasNext()) {
                                element = (ArrayList<Integer>) iterator.next();
                                int candidate = ((Number) kotlin.collections.CollectionsKt.minOrThrow(element)).intValue();
                                if (minValue > candidate) minValue = candidate;
                            }

                            // selectedIndex receives a length in characters, not a position in any
                            // list.
                            fragment.selectedIndex = minValue;

                            // The same split is repeated to compute the maximum. For [4,5] and
                            // [4,4], quantity becomes 5.
                            ArrayList maxList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(prefixes, 10));
                            for (String prefix : prefixes) {
                                Iterable segments = kotlin.text.StringsKt.split(prefix, new String[]{","}, false, 0);
                                ArrayList lengths = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
                                for (String segment : (Iterable<String>) segments) {
                                    lengths.add(segment.length());
                                }
                                maxList.add(lengths);
                            }

                            Iterator maxIterator = maxList.iterator();

                            if (!maxIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }

                            ArrayList<Integer> maxElement = (ArrayList<Integer>) maxIterator.next();
                            int maxValue = ((Number) kotlin.collections.CollectionsKt.maxOrThrow(maxElement)).intValue();

                            while (maxIterator.hasNext()) {
                                maxElement = (ArrayList<Integer>) maxIterator.next();
                                int candidate = ((Number) kotlin.collections.CollectionsKt.maxOrThrow(maxElement)).intValue();
                                if (maxValue < candidate) maxValue = candidate;
                            }

                            fragment.quantity = maxValue;

                            // paramCache keeps the first prefix stored for each product name. A
                            // later operator with the same name does not overwrite it, and entries
                            // stored by earlier calls also stay. A null product name is a valid
                            // key in LinkedHashMap.
                            for (Iterator iterator3 = ((Iterable) fragment.emptyVouchers).iterator(); iterator3.hasNext(); ) {
                                Operator operator = (Operator) iterator3.next();
                                LinkedHashMap map = fragment.paramCache;
                                String productName = operator.getProduct_name();

                                Object existing = map.get(productName);
                                if (existing == null) {
                                    map.put(productName, operator.getPrefix());
                                }
                            }
                        }
                    }

                    return unit;
                }

                // Switches the sign-up verification screen between the steps named "verifyOtp",
                // "dataCompletion" and "default". Any other name, or a null one, changes no view.
                case 3: {
                    String name = (String) value;

                    if (name != null) {
                        // A string switch compares hashCode first and then confirms with equals. A
                        // different string with the same hash hits the equals check and breaks
                        // without changing anything.
                        int hash = name.hashCode();
                        SignUpVerifyMethodFragment fragment = (SignUpVerifyMethodFragment) receiver;

                        switch (hash) {
                            // The OTP step hides the data form, shows the OTP group, sets the
                            // title and message, and moves focus to the first digit field so
                            // typing can start at once.
                            case -1695895566:
                                if (!name.equals("verifyOtp")) break;

                                View completionLayout = fragment.linearlayoutDataCompletion;

                                if (completionLayout != null) {
                                    completionLayout.setVisibility(View.GONE);
                                } else {
                                    // Each missing view in this case ends in throw null. The step
                                    // change stops at the first view that is not bound, and any
                                    // views already changed stay changed.
                                    W5.j_2.k("linearlayoutDataCompletion");
                                    throw null;
                                }

                                Group otpGroup = fragment.signConfirm;

                                if (otpGroup != null) {
                                    otpGroup.setVisibility(View.VISIBLE);
                                } else {
                                    W5.j_2.k("signConfirm");
                                    throw null;
                                }

                                TextView titleView = fragment.title;

                                if (titleView != null) {
                                    titleView.setText(fragment.p(2132017429));
                                } else {
                                    W5.j_2.k("title");
                                    throw null;
                                }

                                TextView subtitle = fragment.message;

                                if (subtitle != null) {
                                    subtitle.setText(fragment.p(2132017428));
                                } else {
                                    W5.j_2.k("message");
                                    throw null;
                                }

                                View otpField = fragment.editTextNumber1;

                                if (otpField != null) {
                                    otpField.requestFocus();
                                } else {
                                    W5.j_2.k("editTextNumber1");
                                    throw null;
                                }
                                break;

                            // The data step hides the method list, shows the data form, titles it
                            // with the selected method's name, and resets the inputs that belong
                            // to that method.
                            case -671177946:
                                if (!name.equals("dataCompletion")) break;

                                View methodList = fragment.listVerifyMethod;

                                if (methodList != null) {
                                    methodList.setVisibility(View.GONE);
                                } else {
                                    W5.j_2.k("listVerifyMethod");
                                    throw null;
                                }

                                View completionContainer = fragment.linearlayoutDataCompletion;

                                if (completionContainer != null) {
                                    completionContainer.setVisibility(View.VISIBLE);
                                } else {
                                    W5.j_2.k("linearlayoutDataCompletion");
                                    throw null;
                                }

                                TextView completionTitle = fragment.title;

                                if (completionTitle != null) {
                                    // The selected method's name, or null when none is selected,
                                    // is passed as the only format argument of the title string.
                                    VerifyMethod selected = (VerifyMethod) fragment.getVerifyViewModel().selectedMethod.getValue();
                                    Object[] args = new Object[]{selected != null ? selected.getName() : null};

                                    completionTitle.setText(fragment.o().getString(2132017470, args));
                                } else {
                                    W5.j_2.k("title");
                                    throw null;
                                }

                                // Here argument is the fragment's root view. The phone-number
                                // field is cleared every time this step is entered, whichever
                                // method is selected.
                                View rootView = (View) argument;
                                ((TextInputEditText) rootView.findViewById(R.id.editTextPhoneNumber)).setText("");

                                VerifyMethod method = (VerifyMethod) fragment.getVerifyViewModel().selectedMethod.getValue();
                                String methodName = method != null ? method.getName() : null;

                                if (methodName != null) {
                                    // Lowercasing with Locale.ROOT means "SMS" or "WhatsApp" match
                                    // the lowercase labels below no matter what the device
                                    // language is.
                                    methodName = methodName.toLowerCase(Locale.ROOT);
                                    W5.j_2.e("toLowerCase(...)", methodName);
                                } else {
                                    methodName = null;
                                }

                                if (methodName != null) {
                                    // Only "sms", "email" and "whatsapp" are handled. Any other
                                    // method name, or a null one, leaves both the phone and email
                                    // inputs as they were.
                                    switch (methodName.hashCode()) {
                                        // The "sms" and "whatsapp" branches do the same work:
                                        // clear the phone field, use the same message, show the
                                        // phone input and hide the email input.
                                        case 114009:
                                            if (!methodName.equals("sms")) break;

                                            ((TextInputEditText) rootView.findViewById(R.id.editTextPhone)).setText("");

                                            TextView phoneSubtitle = fragment.message;

                                            if (phoneSubtitle != null) {
                                                phoneSubtitle.setText(fragment.p(2132017434));
                                            } else {
                                                W5.j_2.k("message");
                                                throw null;
                                            }

                                            View phoneInput = fragment.editTextPhoneNumber;

                                            if (phoneInput != null) {
                                                phoneInput.setVisibility(View.VISIBLE);
                                            } else {
                                                W5.j_2.k("editTextPhoneNumber");
                                                throw null;
                                            }

                                            View emailInput = fragment.editTextEmail;

                                            if (emailInput != null) {
                                                emailInput.setVisibility(View.GONE);
                                            } else {
                                                W5.j_2.k("editTextEmail");
                                                throw null;
                                            }
                                            break;

                                        // This branch is the reverse of the phone branches: it
                                        // clears the email field, shows the email input and hides
                                        // the phone input.
                                        case 96619420:
                                            if (methodName.equals("email")) {
                                                ((TextInputEditText) rootView.findViewById(R.id.editTextEmail)).setText("");

                                                TextView emailSubtitle = fragment.message;

                                                if (emailSubtitle != null) {
                                                    emailSubtitle.setText(fragment.p(2132017432));
                                                } else {
                                                    W5.j_2.k("message");
                                                    throw null;
                                                }

                                                View phoneField = fragment.editTextPhoneNumber;

                                                if (phoneField != null) {
                                                    phoneField.setVisibility(View.GONE);
                                                } else {
                                                    W5.j_2.k("editTextPhoneNumber");
                                                    throw null;
                                                }

                                                View emailField = fragment.editTextEmail;

                                                if (emailField != null) {
                                                    emailField.setVisibility(View.VISIBLE);
                                                } else {
                                                    W5.j_2.k("editTextEmail");
                                                    throw null;
                                                }
                                            }

                                            break;

                                        case 1934780818:
                                            if (!methodName.equals("whatsapp")) break;

                                            ((TextInputEditText) rootView.findViewById(R.id.editTextPhone)).setText("");

                                            TextView waSubtitle = fragment.message;

                                            if (waSubtitle != null) {
                                                waSubtitle.setText(fragment.p(2132017434));
                                            } else {
                                                W5.j_2.k("message");
                                                throw null;
                                            }

                                            View waPhoneInput = fragment.editTextPhoneNumber;

                                            if (waPhoneInput != null) {
                                                waPhoneInput.setVisibility(View.VISIBLE);
                                            } else {
                                                W5.j_2.k("editTextPhoneNumber");
                                                throw null;
                                            }

                                            View waEmailInput = fragment.editTextEmail;

                                            if (waEmailInput != null) {
                                                waEmailInput.setVisibility(View.GONE);
                                            } else {
                                                W5.j_2.k("editTextEmail");
                                                throw null;
                                            }
                                            break;
                                    }
                                }
                                break;

                            // The default step returns to the method list, hides the OTP group and
                            // the data form, and restores the default title and message.
                            case 1544803905:
                                if (!name.equals("default")) break;

                                View defaultMethodList = fragment.listVerifyMethod;

                                if (defaultMethodList != null) {
                                    defaultMethodList.setVisibility(View.VISIBLE);
                                } else {
                                    W5.j_2.k("listVerifyMethod");
                                    throw null;
                                }

                                Group defaultOtp = fragment.signConfirm;

                                if (defaultOtp != null) {
                                    defaultOtp.setVisibility(View.GONE);
                                } else {
                                    W5.j_2.k("signConfirm");
                                    throw null;
                                }

                                View defaultContainer = fragment.linearlayoutDataCompletion;

                                if (defaultContainer != null) {
                                    defaultContainer.setVisibility(View.GONE);
                                } else {
                                    W5.j_2.k("linearlayoutDataCompletion");
                                    throw null;
                                }

                                TextView defaultTitle = fragment.title;

                                if (defaultTitle != null) {
                                    defaultTitle.setText(fragment.p(2132017474));
                                } else {
                                    W5.j_2.k("title");
                                    throw null;
                                }

                                TextView defaultSubtitle = fragment.message;

                                if (defaultSubtitle != null) {
                                    defaultSubtitle.setText(fragment.p(2132017473));
                                } else {
                                    W5.j_2.k("message");
                                    throw null;
                                }
                                break;
                        }

                        // Runs for every non-null name, known or not. Setting step to null means
                        // an observer attached later receives null instead of replaying the step
                        // just handled.
                        fragment.getVerifyViewModel().step.setValue(null);
                    }

                    return unit;
                }

                // Loads the verification methods into the OptionAdapter. The shimmer is hidden
                // only when at least one method arrived, so an empty list leaves the loader
                // showing.
                case 4: {
                    ArrayList methods = (ArrayList) value;
                    W5.j_2.c(methods);

                    ((OptionAdapter) receiver).replaceItems(methods);

                    if (methods.size() > 0) {
                        View loader = ((SignVerifyMethodFragment) argument).shimmerLayout;

                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                        } else {
                            W5.j_2.k("loader");
                            throw null;
                        }
                    }

                    return unit;
                }

                // Renders a bank transfer receipt into the root view. It sets the toolbar's right
                // button, the status icon and label, the detail rows, the message and an optional
                // print button, each chosen by the detail's status.
                case 5: {
                    View rootView = (View) receiver;
                    TransferBankDetail detail = (TransferBankDetail) value;
                    View toolbar = (CpToolbar) rootView.findViewById(R.id.toolbarPurchase);
                    TransferDetailFragment fragment = (TransferDetailFragment) argument;

                    if (toolbar != null) {
                        // The right button is first given one icon and a ClickDispatcher, before
                        // the detail is examined. It keeps this setup when detail is null or the
                        // status is a waiting one.
                        ImageButton btn = (ImageButton) toolbar.findViewById(R.id.buttonRight);

                        if (btn != null) {
                            btn.setImageResource(2131230966);
                            btn.setVisibility(View.VISIBLE);
                            btn.setOnClickListener(new ClickDispatcher(6, fragment));
                        }
                    }

                    // Print is hidden up front. It is shown again only for a SUCCESS detail when
                    // the application's print add-on is on.
                    View btnPrint = (MaterialButton) rootView.findViewById(R.id.buttonPrint);
                    btnPrint.setVisibility(View.GONE);

                    if (detail != null) {
                        String status = String.valueOf(detail.getStatus());
                        // The JSON comes from the status string. Its getString("status") below
                        // throws JSONException when that key is absent, and the exception leaves
                        // invoke unchanged.
                        JSONObject json = NumberFormatter.parseJson(status);

                        ImageView statusIcon = (ImageView) rootView.findViewById(R.id.imageViewStatus);

                        if (statusIcon != null) {
                            // SUCCESS swaps the right button to another icon and a
                            // TransferClickHandler. PENDING, INQUIRY and HOLDON keep the first
                            // button setup and show a waiting icon. Every other status hides the
                            // button and shows a third icon.
                            if (W5.j_2.a(detail.getStatus(), "SUCCESS")) {
                                View toolbar2 = (CpToolbar) rootView.findViewById(R.id.toolbarPurchase);

                                if (toolbar2 != null) {
                                    ImageButton btn = (ImageButton) toolbar2.findViewById(R.id.buttonRight);

                                    if (btn != null) {
                                        btn.setImageResource(2131230907);
                                        btn.setOnClickListener(new TransferClickHandler(detail, fragment));
                                    }
                                }

                                statusIcon.setImageResource(2131230956);
                            } else {
                                if (!W5.j_2.a(detail.getStatus(), "PENDING") &&
                                    !W5.j_2.a(detail.getStatus(), "INQUIRY") &&
                                    !W5.j_2.a(detail.getStatus(), "HOLDON")) {

                                    View toolbar3 = (CpToolbar) rootView.findViewById(R.id.toolbarPurchase);
                                    if (toolbar3 != null) {
                                        View btn = (ImageButton) toolbar3.findViewById(R.id.buttonRight);
                                        if (btn != null) {
                                            btn.setVisibility(View.GONE);
                                        }
                                    }

                                    statusIcon.setImageResource(2131230957);
                                } else {
                                    statusIcon.setImageResource(2131230959);
                                }
                            }
                        }

                        View statusLabel = (TextView) rootView.findViewById(R.id.textViewStatus);

                        if (statusLabel != null) {
                            ((TextView) statusLabel).setText(json.getString("status"));
                        }

                        // Amounts are parsed as longs, with 0 when missing. For example, nominal
                        // "50000", fee "2500" and total "52500" are each formatted on their own.
                        // The total row shows the detail's total rather than a sum.
                        // getNo_rekening().toString() throws when the account number is null,
                        // while the name row uses String.valueOf and shows "null".
                        Detail[] details = new Detail[]{
                            new Detail("ID Transaksi", "#" + detail.getId(), null, Boolean.TRUE, 4, null),
                            new Detail("Waktu", detail.getCreated_at(), null, Boolean.TRUE, 4, null),
                            new Detail("Metode", "Transfer Bank * " + detail.getProduct_name(), null, Boolean.TRUE, 4, null),
                            new Detail("No. Rekening", detail.getNo_rekening().toString(), null, Boolean.TRUE, 4, null),
                            new Detail("Nama", String.valueOf(detail.getNama_rekening()), null, Boolean.TRUE, 4, null),
                            new Detail("Nominal Transfer", NumberFormatter.format(Long.valueOf(detail.getNominal() != null ? Long.parseLong(detail.getNominal()) : 0), true), null, Boolean.TRUE, 4, null),
                            new Detail("Biaya Admin", NumberFormatter.format(Long.valueOf(detail.getFee_admin() != null ? Long.parseLong(detail.getFee_admin()) : 0), true), null, Boolean.TRUE, 4, null),
                            new Detail("Total Bayar", NumberFormatter.format(Long.valueOf(detail.getTotal() != null ? Long.parseLong(detail.getTotal()) : 0), true), Boolean.TRUE, Boolean.TRUE)
                        };

                        // The eight rows keep the order of the array, so the total row is always
                        // last in the list.
                        OperatorAdapter adapter = new OperatorAdapter(kotlin.collections.CollectionsKt.arrayListOf(details));
                        View recycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewTransaksi);

                        if (recycler != null) {
                            ((RecyclerView) recycler).setAdapter(adapter);
                        }

                        View pesanTitle = (TextView) rootView.findViewById(R.id.textViewPesanTitle);

                        if (pesanTitle != null) {
                            ((TextView) pesanTitle).setText("Pesan");
                        }

                        View pesanValue = (TextView) rootView.findViewById(R.id.textViewPesan);

                        if (pesanValue != null) {
                            ((TextView) pesanValue).setText(detail.getMessage());
                        }

                        // appInfo is required only on the SUCCESS path. Other statuses finish
                        // rendering even when the fragment's application field is unset.
                        if (W5.j_2.a(detail.getStatus(), "SUCCESS")) {
                            Application appInfo = fragment.application;

                            if (appInfo == null) {
                                W5.j_2.k("appInfo");
                                throw null;
                            }

                            if (appInfo.getDataAddon().getMIX_ADDON_PRINT()) {
                                View printBtn = (MaterialButton) rootView.findViewById(R.id.buttonPrint);

                                printBtn.setVisibility(View.VISIBLE);

                                MaterialButton btnLocal = (MaterialButton) printBtn;
                                btnLocal.setOnClickListener(new TransferClickHandler(fragment, detail));
                            }
                        }
                    }

                    return unit;
                }

                // Configures navigation options. The pop animations are set to 0. When the
                // receiver is a graph, the back stack is also popped inclusively to the controller
                // graph's start destination, unless some destination in the receiver's hierarchy
                // equals the current destination's parent.
                case 6: {
                    androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) value;
                    W5.j_2.f("$this$navOptions", builder);

                    // Only pop enter and pop exit are set to 0. The enter and exit animations keep
                    // whatever values the builder had.
                    builder.anim(anim -> {
                    anim.setPopEnter(0);
                    anim.setPopExit(0);
                    return unit;
                    });

                    androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) receiver;

                    // A receiver that is not a NavGraph only gets the animation change and never
                    // gets a popUpTo.
                    if (destination instanceof androidx.navigation.NavGraph) {
                        Iterator iterator = androidx.navigation.NavDestination.Companion.getHierarchy((androidx.navigation.NavDestination) destination).iterator();

                        androidx.navigation.NavDestination ancestor;
                        androidx.navigation.NavDestination currentDestination;

                        // Walk the hierarchy; if no ancestor matches, pop up to the graph's start destination
                        do {
                            // Example: receiver graph G nested in root R gives the hierarchy G, R.
                            // If the current destination's parent is R, the loop stops at R with
                            // no popUpTo. If the parent is another graph H, both comparisons miss
                            // and popUpTo runs.
                            boolean hasNext = iterator.hasNext();
                            androidx.navigation.NavController controller = (androidx.navigation.NavController) argument;

                            if (!hasNext) {
                                androidx.navigation.NavGraph graph = controller.getGraph();

                                // An unset graph shows up as IllegalStateException with the
                                // message below, instead of a NullPointerException in
                                // findStartDestination.
                                if (graph == null) {
                                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                                }

                                // Inclusive means the start destination is removed along with
                                // everything above it.
                                builder.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(graph).getId(), popUpTo -> {
                                popUpTo.setInclusive(true);
                                return unit;
                                });
                                return unit;
                            }

                            ancestor = (androidx.navigation.NavDestination) iterator.next();
                            currentDestination = controller.getCurrentDestination();
                        } while (!W5.j_2.a(ancestor, currentDestination != null ? currentDestination.getParent() : null));
                    }

                    return unit;
                }

                // Maps a back-stack entry through a Navigator. The entry is returned as it is when
                // navigate lands on the same destination. A new entry is built from the navigator
                // state when navigate lands elsewhere, and null is returned when navigate returns
                // null or the destination is missing.
                case 7: {
                    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) value;
                    W5.j_2.f("backStackEntry", entry);

                    Object destination = entry.getDestination();
                    // An entry whose destination is not a androidx.navigation.NavDestination yields null.
                    if (!(destination instanceof androidx.navigation.NavDestination)) {
                        destination = null;
                    }

                    androidx.navigation.NavDestination destDetail = (androidx.navigation.NavDestination) destination;

                    if (destDetail != null) {
                        Bundle args = entry.getArguments();
                        androidx.navigation.NavOptions options = (androidx.navigation.NavOptions) argument;
                        Navigator navigator = (Navigator) receiver;

                        // The extras argument is passed as null, and options are the NavOptions
                        // captured as this instance's argument.
                        androidx.navigation.NavDestination navDestination = navigator.navigate(destDetail, args, options, null);
                        if (navDestination != null) {
                            // Reuse is decided by equals. A different destination first gets its
                            // default arguments merged into the entry's arguments, and only then
                            // is a new entry built for it.
                            if (navDestination.equals(destDetail)) {
                                return entry;
                            }

                            // The reflective lookup runs every time this branch builds a new
                            // entry, and any failure leaves invoke unchanged.
                            androidx.navigation.NavigatorState state = navigatorState(navigator);
                            Bundle navArgs = navDestination.addInDefaultArgs(entry.getArguments());

                            return state.createBackStackEntry(navDestination, navArgs);
                        }
                        return null;
                    }

                    return null;
                }

                // Forwards value into the MediatorLiveData only when it changed by equals, or when
                // the holder's H field is true; H is cleared here. Example: a current value "a"
                // with incoming "a" and H false sets nothing, incoming "b" sets "b", and incoming
                // null over a non-null current also sets it.
                case 8: {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) receiver;
                    Object current = liveData.getValue();

                    W5.m_2 flag = (W5.m_2) argument;

                    // The null checks let a change from null to a value, or from a value to null,
                    // count as a change without calling equals on null.
                    if (flag.H || (current == null && value != null) || (current != null && !current.equals(value))) {
                        flag.H = false;
                        liveData.setValue(value);
                    }

                    return unit;
                }

                // Reacts to the login result on the onboarding screen. It stores the token on
                // success, stops observing loggedIn, adds routing extras when no redirect target
                // is set, and then starts mainIntent with the account JSON and the login result.
                case 9: {
                    Boolean login = (Boolean) value;

                    // A null login is ignored entirely: no observers are removed and no activity
                    // starts.
                    if (login != null) {
                        boolean loggedIn = login;
                        OnboardActivity activity = (OnboardActivity) receiver;

                        if (loggedIn) {
                            // commit writes before it returns, so the token is saved before
                            // startActivity is called further down.
                            SharedPreferences.Editor editor = activity.getSharedPreferences("account", 0).edit();

                            editor.putString("token", activity.getViewModel().accessToken);
                            editor.commit();
                        }


                        // Removing this activity's observers from loggedIn means a later change of
                        // that value does not start the main activity a second time.
                        activity.getViewModel().loggedIn.removeObservers(activity);

                        String redirectTarget = activity.getViewModel().redirectTarget;

                        // The nav, tab and id extras are added only when the redirect target is
                        // empty and the Bundle's id is nonzero. For example, a Bundle with nav 1,
                        // tab 2 and id 0 adds nothing.
                        if (redirectTarget == null || redirectTarget.length() == 0) {
                            BaseBundle args = (Bundle) argument;
                            // nav and tab are boxed and would be null with a null Bundle. In that
                            // case id stays 0, so they are never put as extras.
                            Integer nav = args != null ? Integer.valueOf(args.getInt("nav", 0)) : null;
                            Integer tab = args != null ? Integer.valueOf(args.getInt("tab", 0)) : null;

                            if (args != null) id = args.getInt("id", 0);

                            if (id != 0) {
                                Intent mainIntent = activity.mainIntent;

                                if (mainIntent == null) {
                                    W5.j_2.k("mainIntent");
                                    throw null;
                                }

                                mainIntent.putExtra("nav", nav);
                                mainIntent.putExtra("tab", tab);
                                mainIntent.putExtra("id", id);
                            }
                        }

                        // mainIntent is checked again because it is needed even when the routing
                        // block above was skipped.
                        Intent mainIntent = activity.mainIntent;

                        if (mainIntent == null) {
                            W5.j_2.k("mainIntent");
                            throw null;
                        }

                        mainIntent.putExtra("userInfoString", activity.getViewModel().accountJson);
                        mainIntent.putExtra("login", login.booleanValue());
                        // The three addFlags calls OR their bits into the intent, so their order
                        // does not change the result.
                        mainIntent.addFlags(67108864);
                        mainIntent.addFlags(65536);
                        mainIntent.addFlags(268468224);

                        Intent startIntent = activity.mainIntent;
                        if (startIntent == null) {
                            W5.j_2.k("mainIntent");
                            throw null;
                        }

                        activity.startActivity(startIntent);
                    }

                    return unit;
                }

                // Whatever value arrives, calls removeCallbacks for the captured Runnable on the
                // receiver's M field.
                case 10: {
                    Throwable cause = (Throwable) value;
                    ((g6.c_2) receiver).M.removeCallbacks((Runnable) argument);
                    return unit;
                }

                // Passes a tapped product, together with its group, to the handler stored in the
                // adapter's data field. The group is fixed when this instance is built, while the
                // product comes from each tap.
                case 11: {
                    HomeProduct product = (HomeProduct) value;
                    W5.j_2.f("it", product);

                    ((MenuActionHandler) ((MultiTypeAdapter) receiver).data).invoke((HomeProductGroup) argument, product);
                    return unit;
                }

                // Answer from the delete-account confirmation. The dialog closes on either answer.
                // A true answer shows the loading sheet and starts the delete request with the
                // captured input field, but only when the sheet exists and is not already added.
                case 12: {
                    boolean flag = ((Boolean) value).booleanValue();
                    AccountDeleteFragment fragment = (AccountDeleteFragment) receiver;

                    androidx.appcompat.app.AppCompatDialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (flag) {
                        androidx.fragment.app.Fragment hostState = fragment.sessionHelper;

                        // If the sheet is already showing, another true answer starts no second
                        // request. Unlike case 0, no preferences are cleared here.
                        if (hostState != null && !hostState.isAdded()) {
                            LoadingSheet loadingSheet = fragment.sessionHelper;
                            if (loadingSheet != null) {
                                loadingSheet.c0();
                            }

                            androidx.fragment.app.DialogFragment sheet = fragment.sessionHelper;
                            if (sheet != null) {
                                sheet.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                            }

                            TextInputEditText input = (TextInputEditText) argument;
                            // The lambda ignores its scope and passes the fragment, the captured
                            // input and the continuation to deleteAccountRequest.
                            f6.z_2.h(Q_2.g(fragment), null, (kotlin.jvm.functions.Function2) (scope, completion) -> DeleteAccountRequestKt.deleteAccountRequest(fragment, input, (kotlin.coroutines.Continuation) completion), 3);
                        }
                    }

                    return unit;
                }

                // Same flow as case 12 for changing the outlet. The captured outlet string goes
                // into an OutletRequest, built with a null third argument.
                case 13: {
                    boolean flag = ((Boolean) value).booleanValue();
                    AccountOutletFragment fragment = (AccountOutletFragment) receiver;

                    androidx.appcompat.app.AppCompatDialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (flag) {
                        androidx.fragment.app.Fragment hostState = fragment.sessionHelper;

                        if (hostState != null && !hostState.isAdded()) {
                            LoadingSheet loadingSheet = fragment.sessionHelper;
                            if (loadingSheet != null) {
                                loadingSheet.c0();
                            }

                            androidx.fragment.app.DialogFragment sheet = fragment.sessionHelper;
                            if (sheet != null) {
                                sheet.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                            }

                            String outletInput = (String) argument;
                            f6.z_2.h(Q_2.g(fragment), null, new OutletRequest(fragment, outletInput, null), 3);
                        }
                    }

                    return unit;
                }

                // Same flow as case 12 for the PIN. The captured PIN string goes into a
                // PinRequest, and again the request starts only when the sheet is not yet added.
                case 14: {
                    boolean flag = ((Boolean) value).booleanValue();
                    AccountPinFragment fragment = (AccountPinFragment) receiver;

                    androidx.appcompat.app.AppCompatDialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (flag) {
                        androidx.fragment.app.Fragment hostState = fragment.sessionHelper;

                        if (hostState != null && !hostState.isAdded()) {
                            LoadingSheet loadingSheet = fragment.sessionHelper;
                            if (loadingSheet != null) {
                                loadingSheet.c0();
                            }

                            androidx.fragment.app.DialogFragment sheet = fragment.sessionHelper;
                            if (sheet != null) {
                                sheet.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                            }

                            String pin = (String) argument;
                            f6.z_2.h(Q_2.g(fragment), null, new PinRequest(fragment, pin, null), 3);
                        }
                    }

                    return unit;
                }

                // Same as case 4 for the account verification screen. The method list replaces the
                // adapter's items, and the loader is hidden only when the list is nonempty.
                case 15: {
                    ArrayList methods = (ArrayList) value;
                    W5.j_2.c(methods);

                    ((OptionAdapter) receiver).replaceItems(methods);

                    if (methods.size() > 0) {
                        View loader = ((AccountVerifyMethodFragment) argument).loader;

                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                        } else {
                            W5.j_2.k("loader");
                            throw null;
                        }
                    }

                    return unit;
                }

                // Starts verification with the chosen method. It sets the waiting title and
                // message, shows the loader, posts an empty result list, and then starts the
                // request with the root view and the method.
                case 16: {
                    VerifyMethod sender = (VerifyMethod) value;
                    W5.j_2.f("sender", sender);

                    AccountVerifyMethodFragment fragment = (AccountVerifyMethodFragment) receiver;

                    TextView titleText = fragment.titleTextView;

                    if (titleText != null) {
                        titleText.setText(fragment.p(2132017449));
                    } else {
                        W5.j_2.k("titleTextView");
                        throw null;
                    }

                    TextView messageText = fragment.messageTextView;

                    if (messageText != null) {
                        messageText.setText(fragment.p(2132017450));
                    } else {
                        W5.j_2.k("messageTextView");
                        throw null;
                    }

                    View loader = fragment.loader;

                    if (loader != null) {
                        loader.setVisibility(View.VISIBLE);
                    } else {
                        W5.j_2.k("loader");
                        throw null;
                    }

                    VerifyViewModel viewModel = fragment.getVerifyViewModel();
                    ArrayList emptyList = new ArrayList();

                    // postValue queues the empty list for the main thread instead of setting it at
                    // once. Observers receive it after this call returns.
                    viewModel.resultLiveData.postValue(emptyList);

                    View rootView = (View) argument;

                    // The request lambda captures the fragment, the root view and the chosen
                    // method. Only the continuation comes from its parameters.
                    f6.z_2.h(Q_2.g(fragment), null, (kotlin.jvm.functions.Function2) (scope, completion) -> VerifyMethodRequestKt.verifyMethodRequest(fragment, rootView, sender, (kotlin.coroutines.Continuation) completion), 3);
                    return unit;
                }

                // Opens the withdraw confirmation for a downline. It builds three detail rows,
                // sets up the sheet's layout, PIN input and buttons, and then shows the sheet, but
                // only when the sheet exists and is not already added.
                case 17: {
                    String nominalStr = (String) value;
                    W5.j_2.f("nominal", nominalStr);

                    // The nominal must be a whole number string. "25000" becomes 25000 and is
                    // formatted for the third row, while the raw string goes to the confirm
                    // listener.
                    long nominal = Long.parseLong(nominalStr);

                    String formatted = NumberFormatter.format(nominal, true);
                    DownlineWithdrawFragment fragment = (DownlineWithdrawFragment) receiver;

                    androidx.fragment.app.Fragment hostState = fragment.withdrawSheet;

                    if (hostState != null && !hostState.isAdded()) {
                        // The phone and name come from the captured Account, and the formatted
                        // amount fills the last row.
                        Detail[] details = new Detail[]{
                            new Detail("No. Penerima", ((Account) argument).getPhone(), null, null, 12, null),
                            new Detail("Nama Penerima", ((Account) argument).getName(), null, null, 12, null),
                            new Detail("Nominal Penarikan", formatted, null, null, 12, null)
                        };

                        ArrayList detailsList = kotlin.collections.CollectionsKt.arrayListOf(details);
                        PurchaseSheet sheet = fragment.withdrawSheet;

                        if (sheet != null) {
                            // setContentView replaces the dialog's layout each time the sheet is
                            // prepared. The views looked up below come from that fresh layout.
                            sheet.dialog.setContentView(2131558486);

                            RecyclerView recycler = (RecyclerView) sheet.dialog.findViewById(R.id.recyclerViewTransaksi);
                            if (recycler != null) {
                                recycler.setAdapter(new OperatorAdapter(detailsList));
                            }

                            MaterialButton buttonPositive = (MaterialButton) sheet.dialog.findViewById(R.id.buttonYes);
                            MaterialButton buttonNegative = (MaterialButton) sheet.dialog.findViewById(R.id.buttonNo);

                            View inputView = (CpInputEditText) sheet.dialog.findViewById(R.id.cpinputPin);
                            if (inputView != null) {
                                inputView.setVisibility(View.VISIBLE);
                            }

                            TextView title = (TextView) sheet.dialog.findViewById(R.id.textViewTitle);
                            if (title != null) {
                                title.setText("Konfirmasi");
                            }

                            TextInputEditText input = (TextInputEditText) sheet.dialog.findViewById(R.id.editTextPin);

                            if (buttonPositive != null) {
                                buttonPositive.setText("Tarik Sekarang");
                            }

                            if (buttonNegative != null) {
                                buttonNegative.setText("Batal");
                            }

                            if (buttonPositive != null) {
                                // The confirm listener receives the sheet, the raw nominal string,
                                // the PIN field and the button itself. The input may be null if
                                // the layout has no PIN field.
                                buttonPositive.setOnClickListener(new MultiClickListener(sheet, nominalStr, input, buttonPositive));
                            }

                            if (buttonNegative != null) {
                                buttonNegative.setOnClickListener(new CloseClickListener(buttonNegative, sheet, 0));
                            }

                            // The cancel button gets its text and listener and is then hidden, so
                            // only the confirm button is visible.
                            if (buttonNegative != null) {
                                buttonNegative.setVisibility(View.GONE);
                            }
                        }

                        androidx.fragment.app.DialogFragment transferSheet = fragment.withdrawSheet;

                        if (transferSheet != null) {
                            // The transaction tag is fixed, and the isAdded guard above keeps a
                            // second show with this tag from happening while the sheet is up.
                            transferSheet.show(fragment.Q().getSupportFragmentManager(), "sheet_transfer_confirmation");
                        }
                    }

                    return unit;
                }

                // Any index outside 0 to 17 lands here. The value is the tapped position, and the
                // matching history item is serialized to JSON and sent to DepositActivity together
                // with the view model's token.
                default: {
                    int position = ((Number) value).intValue();
                    ArrayList history = (ArrayList) ((DepositHistoryViewModel) receiver).historyList.getValue();

                    // A position outside the list throws IndexOutOfBoundsException. A null history
                    // sends Gson's JSON for null.
                    DataHistoryDeposit item = history != null ? (DataHistoryDeposit) history.get(position) : null;
                    DepositHistoryFragment fragment = (DepositHistoryFragment) argument;

                    // The intent is started only when l() returns non-null. Otherwise the tap
                    // builds the intent and does nothing with it.
                    Intent intent = new Intent(fragment.l(), DepositActivity.class);

                    intent.putExtra("page", 2131361881);
                    intent.putExtra("customer", new Gson().toJson(item));
                    intent.putExtra("token", fragment.getViewModel().token);
                    intent.addFlags(268435456);

                    Context context = fragment.l();
                    if (context != null) {
                        context.startActivity(intent);
                    }

                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked or unchecked, the original Throwable leaves invoke as it is, so callers see
            // its own type and stack trace rather than a wrapper.
            throw rethrowUndeclared(thrown);
        }
    }

    /**
     * Case 7 needs the navigator's state, which the navigation library keeps protected on the
     * navigator, so it is read through the navigator's own getter.
     */
    private static androidx.navigation.NavigatorState navigatorState(Navigator navigator) throws ReflectiveOperationException {
        // getDeclaredMethod on Navigator.class finds the getter declared there even when navigator
        // is a subclass. A missing method raises NoSuchMethodException, which invoke's catch
        // rethrows unchanged.
        java.lang.reflect.Method getter = Navigator.class.getDeclaredMethod("getState");
        getter.setAccessible(true);
        return (androidx.navigation.NavigatorState) getter.invoke(navigator);
    }

    /**
     * The cast to T is erased at runtime, so the same Throwable is thrown while the compiler
     * treats it as unchecked. The RuntimeException return type is never produced; it only lets
     * callers write throw before the call so the compiler sees the statement end there.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
