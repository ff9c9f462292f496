/*
 * Packs sixteen small UI reactions into one Kotlin one-argument function. Each instance keeps a
 * kind and up to three captured objects. invoke casts both the argument and those objects to the
 * types its branch expects, updates views, view models or navigation state, and returns Unit.
 * Seven branches take a loading Boolean and toggle a placeholder or selector against an
 * empty-state view, judged by the size of a view-model list. The others open a purchase for a
 * chosen voucher type, gather and confirm a PIN typed across six fields, start sending a chosen
 * verification method, attach a navigation view observer, or fill a product selector or an info
 * sheet list.
 */
package app.ui.callback;

import app.auth.listeners.ActionClickListener;
import app.auth.listeners.SendVerifyMethodJob;
import app.auth.listeners.VerifyViewModel;
import app.dialog.InfoSheet;
import app.dialog.SimpleSheet;
import app.downline.DownlineCounterFragment;
import app.downline.DownlineListFragment;
import app.downline.DownlineViewModel;
import app.downline.ReferralFragment;
import app.list.MultiTypeAdapter;
import app.purchase.PurchaseViewModel;
import sheet.LoadingSheet;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Several small one-argument callbacks share this class; kind selects which body runs.
public final class CallbackLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Values 0 to 14 each have their own case. Any other value runs the last branch, which handles
     * the downline list.
     */
    public final int kind;
    /**
     * The type and meaning of first, second and third depend on kind, and each branch casts them.
     * An instance built with objects of the wrong types therefore fails with ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;


    public CallbackLambda(Object first, Object second, Object third, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single invoke argument.
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this Unit singleton, as Kotlin expects from a function whose result
        // is Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String type = (String) obj;
                // Only the exact, case-sensitive text "Inject Voucher Satuan" selects the
                // single-voucher purchase. Any other string goes to the sequential one; for
                // example, "inject voucher satuan" in lower case takes the else branch. A null
                // argument throws NullPointerException at equals.
                if (type.equals("Inject Voucher Satuan")) {
                    ((HomeFragment) this.first).openPurchase((HomeProductGroup) this.second, (HomeProduct) this.third, "Inject Voucher Satuan");
                    // The purchase is opened before the deposit sheet is dismissed. The sheet
                    // field may be null, and then only the purchase opens.
                    DialogFragment homeSheet = ((HomeFragment) this.first).depositSheet;
                    if (homeSheet != null) {
                        homeSheet.dismiss();
                    }
                } else {
                    ((HomeFragment) this.first).openPurchase((HomeProductGroup) this.second, (HomeProduct) this.third, "Inject Voucher Berurutan");
                    DialogFragment homeSheet2 = ((HomeFragment) this.first).depositSheet;
                    if (homeSheet2 != null) {
                        homeSheet2.dismiss();
                    }
                }
                return unit;
            case 1:
                // obj is the loading flag; a null value throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((ShimmerFrameLayout) this.first).setVisibility(8);
                CardView cardView = (CardView) this.second;
                // While loading, the card is hidden and the shimmer shown (8 is View.GONE, 0 is
                // View.VISIBLE). The shimmer was hidden just above, so once loading ends it stays
                // hidden.
                if (booleanValue) {
                    cardView.setVisibility(8);
                    ((ShimmerFrameLayout) this.first).setVisibility(0);
                } else {
                    // After loading, the card shows only when the view model's dataList is null or
                    // empty, since a null list counts as size 0. Example: a list of three items
                    // keeps the card hidden; an empty list shows it.
                    ArrayList arrayList = (ArrayList) ((InformationFragment) this.third).getViewModel().dataList.getValue();
                    if ((arrayList != null ? arrayList.size() : 0) > 0) {
                        cardView.setVisibility(8);
                    } else {
                        cardView.setVisibility(0);
                    }
                }
                return unit;
            case 2:
                String type2 = (String) obj;
                // Mirrors case 0 for the web-view home fragment, dismissing its bottomSheet
                // instead of depositSheet.
                if (type2.equals("Inject Voucher Satuan")) {
                    ((WebViewHomeFragment) this.first).openPurchase((HomeProductGroup) this.second, (HomeProduct) this.third, "Inject Voucher Satuan");
                    DialogFragment webSheet = ((WebViewHomeFragment) this.first).bottomSheet;
                    if (webSheet != null) {
                        webSheet.dismiss();
                    }
                } else {
                    ((WebViewHomeFragment) this.first).openPurchase((HomeProductGroup) this.second, (HomeProduct) this.third, "Inject Voucher Berurutan");
                    DialogFragment webSheet2 = ((WebViewHomeFragment) this.first).bottomSheet;
                    if (webSheet2 != null) {
                        webSheet2.dismiss();
                    }
                }
                return unit;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((CardView) this.first).setVisibility(8);
                // The card is hidden on every call, and the selector may be null, so each use of
                // it is guarded.
                CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) this.second;
                // While loading, only the selector is shown. After loading, a null or empty
                // pascabayarProducts list shows the card and hides the selector. A non-empty list
                // leaves the selector's visibility as it was.
                if (booleanValue2) {
                    if (cpPascabayarSelector != null) {
                        cpPascabayarSelector.setVisibility(0);
                    }
                } else {
                    Collection collection = (Collection) ((PurchasePascabayarFragment) this.third).getViewModel().pascabayarProducts.getValue();
                    if (collection == null || collection.isEmpty()) {
                        ((CardView) this.first).setVisibility(0);
                        if (cpPascabayarSelector != null) {
                            cpPascabayarSelector.setVisibility(8);
                        }
                    }
                }
                return unit;
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // Same scheme as case 3 for prabayarProducts, except that the placeholder here is
                // a RelativeLayout that may itself be null and is guarded at each use.
                RelativeLayout relativeLayout = (RelativeLayout) this.first;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) this.second;
                if (booleanValue3) {
                    if (cpPrabayarSelector != null) {
                        cpPrabayarSelector.setVisibility(0);
                    }
                } else {
                    Collection collection2 = (Collection) ((PurchasePrabayarFragment) this.third).getViewModel().prabayarProducts.getValue();
                    // Example: three prabayar products leave both views untouched; an empty or
                    // null list shows the layout and hides the selector.
                    if (collection2 == null || collection2.isEmpty()) {
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(0);
                        }
                        if (cpPrabayarSelector != null) {
                            cpPrabayarSelector.setVisibility(8);
                        }
                    }
                }
                return unit;
            case 5:
                ((Boolean) obj).getClass();
                // The Boolean argument is checked but not read: getClass throws
                // NullPointerException when it is null, and the cast fails for a non-Boolean. The
                // PIN itself is read from the fragment's six digit fields.
                SignPinFragment signPinFragment = (SignPinFragment) this.first;
                // Each digit field is a late-initialised property. Reading one before the fragment
                // set it throws UninitializedPropertyAccessException, and the throw null after
                // that call is never reached because the call always throws.
                EditText editText = signPinFragment.editTextNumber1;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                Editable text = editText.getText();
                EditText editText2 = signPinFragment.editTextNumber2;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                Editable text2 = editText2.getText();
                EditText editText3 = signPinFragment.editTextNumber3;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                Editable text3 = editText3.getText();
                EditText editText4 = signPinFragment.editTextNumber4;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                Editable text4 = editText4.getText();
                EditText editText5 = signPinFragment.editTextNumber5;
                if (editText5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                Editable text5 = editText5.getText();
                EditText editText6 = signPinFragment.editTextNumber6;
                if (editText6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                // Concatenating onto "" turns each Editable into its text, joining the fields in
                // order. Example: fields holding 1, 2, 3, 4, 5 and 6 give "123456"; an empty field
                // just makes the string shorter.
                String pin = "" + text + text2 + text3 + text4 + text5 + editText6.getText();
                // This is the first entry of a confirm flow. It applies when mode is "confirm" and
                // no firstPin is stored yet, or whenever mode is "reset-confirm". The PIN is kept
                // as firstPin, both labels get new strings, and "reset-confirm" becomes "reset" so
                // the next entry is compared. Example: mode "confirm", firstPin null and input
                // "123456" store the PIN; a next input of "123456" is submitted, while "654321"
                // shows the mismatch sheet.
                if ((signPinFragment.getSignPinViewModel().firstPin == null && Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "confirm")) || Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "reset-confirm")) {
                    signPinFragment.getSignPinViewModel().firstPin = pin;
                    String title = signPinFragment.getString(2132017441);
                    ((TextView) this.second).setText(title);
                    String hint = signPinFragment.getString(2132017440);
                    ((TextView) this.third).setText(hint);
                    if (Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "reset-confirm")) {
                        signPinFragment.getSignPinViewModel().mode = "reset";
                    }
                } else if (Intrinsics.areEqual(signPinFragment.getSignPinViewModel().firstPin, pin)) {
                    SignPinFragment.submitPin(signPinFragment, pin);
                } else {
                    Fragment loadingFragment = signPinFragment.loadingDialog;
                    // On a mismatch in "confirm" or "reset" mode, the error message is set on the
                    // loading sheet and the sheet is shown. This happens only when the sheet
                    // exists and is not already added, so a repeated mismatch cannot add it twice.
                    if (loadingFragment != null && !loadingFragment.isAdded() && (Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "confirm") || Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "reset"))) {
                        SimpleSheet simpleSheet = signPinFragment.loadingDialog;
                        if (simpleSheet != null) {
                            LoadingSheet.setMessage(simpleSheet, "Gagal", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", "error");
                        }
                        DialogFragment loadingSheet = signPinFragment.loadingDialog;
                        if (loadingSheet != null) {
                            loadingSheet.show(signPinFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                    } else if (Intrinsics.areEqual(signPinFragment.getSignPinViewModel().mode, "sign")) {
                        SignPinFragment.submitPin(signPinFragment, pin);
                    }
                }
                // Whatever branch ran, even after submitPin, all six fields are cleared and focus
                // returns to the first field for the next entry.
                TextView textView = signPinFragment.editTextNumber1;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                textView.setText("");
                TextView textView2 = signPinFragment.editTextNumber2;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                textView2.setText("");
                TextView textView3 = signPinFragment.editTextNumber3;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                textView3.setText("");
                TextView textView4 = signPinFragment.editTextNumber4;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                textView4.setText("");
                TextView textView5 = signPinFragment.editTextNumber5;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                textView5.setText("");
                TextView textView6 = signPinFragment.editTextNumber6;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                textView6.setText("");
                EditText editText7 = signPinFragment.editTextNumber1;
                if (editText7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                editText7.requestFocus();
                return unit;
            case 6:
                // obj is the verification method the user picked; the captured second and third
                // objects are the view and string passed on below.
                VerifyMethod verifyMethod = (VerifyMethod) obj;
                SignVerifyMethodFragment signVerifyMethodFragment = (SignVerifyMethodFragment) this.first;
                // The UninitializedPropertyAccessException messages here name title, message and
                // loader rather than the field names, so a stack trace shows those words.
                TextView textView7 = signVerifyMethodFragment.titleText;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                textView7.setText(signVerifyMethodFragment.getString(2132017449));
                TextView textView8 = signVerifyMethodFragment.subtitleText;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                textView8.setText(signVerifyMethodFragment.getString(2132017450));
                View view = signVerifyMethodFragment.shimmerLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loader");
                    throw null;
                }
                view.setVisibility(0);
                VerifyViewModel viewModel = signVerifyMethodFragment.getViewModel();
                ArrayList emptyList = new ArrayList();
                // An empty list is posted to resultLiveData before the job is handed over.
                // postValue delivers it on the main thread later, not at once, so observers may
                // still see the old list briefly.
                viewModel.resultLiveData.postValue(emptyList);
                // The labels, the visible shimmer and the empty result list are all set up before
                // this call. SendVerifyMethodJob then receives the fragment, the captured view and
                // string, and the picked method.
                f6.z_2.h(Q_2.g(signVerifyMethodFragment), null, new SendVerifyMethodJob(signVerifyMethodFragment, (View) this.second, (String) this.third, verifyMethod, null), 3);
                return unit;
            case 7:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                // While loading, the empty-state view hides and the shimmer shows. Afterwards the
                // shimmer hides and the list size decides the empty-state view.
                if (booleanValue4) {
                    ((View) this.first).setVisibility(8);
                    ((ShimmerFrameLayout) this.second).setVisibility(0);
                } else {
                    ((ShimmerFrameLayout) this.second).setVisibility(8);
                    TransferHistoryFragment transferHistoryFragment = (TransferHistoryFragment) this.third;
                    // A transferType of "app" counts appTransferList, and any other value, null
                    // included, counts transferList; a null list counts as 0. Example: five
                    // transfers in the selected list give size 5, so the empty-state view stays
                    // hidden.
                    int size = Intrinsics.areEqual(transferHistoryFragment.transferType, "app") ? (transferHistoryFragment.getViewModel().appTransferList.getValue() != null ? ((ArrayList) transferHistoryFragment.getViewModel().appTransferList.getValue()).size() : 0) : (transferHistoryFragment.getViewModel().transferList.getValue() != null ? ((ArrayList) transferHistoryFragment.getViewModel().transferList.getValue()).size() : 0);
                    if (size > 0) {
                        ((View) this.first).setVisibility(8);
                    } else {
                        ((View) this.first).setVisibility(0);
                    }
                }
                return unit;
            case 8:
                // obj is the fragment's new view lifecycle owner, which may be null; the null
                // check below handles that case.
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) obj;
                // first is the fragment navigator, second is the fragment whose view changed, and
                // third is that fragment's back stack entry.
                androidx.navigation.fragment.FragmentNavigator navigator = (androidx.navigation.fragment.FragmentNavigator) this.first;
                List pendingOps = navigator.getPendingOps$navigation_fragment_release();
                Fragment targetFragment = (Fragment) this.second;
                boolean pending = false;
                // Scans the navigator's pending operations for a pair whose first element equals
                // the fragment's tag. An empty list skips the loop and leaves pending false.
                if (!(pendingOps instanceof Collection) || !pendingOps.isEmpty()) {
                    Iterator iterator = pendingOps.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((kotlin.Pair) iterator.next()).getFirst(), targetFragment.getTag())) {
                            pending = true;
                            break;
                        }
                    }
                }
                // The observer is attached only when a view owner exists, no pending operation
                // names this fragment, and the view lifecycle is at least CREATED. Because
                // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, a
                // destroyed or merely initialized view gets no observer.
                if (owner != null && !pending) {
                    androidx.lifecycle.LifecycleOwner lifecycleOwner = targetFragment.getViewLifecycleOwner();
                    Lifecycle registry = lifecycleOwner.getLifecycle();
                    if (registry.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The navigator's own observer factory is applied to the back stack entry,
                        // and the observer it returns is registered on the view lifecycle.
                        registry.addObserver((LifecycleObserver) fragmentViewObserver(navigator).invoke((androidx.navigation.NavBackStackEntry) this.third));
                    }
                }
                return unit;
            case 9:
                // obj is the product list for the prabayar selector held in first.
                List list2 = (List) obj;
                // An empty list removes the click listener and hides the selector only when the
                // purchase view model exists and its errorMessage holds exactly Boolean.FALSE. A
                // null view model, null LiveData, TRUE or unset value falls through; the next
                // block then skips an empty list, so nothing changes.
                if (list2.isEmpty()) {
                    PurchaseViewModel purchaseViewModel = ((CpPrabayarSelector) this.first).getPurchaseViewModel();
                    boolean hideSelector = false;
                    if (purchaseViewModel != null) {
                        LiveData errorMessage = purchaseViewModel.errorMessage;
                        if (errorMessage != null && Intrinsics.areEqual(errorMessage.getValue(), Boolean.FALSE)) {
                            hideSelector = true;
                        }
                    }
                    if (hideSelector) {
                        ((CpPrabayarSelector) this.first).setOnClickListener(null);
                        ((CpPrabayarSelector) this.first).setVisibility(8);
                        return unit;
                    }
                }
                // A non-empty list reveals two child views and hides a shimmer, each found by
                // resource id on the selector and skipped when absent. It then installs an
                // ActionClickListener built from the selector, second and the fragment.
                if (!list2.isEmpty()) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((CpPrabayarSelector) this.first).findViewById(2131362357);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(0);
                    }
                    ImageView imageView = (ImageView) ((CpPrabayarSelector) this.first).findViewById(2131362325);
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((CpPrabayarSelector) this.first).findViewById(2131362654);
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(8);
                    }
                    ((CpPrabayarSelector) this.first).setOnClickListener(new ActionClickListener((CpPrabayarSelector) this.first, (W5.m_2) this.second, (PurchasePrabayarFragment) this.third));
                }
                return unit;
            case 10:
                List list3 = (List) obj;
                // imageInfo is filled only while it is empty, so the first non-empty list
                // delivered seeds it and later lists leave it unchanged. An empty delivery leaves
                // it empty for the next one.
                if (((ArrayList) ((InfoSheet) this.first).imageInfo).isEmpty()) {
                    ((ArrayList) ((InfoSheet) this.first).imageInfo).addAll(list3);
                }
                // The text input layout is hidden first and shown again only for lists longer than
                // 20, while the Lottie view hides for any non-empty list. Example: 25 items show
                // the input, exactly 20 keep it hidden, and 0 leave the animation as it was.
                TextInputLayout textInputLayout = (TextInputLayout) this.second;
                if (textInputLayout != null) {
                    textInputLayout.setVisibility(8);
                }
                if (!list3.isEmpty()) {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) this.third;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(8);
                    }
                    if (list3.size() > 20 && textInputLayout != null) {
                        textInputLayout.setVisibility(0);
                    }
                }
                // The adapter always receives the whole delivered list, even an empty one, while
                // imageInfo keeps whatever it was first seeded with.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) ((InfoSheet) this.first).cardViewInfo;
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.replaceItems(list3);
                }
                return unit;
            case 11:
                // Same steps as case 10; only the emptiness and size checks are guarded against a
                // null list.
                List list4 = (List) obj;
                if (((ArrayList) ((InfoSheet) this.first).imageInfo).isEmpty()) {
                    ((ArrayList) ((InfoSheet) this.first).imageInfo).addAll(list4);
                }
                TextInputLayout textInputLayout2 = (TextInputLayout) this.second;
                if (textInputLayout2 != null) {
                    textInputLayout2.setVisibility(8);
                }
                if (list4 != null && !list4.isEmpty()) {
                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.third;
                    if (lottieAnimationView2 != null) {
                        lottieAnimationView2.setVisibility(8);
                    }
                    if (list4.size() > 20 && textInputLayout2 != null) {
                        textInputLayout2.setVisibility(0);
                    }
                }
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) ((InfoSheet) this.first).cardViewInfo;
                if (multiTypeAdapter2 != null) {
                    multiTypeAdapter2.replaceItems(list4);
                }
                return unit;
            case 12:
                ((Boolean) obj).getClass();
                // Gathers the PIN the same way as case 5, but from AccountPinSetFragment's
                // pinDigit fields. The exception messages still name the editTextNumber fields.
                AccountPinSetFragment accountPinSetFragment = (AccountPinSetFragment) this.first;
                EditText editText8 = accountPinSetFragment.pinDigit1;
                if (editText8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                Editable text8 = editText8.getText();
                EditText editText9 = accountPinSetFragment.pinDigit2;
                if (editText9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                Editable text9 = editText9.getText();
                EditText editText10 = accountPinSetFragment.pinDigit3;
                if (editText10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                Editable text10 = editText10.getText();
                EditText editText11 = accountPinSetFragment.pinDigit4;
                if (editText11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                Editable text11 = editText11.getText();
                EditText editText12 = accountPinSetFragment.pinDigit5;
                if (editText12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                Editable text12 = editText12.getText();
                EditText editText13 = accountPinSetFragment.pinDigit6;
                if (editText13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                String pin2 = "" + text8 + text9 + text10 + text11 + text12 + editText13.getText();
                // In "reset-confirm" the first entry is stored, both labels change, mode becomes
                // "reset", and the six fields are cleared with focus on the first. Only this
                // branch clears the fields.
                if (Intrinsics.areEqual(accountPinSetFragment.getViewModel().mode, "reset-confirm")) {
                    accountPinSetFragment.getViewModel().firstPin = pin2;
                    String title2 = accountPinSetFragment.getString(2132017441);
                    ((TextView) this.second).setText(title2);
                    String hint2 = accountPinSetFragment.getString(2132017440);
                    ((TextView) this.third).setText(hint2);
                    if (Intrinsics.areEqual(accountPinSetFragment.getViewModel().mode, "reset-confirm")) {
                        accountPinSetFragment.getViewModel().mode = "reset";
                        EditText editText14 = accountPinSetFragment.pinDigit1;
                        if (editText14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        editText14.setText("");
                        EditText editText15 = accountPinSetFragment.pinDigit2;
                        if (editText15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                            throw null;
                        }
                        editText15.setText("");
                        EditText editText16 = accountPinSetFragment.pinDigit3;
                        if (editText16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                            throw null;
                        }
                        editText16.setText("");
                        EditText editText17 = accountPinSetFragment.pinDigit4;
                        if (editText17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                        editText17.setText("");
                        EditText editText18 = accountPinSetFragment.pinDigit5;
                        if (editText18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                            throw null;
                        }
                        editText18.setText("");
                        EditText editText19 = accountPinSetFragment.pinDigit6;
                        if (editText19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                            throw null;
                        }
                        editText19.setText("");
                        EditText editText20 = accountPinSetFragment.pinDigit1;
                        if (editText20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                            throw null;
                        }
                        editText20.requestFocus();
                    }
                } else if (Intrinsics.areEqual(accountPinSetFragment.getViewModel().mode, "reset")) {
                    if (Intrinsics.areEqual(accountPinSetFragment.getViewModel().firstPin, pin2)) {
                        AccountPinSetFragment.submitPin(accountPinSetFragment, pin2);
                    } else {
                        Fragment loadingFragment2 = accountPinSetFragment.loadingDialog;
                        if (loadingFragment2 != null && !loadingFragment2.isAdded()) {
                            SimpleSheet simpleSheet2 = accountPinSetFragment.loadingDialog;
                            if (simpleSheet2 != null) {
                                LoadingSheet.setMessage(simpleSheet2, "Gagal", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", "error");
                            }
                            DialogFragment loadingSheet2 = accountPinSetFragment.loadingDialog;
                            if (loadingSheet2 != null) {
                                loadingSheet2.show(accountPinSetFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                        }
                    }
                } else {
                    // Any other mode, null included, submits the PIN at once without a
                    // confirmation step.
                    AccountPinSetFragment.submitPin(accountPinSetFragment, pin2);
                }
                return unit;
            case 13:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                // Same loading scheme as case 7, counting referralList; a null list counts as 0.
                if (booleanValue5) {
                    ((View) this.first).setVisibility(8);
                    ((ShimmerFrameLayout) this.second).setVisibility(0);
                } else {
                    ((ShimmerFrameLayout) this.second).setVisibility(8);
                    ReferralFragment referralFragment = (ReferralFragment) this.third;
                    int size2 = referralFragment.getViewModel().referralList.getValue() != null ? ((ArrayList) referralFragment.getViewModel().referralList.getValue()).size() : 0;
                    if (size2 > 0) {
                        ((View) this.first).setVisibility(8);
                    } else {
                        ((View) this.first).setVisibility(0);
                    }
                }
                return unit;
            case 14:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                if (booleanValue6) {
                    ((View) this.first).setVisibility(8);
                    ((ShimmerFrameLayout) this.second).setVisibility(0);
                } else {
                    ((ShimmerFrameLayout) this.second).setVisibility(8);
                    // counterList is read through the fragment's viewModelLazy. Its size, or 0
                    // when null, decides whether the empty-state view shows.
                    int size3 = ((DownlineViewModel) ((DownlineCounterFragment) this.third).viewModelLazy.getValue()).counterList.getValue() != null ? ((ArrayList) ((DownlineViewModel) ((DownlineCounterFragment) this.third).viewModelLazy.getValue()).counterList.getValue()).size() : 0;
                    if (size3 > 0) {
                        ((View) this.first).setVisibility(8);
                    } else {
                        ((View) this.first).setVisibility(0);
                    }
                }
                return unit;
            default:
                // Reached for kind 15 and for every other value outside 0 to 14. It uses the same
                // loading scheme, sized by downlineList.
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                if (booleanValue7) {
                    ((View) this.first).setVisibility(8);
                    ((ShimmerFrameLayout) this.second).setVisibility(0);
                } else {
                    ((ShimmerFrameLayout) this.second).setVisibility(8);
                    int size4 = ((DownlineViewModel) ((DownlineListFragment) this.third).viewModelLazy.getValue()).downlineList.getValue() != null ? ((ArrayList) ((DownlineViewModel) ((DownlineListFragment) this.third).viewModelLazy.getValue()).downlineList.getValue()).size() : 0;
                    if (size4 > 0) {
                        ((View) this.first).setVisibility(8);
                    } else {
                        ((View) this.first).setVisibility(0);
                    }
                }
                return unit;
        }
    }

    /**
     * Case 8 is the navigation library's own fragment-view callback; the observer factory it
     * registers is private to the navigator, so it is read from the navigator's field.
     */
    private static kotlin.jvm.functions.Function1 fragmentViewObserver(androidx.navigation.fragment.FragmentNavigator navigator) {
        // A missing field or refused access surfaces as ReflectiveOperationException and is
        // rethrown as an unchecked IllegalStateException, so case 8 fails loudly instead of
        // registering nothing.
        try {
            // The lookup is by the exact declared name fragmentViewObserver; a navigator class
            // without that field makes getDeclaredField throw NoSuchFieldException.
            java.lang.reflect.Field field = androidx.navigation.fragment.FragmentNavigator.class.getDeclaredField("fragmentViewObserver");
            field.setAccessible(true);
            return (kotlin.jvm.functions.Function1) field.get(navigator);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
