/*
 * Routes clicks from many unrelated views through one listener type. The int kind picks a branch
 * in onClick, and target is cast to whatever that branch expects, so the pair given to the
 * constructor must match or the cast throws ClassCastException. Most branches hand off to the
 * target: submitting a purchase, transfer or deposit, navigating, going back, dismissing a sheet,
 * or asking a view model for the next page. A few do more work in place, such as copying sign-up
 * fields into the shared application client, building an operator picker sheet, or toggling
 * password visibility while keeping the cursor.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleScopes;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.list.MultiTypeAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import deposit.DepositLoadCoroutine;
import app.deposit.task.DepositViewModel;
import androidx.appcompat.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpToolbarBranding;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;
import app.downline.ReferralFragment;
import app.downline.DownlineViewModel;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.dialog.PurchaseSheet;
import app.dialog.InfoSheet;
import purchase.ConfirmAction;
import app.purchase.PurchaseViewModel;
import androidx.activity.result.ActivityResultLauncher;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Ref;
import scope.Builders;
import sheet.LoadingSheet;
import app.di.OnboardViewModel;
import signup.ReferralCheckCoroutine;
import app.auth.SignUpViewModel;
import app.credentials.provider.NumberFormatter;
import app.credentials.provider.AppConfig;
import app.auth.listeners.InputTextWatcher;
import app.auth.listeners.VerifyViewModel;

// One click listener shared by many screens; kind selects the behaviour.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 have their own case, and every other value, negatives
     * included, falls to the default referral paging branch.
     */
    public final int kind;
    /**
     * Object the branch acts on; its required type differs by kind, for example a Ref.ObjectRef
     * for kind 0 and a TextInputLayout for kinds 20 and 22.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns right after its work, so none falls through into the next; the clicked
     * view is ignored except by the printer kinds.
     */
    @Override
    public final void onClick(View p0) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The dialog lives in a mutable reference cell so it can be assigned after
                    // this listener is made; it must be set before the first click, or the
                    // uninitialized-property exception below is thrown.
                    Ref.ObjectRef referralCodeState = (Ref.ObjectRef) obj;
                    KotlinIntrinsics.checkNotNullParameter("$dialog", referralCodeState);
                    Object dialog = referralCodeState.element;
                    if (dialog == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) dialog).show();
                    return;
                }
            case 1:
                {
                    InformationFragment informationFragment = (InformationFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", informationFragment);
                    HomeViewModel viewModel = informationFragment.getViewModel();
                    // page is the last page loaded; when it is null nothing happens, otherwise the
                    // next page is requested, so a stored page of 2 asks for page 3.
                    Number page = viewModel.page;
                    if (page != null) {
                        int intValue = page.intValue();
                        viewModel.loadPage(informationFragment.getMainViewModel(), intValue + 1);
                    }
                    return;
                }
            case 2:
                {
                    DetailPurchaseFragment detailPurchaseFragment = (DetailPurchaseFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", detailPurchaseFragment);
                    // Kinds 2, 6 and 26 leave all validation and submission to the fragment's own
                    // submit method.
                    detailPurchaseFragment.submitPurchase();
                    return;
                }
            case 3:
                {
                    PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", purchasePascabayarFragment);
                    // 0 is PackageManager.PERMISSION_GRANTED: with contact permission the
                    // phone-number picker opens, otherwise the permission request is launched
                    // instead.
                    if (ContextCompat.checkSelfPermission(purchasePascabayarFragment.requireContext(),
                            "android.permission.READ_CONTACTS") == 0) {
                        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                        Intent intent = new Intent("android.intent.action.PICK", uri);
                        // Both launchers are read from the fragment's view model and must be
                        // registered there before this tap; a null launcher makes the tap do
                        // nothing.
                        ActivityResultLauncher contactPickerLauncher = purchasePascabayarFragment.getViewModel().contactPickerLauncher;
                        if (contactPickerLauncher != null) {
                            contactPickerLauncher.launch(intent);
                        }
                    } else {
                        ActivityResultLauncher permissionLauncher = purchasePascabayarFragment.getViewModel().permissionLauncher;
                        if (permissionLauncher != null) {
                            permissionLauncher.launch("android.permission.READ_CONTACTS");
                        }
                    }
                    return;
                }
            case 4:
                {
                    SignUpFragment signUpFragment = (SignUpFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", signUpFragment);
                    // The form's username, phone number, email and referral code are copied into
                    // the user info of the current application client one field at a time; each
                    // write is skipped when the client or its user info is null, and the same
                    // client object, null included, is then handed back to setApplicationClient.
                    ApplicationClient applicationClient = (ApplicationClient) signUpFragment.getMainViewModel().getApplicationClient().getValue();
                    UserClient userInfo;
                    if (applicationClient != null) {
                        userInfo = applicationClient.getUserInfo();
                    } else {
                        userInfo = null;
                    }
                    if (userInfo != null) {
                        userInfo.setUsername((String) signUpFragment.getViewModel().username.getValue());
                    }
                    UserClient userInfo1;
                    if (applicationClient != null) {
                        userInfo1 = applicationClient.getUserInfo();
                    } else {
                        userInfo1 = null;
                    }
                    if (userInfo1 != null) {
                        userInfo1.setPhoneNumber((String) signUpFragment.getViewModel().phoneNumber.getValue());
                    }
                    UserClient userInfo2;
                    if (applicationClient != null) {
                        userInfo2 = applicationClient.getUserInfo();
                    } else {
                        userInfo2 = null;
                    }
                    if (userInfo2 != null) {
                        userInfo2.setEmail((String) signUpFragment.getViewModel().email.getValue());
                    }
                    UserClient userInfo3;
                    if (applicationClient != null) {
                        userInfo3 = applicationClient.getUserInfo();
                    } else {
                        userInfo3 = null;
                    }
                    if (userInfo3 != null) {
                        userInfo3.setReferred_by((String) signUpFragment.getViewModel().referralCode.getValue());
                    }
                    signUpFragment.getMainViewModel().setApplicationClient(applicationClient);

                    // check referred code
                    String referralCode = (String) signUpFragment.getViewModel().referralCode.getValue();
                    // A non-empty referral code is checked first: the loading flag is raised,
                    // ReferralCheckCoroutine runs in the sign-up view model's scope, and this
                    // branch does not navigate. With no code, the verify view model is put in
                    // "confirm" mode and the app moves on directly.
                    if (referralCode != null && referralCode.length() > 0) {
                        SignUpViewModel a0 = signUpFragment.getViewModel();
                        OnboardViewModel Y = signUpFragment.getMainViewModel();
                        a0.loading.setValue(Boolean.TRUE);
                        Builders.launch(LifecycleScopes.viewModelScope(a0), null, new ReferralCheckCoroutine(a0, Y, null), 3);
                    } else {
                        ((VerifyViewModel) signUpFragment.signUpViewModel.getValue()).mode = "confirm";
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "signUp");
                        bundle.putString("accessToken", signUpFragment.accessToken);
                        // The destination is a fixed navigation id; the bundle carries where the
                        // user came from and the sign-up fragment's access token.
                        NavHostFragment.findNavController(signUpFragment).navigate(2131361922, bundle, null);
                    }
                    return;
                }
            case 5:
                {
                    TransferBankFragment transferBankFragment = (TransferBankFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", transferBankFragment);
                    // Kinds 5 and 7 go to the same destination and differ only in the typeTransfer
                    // extra, "sendmoney" here and "app" for kind 7.
                    NavController findNavController = NavHostFragment.findNavController(transferBankFragment);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("typeTransfer", "sendmoney");
                    findNavController.navigate(2131361929, bundle2, null);
                    return;
                }
            case 6:
                {
                    TransferDetailFragment transferDetailFragment = (TransferDetailFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", transferDetailFragment);
                    transferDetailFragment.submitTransfer();
                    return;
                }
            case 7:
                {
                    TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", transferSesamaFragment);
                    NavController findNavController = NavHostFragment.findNavController(transferSesamaFragment);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("typeTransfer", "app");
                    findNavController.navigate(2131361929, bundle3, null);
                    return;
                }
            case 8:
                ((MaterialDatePicker) obj).dismiss();
                return;
            case 9:
                {
                    LoadingSheet bottomSheet = (LoadingSheet) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", bottomSheet);
                    bottomSheet.dialog.dismiss();
                    return;
                }
            case 10:
                {
                    CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", cpPascabayarSelector);
                    // Nothing happens until the selector has a fragment manager and an item popup;
                    // the isAdded check keeps a tap while the sheet is already showing from adding
                    // the same fragment a second time.
                    FragmentManager fragmentManager = cpPascabayarSelector.fragmentManager;
                    if (fragmentManager != null) {
                        Fragment popupFragment = cpPascabayarSelector.itemPopup;
                        if (popupFragment != null && !popupFragment.isAdded()) {
                            InfoSheet itemPopup = cpPascabayarSelector.itemPopup;
                            if (itemPopup != null) {
                                Context context = cpPascabayarSelector.getContext();
                                KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
                                PurchaseViewModel purchaseViewModel = cpPascabayarSelector.getPurchaseViewModel();
                                BottomSheetDialog dialog = itemPopup.dialog;
                                // The sheet's views come from the layout set here, so the
                                // findViewById lookups below depend on it; each found view is
                                // null-checked because a lookup that misses returns null.
                                dialog.setContentView(2131558477);
                                TextView textView = (TextView) dialog.findViewById(2131362116);
                                if (textView != null) {
                                    textView.setText("Pilih Operator");
                                }
                                View searchLayout = (TextInputLayout) dialog.findViewById(2131362544);
                                TextView textEdit = (TextInputEditText) dialog.findViewById(2131362545);
                                if (textEdit != null) {
                                    // The app-wide typeface from AppConfig is applied to the
                                    // search field.
                                    textEdit.setTypeface(AppConfig.getTypeface(context));
                                }
                                if (searchLayout != null) {
                                    // 8 is View.GONE, so the search field is hidden while its text
                                    // watcher is still attached.
                                    searchLayout.setVisibility(8);
                                }
                                if (textEdit != null) {
                                    // Typing in the search field goes to InputTextWatcher kind 2
                                    // bound to this sheet.
                                    textEdit.addTextChangedListener(new InputTextWatcher(2, itemPopup));
                                }
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(2131362385);
                                DispatchLambda onItemClick = new DispatchLambda(19, itemPopup);
                                // Taps on list items go through DispatchLambda kind 19 with the
                                // sheet as target, and the adapter is stored on the sheet's
                                // cardViewInfo field.
                                itemPopup.cardViewInfo = new MultiTypeAdapter(onItemClick, '\0');
                                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131362381);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter((MultiTypeAdapter) itemPopup.cardViewInfo);
                                }
                                if (purchaseViewModel != null) {
                                    LiveData productList = purchaseViewModel.productList;
                                    if (productList != null) {
                                        // Product list updates reach CallbackLambda kind 10 with
                                        // the sheet, the hidden search layout and the animation
                                        // view; without a purchase view model or product list, no
                                        // observer is added.
                                        CallbackLambda onProducts = new CallbackLambda(itemPopup, searchLayout, lottieAnimationView, 10);
                                        // The observer is bound to the sheet's lifecycle and is
                                        // removed when the sheet is destroyed.
                                        productList.observe(itemPopup, new FunctionObserver(onProducts, 12));
                                    }
                                }
                            }
                            DialogFragment popupDialog = cpPascabayarSelector.itemPopup;
                            if (popupDialog != null) {
                                popupDialog.show(fragmentManager, "sheet_pascabayar");
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", cpPrabayarSelector);
                    FragmentManager fragmentManager = cpPrabayarSelector.fragmentManager;
                    if (fragmentManager != null) {
                        Fragment popupFragment = cpPrabayarSelector.itemPopup;
                        if (popupFragment != null && !popupFragment.isAdded()) {
                            // Uses the same guards as kind 10, but the sheet builds its own
                            // operator picker from the context and purchase view model before it
                            // is shown.
                            InfoSheet itemPopup2 = cpPrabayarSelector.itemPopup;
                            if (itemPopup2 != null) {
                                Context requireContext = cpPrabayarSelector.getContext();
                                KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", requireContext);
                                itemPopup2.showOperatorPicker(requireContext, cpPrabayarSelector.getPurchaseViewModel());
                            }
                            DialogFragment itemPopup3 = cpPrabayarSelector.itemPopup;
                            if (itemPopup3 != null) {
                                itemPopup3.show(fragmentManager, "sheet_deposit");
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    int defaultInt = CpToolbar.DEFAULT_INT;
                    Activity activity = (Activity) obj;
                    KotlinIntrinsics.checkNotNullParameter("$acitivity", activity);
                    activity.finish();
                    return;
                }
            case 13:
                {
                    int defaultInt = CpToolbar.DEFAULT_INT;
                    ComponentActivity activity = (FragmentActivity) obj;
                    KotlinIntrinsics.checkNotNullParameter("$acitivity", activity);
                    // Kind 12 finishes the activity outright, while kind 13 goes through the back
                    // dispatcher, so any enabled back callbacks run before the default back
                    // handling.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 14:
                {
                    int defaultInt = CpToolbarBranding.DEFAULT_INT;
                    CpToolbarBranding cpToolbarBranding = (CpToolbarBranding) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", cpToolbarBranding);
                    // 0 is View.VISIBLE; LinksActivity opens with the page extra below only while
                    // the branding layout is visible, and taps while it is hidden or gone are
                    // ignored.
                    if (cpToolbarBranding.layoutVisibility == 0) {
                        Context context2 = cpToolbarBranding.getContext();
                        Intent intent = new Intent(context2, LinksActivity.class);
                        intent.putExtra("page", "app://contact");
                        cpToolbarBranding.getContext().startActivity(intent);
                    }
                    return;
                }
            case 15:
                // Kinds 15 and 16 are the only branches that use the clicked view; it is passed on
                // along with the target.
                PrinterActivity.handleSwitchClick((SwitchCompat) obj, p0);
                return;

            case 16:
                PrinterActivity.handlePrinterClick((PrinterActivity) obj, p0);
                return;

            case 17:
                {
                    LoadingSheet bottomSheet = (InfoSheet) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", bottomSheet);
                    bottomSheet.dialog.dismiss();
                    return;
                }
            case 18:
                {
                    DialogFragment dialogFragment = (PurchaseSheet) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", dialogFragment);
                    // Kind 18 dismisses through DialogFragment, unlike kinds 9 and 17, which
                    // dismiss the sheet's inner dialog directly.
                    dialogFragment.dismiss();
                    return;
                }
            case 19:
                ((ConfirmAction) obj).invoke(Boolean.TRUE);
                return;

            case 20:
                {
                    TextInputLayout clearTextEndIcon = (TextInputLayout) obj;
                    // When the layout has no edit text nothing happens; otherwise the text is
                    // emptied and the end icon state is refreshed after the change.
                    EditText editText = clearTextEndIcon.getEditText();
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        clearTextEndIcon.refreshEndIconDrawableState();
                    }
                    return;
                }
            case 21:
                ((AutoCompleteTextView) obj).showDropDown();
                return;

            case 22:
                {
                    TextInputLayout passwordEndIcon = (TextInputLayout) obj;
                    TextView editText = passwordEndIcon.getEditText();
                    if (editText != null) {
                        // The cursor position is read before the transformation method changes and
                        // set back afterwards, so toggling leaves the cursor where it was, for
                        // example still after the fifth character; a negative value, meaning no
                        // selection, is not restored.
                        int selectionEnd = editText.getSelectionEnd();
                        TextView editText2 = passwordEndIcon.getEditText();
                        // Password mode is detected from the current transformation method: a
                        // PasswordTransformationMethod means the text is masked, so it is removed
                        // to show the text; anything else, null included, switches masking on.
                        if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordEndIcon.getEditText().setSelection(selectionEnd);
                        }
                        passwordEndIcon.refreshEndIconDrawableState();
                    }
                    return;
                }
            case 23:
                {
                    Fragment accountOutletFragment = (AccountOutletFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", accountOutletFragment);
                    // Goes back through the activity's dispatcher, so a back callback registered
                    // by the fragment or activity handles the tap before the default back
                    // handling.
                    accountOutletFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 24:
                {
                    AccountUpgradeFragment accountUpgradeFragment = (AccountUpgradeFragment) obj;
                    (accountUpgradeFragment.termsDialog = NumberFormatter.createHtmlDialog(accountUpgradeFragment.requireContext(),
                            "<span>Dengan melakukan upgrade akun maka anda menyetujui</span>", new DispatchLambda(27, accountUpgradeFragment)))
                            .setCancelable(false);
                    Dialog dialog = accountUpgradeFragment.termsDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
            case 25:
                {
                    AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", accountVerifyMethodFragment);
                    // loader and signConfirm are late-initialized views; a click before they are
                    // bound throws instead of touching null.
                    View view3 = accountVerifyMethodFragment.loader;
                    if (view3 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("loader");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE: the loader appears and the confirm
                    // group is hidden before verification starts, so the confirm controls are out
                    // of view while the request runs.
                    view3.setVisibility(0);
                    Group group = accountVerifyMethodFragment.signConfirm;
                    if (group == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("signConfirm");
                        throw null;
                    }
                    group.setVisibility(8);
                    accountVerifyMethodFragment.getViewModel().startVerification(accountVerifyMethodFragment.getMainViewModel());
                    return;
                }
            case 26:
                {
                    DepositDetailFragment depositDetailFragment = (DepositDetailFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", depositDetailFragment);
                    depositDetailFragment.submitDeposit();
                    return;
                }
            case 27:
                {
                    DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", depositFeatureFragment);
                    DepositViewModel depositViewModel = (DepositViewModel) depositFeatureFragment.depositViewModel;
                    OnboardViewModel y = depositFeatureFragment.getMainViewModel();
                    // The deposit load is launched in the deposit view model's scope and the sheet
                    // is shown straight after, without waiting for the load; the launch is tied to
                    // the view model's lifetime rather than the fragment's.
                    Builders.launch(LifecycleScopes.viewModelScope(depositViewModel), null, new DepositLoadCoroutine(y, depositViewModel, null), 3);
                    Fragment depositSheet = depositFeatureFragment.depositSheet;
                    // The sheet is shown on the child fragment manager only if it exists and is
                    // not already added, so repeat taps do not add it twice; the load above still
                    // runs on every tap.
                    if (depositSheet != null && !depositSheet.isAdded()) {
                        DialogFragment sheetDialog = depositFeatureFragment.depositSheet;
                        if (sheetDialog != null) {
                            sheetDialog.show(depositFeatureFragment.getChildFragmentManager(), "sheet_deposit");
                        }
                    }
                    return;
                }
            case 28:
                {
                    Fragment downlineWithdrawFragment = (DownlineWithdrawFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", downlineWithdrawFragment);
                    // getActivity is null once the fragment is detached, and then the tap does
                    // nothing.
                    ComponentActivity activity = downlineWithdrawFragment.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            default:
                {
                    // Any kind without its own case lands here and pages the downline list: with a
                    // stored downlinePage of 4 the view model is asked to bind page 5, and a null
                    // page means nothing happens.
                    ReferralFragment pagedFragment = (ReferralFragment) obj;
                    KotlinIntrinsics.checkNotNullParameter("this$0", pagedFragment);
                    DownlineViewModel viewModel = pagedFragment.getViewModel();
                    Number page = viewModel.downlinePage;
                    if (page != null) {
                        int intValue = page.intValue();
                        viewModel.bindClient(pagedFragment.getMainViewModel(), intValue + 1);
                    }
                    return;
                }
        }
    }
}
