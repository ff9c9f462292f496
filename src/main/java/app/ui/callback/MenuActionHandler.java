/*
 * Two-argument callbacks whose kind picks the handler and whose owner is cast to match. Kind 0
 * acts on an account menu item chosen in AccountFragment, kind 1 on a product tapped on the home
 * screen, and any other kind takes a user-data result together with its error. Every branch
 * returns Unit, so callers get nothing back and all effects happen through the owner.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleScopes;

import kotlin.Unit;
import functions.Function2;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import androidx.navigation.fragment.NavHostFragment;
import app.dialog.PurchaseSheet;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import scope.Builders;
import text.StringMatching;
import app.webcache.TransactionHistoryViewModel;
import app.credentials.provider.AppConfig;

public final class MenuActionHandler extends Lambda implements Function2 {
    public final int kind;
    public final Object owner;

    public MenuActionHandler(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object rawListAccount, Object account) {
        Unit unit = Unit.INSTANCE;
        String noMessage = null;
        Object o2 = this.owner;
        switch (this.kind) {
            case 0:
                {
                    ListAccount listAccount2 = (ListAccount) rawListAccount;
                    Account account2 = (Account) account;
                    KotlinIntrinsics.checkNotNullParameter("<anonymous parameter 0>", listAccount2);
                    KotlinIntrinsics.checkNotNullParameter("account", account2);
                    // Menu items are matched by their key text in order, and the first matching
                    // key wins, so an item keyed as one of the three special cases never reaches
                    // the class_name branch.
                    boolean isReview = KotlinIntrinsics.areEqual(account2.getKey(), "Review Playstore");
                    AccountFragment fragment = (AccountFragment) o2;
                    if (isReview) {
                        // This key opens a VIEW intent on a store page built from this app's
                        // package name.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                + fragment.requireContext().getPackageName()));
                        fragment.requireActivity().startActivity(intent);
                    } else if (KotlinIntrinsics.areEqual(account2.getKey(), "Hubungkan Akun Google")) {
                        // Linking the Google account runs GoogleLinkCoroutine in the fragment's
                        // lifecycle scope, so it is cancelled when the fragment's lifecycle is
                        // destroyed.
                        Builders.launch(LifecycleScopes.lifecycleScope(fragment), null, new GoogleLinkCoroutine(fragment, null), 3);
                    } else if (KotlinIntrinsics.areEqual(account2.getKey(), "Markup Referral")) {
                        // The page value is used as a navigation destination id here; with no page
                        // the tap does nothing.
                        Number page = account2.getPage();
                        if (page != null) {
                            int intValue2 = page.intValue();
                            NavHostFragment.findNavController(fragment).navigate(intValue2, null, null);
                        }
                    } else if (account2.getClass_name() != null) {
                        Intent intent = new Intent(fragment.getContext(), account2.getClass_name());
                        intent.putExtra("page", account2.getPage());
                        intent.putExtra("userInfoString", fragment.getMainViewModel().accountJson);
                        ((HomeViewModel) fragment.mainViewModelDelegate.getValue()).postIntent(intent);
                    }
                    return unit;
                }
            case 1:
                {
                    HomeProductGroup homeProductGroup = (HomeProductGroup) rawListAccount;
                    HomeProduct product = (HomeProduct) account;
                    KotlinIntrinsics.checkNotNullParameter("group", homeProductGroup);
                    KotlinIntrinsics.checkNotNullParameter("product", product);
                    String productId = product.getProduct_id();
                    HomeFragment homeFragment = (HomeFragment) o2;
                    // Products whose id StringMatching.matches against "INJ" open the deposit
                    // sheet with its inject methods and pass the group and product on through
                    // CallbackLambda kind 0; every other product, including one with no id, goes
                    // straight to openPurchase with no extra argument.
                    if (productId != null && StringMatching.matches(productId, "INJ")) {
                        DialogFragment transferDialog = homeFragment.depositSheet;
                        if (transferDialog != null) {
                            transferDialog.show(homeFragment.getChildFragmentManager(), "sheet_tranfer");
                        }
                        PurchaseSheet transferSheet = homeFragment.depositSheet;
                        if (transferSheet != null) {
                            transferSheet.showInjectMethods(new CallbackLambda(homeFragment, homeProductGroup, product, 0));
                        }
                    } else {
                        homeFragment.openPurchase(homeProductGroup, product, null);
                    }
                    return unit;
                }
            default:
                {
                    JsonObject userData = (JsonObject) rawListAccount;
                    Throwable t = (Throwable) account;
                    // A non-null JsonObject is posted to userData, which LiveData allows from any
                    // thread; otherwise the error is logged with its message, or with null when no
                    // Throwable came with it.
                    if (userData != null) {
                        ((TransactionHistoryViewModel) o2).userData.postValue(userData);
                    } else {
                        String message = t != null ? t.getMessage() : noMessage;
                        Log.e("TAG", "getDataUser: " + userData + " / " + message);
                    }
                    return unit;
                }
        }
    }
}
