/*
 * Dispatches one-argument callbacks: each instance keeps a fixed branch number and a receiver
 * object, and invoke runs the matching action against that receiver with the argument it is given.
 * Branches 0 to 28 each have their own code, and any other number cancels a CancellationSignal.
 * The actions cover refreshing list adapters, handling back presses and navigation, filling
 * selector views from a picked item, hiding loading placeholders once data arrives, and sending
 * six-digit verification codes through coroutine tasks behind a loading sheet. Each branch casts
 * the receiver and the argument to its own types, so the caller must pair kind with a matching
 * receiver, or invoke fails with a ClassCastException. Branches 8 to 11 return a computed value
 * and every other branch returns Unit.
 */
package app.ui.callback;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.account.request.UpgradeSubmitTask;
import app.account.request.VerifyMethodSubmitTask;
import app.adapter.MultiAdapter;
import android.app.Dialog;
import app.auth.listeners.SignVerifySubmitTask;
import base.BaseActivity;
import sheet.LoadingSheet;
import app.cache.CacheStrategy;
import app.callbacks.MultiCallback;
import kotlin.collections.AbstractCollection;
import app.collections.CollectionSizes;
import app.collections.CollectionUtils;
import app.collections.ListHelper;
import kotlin.Lazy;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.deposit.DepositState;
import app.dialog.SelectionSheet2;
import app.dialog.InfoSheet;
import app.dialog.PurchaseSheet;
import app.dialog.TransferCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import app.fragmentnav.EntryObserver;
import app.fragmentnav.ListHolder;
import kotlin.jvm.functions.Function1;
import app.list.MultiTypeAdapter;
import app.list.ProductDiffCallback;
import app.listeners.TransferItemListener;
import app.navigation.DeepLink;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.navigation.QueryParam;
import app.runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import app.selector.SelectionListener;
import app.source.ItemSource;
import app.text.StringUtils;
import androidx.navigation.fragment.NavHostFragment;
import java.util.concurrent.Executor;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

// Single-argument callback; kind selects which action runs against receiver.
public final class DispatchLambda extends Lambda implements Function1 {

    /**
     * Set once in the constructor and read only by the switch in invoke; it decides how receiver
     * and the argument are cast, so it must match the receiver's real type.
     */
    public final int kind;
    /**
     * Target of the action; its type depends on kind, for example a fragment, an activity, an
     * adapter, an Executor or a wrapped function.
     */
    public final Object receiver;

    /**
     * The 1 passed to the superclass is the arity, matching the single parameter that invoke
     * takes.
     */
    public DispatchLambda(int kind, Object receiver) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Shared return value for every branch that only has a side effect.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final Info info = (Info) obj;
                KotlinIntrinsics.checkNotNullParameter("info", info);
                // Publishing the id through resultLiveData lets observers of the view model react
                // to the tapped Info item.
                final HomeViewModel viewModel = ((InformationFragment) receiver).getViewModel();
                final Number id = info.getId();
                viewModel.resultLiveData.setValue(id);
                return unit;
            }
            case 1: {
                KotlinIntrinsics.checkNotNullParameter("$this$addCallback", (OnBackPressedCallback) obj);
                int n = PurchaseActivity.DEFAULT_PAGE;
                final PurchaseActivity purchaseActivity = (PurchaseActivity) receiver;
                // A result intent already stored in the view model takes priority: the activity
                // returns it with RESULT_OK (-1) and closes instead of stepping back through its
                // pages.
                if (purchaseActivity.getViewModel().resultIntent != null) {
                    purchaseActivity.setResult(-1, purchaseActivity.getViewModel().resultIntent);
                    purchaseActivity.finish();
                } else {
                    final NavController navController = purchaseActivity.navController;
                    // Without a stored result, back steps one destination back; the activity
                    // closes only when there is nothing left to pop. If navController is null,
                    // nothing happens.
                    if (navController != null && !navController.popBackStack()) {
                        purchaseActivity.finish();
                    }
                }
                return unit;
            }
            case 2: {
                final String s = (String) obj;
                final TextView destinationNumber = ((PurchasePrabayarFragment) receiver).destinationNumber;
                // An unset destinationNumber goes to the helper for uninitialized properties; the
                // throw null after it ends the branch either way, so setText never runs on null.
                if (destinationNumber == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                    throw null;
                }
                destinationNumber.setText(s);
                return unit;
            }
            case 3: {
                final Runnable event = (Runnable) obj;
                KotlinIntrinsics.checkNotNullParameter("e", event);
                final Executor taskRunner = (Executor) receiver;
                // The Executor alone decides the thread and the timing of the event.
                taskRunner.execute(event);
                return unit;
            }
            case 4: {
                KotlinIntrinsics.checkNotNullParameter("$this$addCallback", (OnBackPressedCallback) obj);
                final SignPinFragment signPinFragment = (SignPinFragment) receiver;
                // The mode is set back to "sign" on the view model before popping, so the view
                // model holds that mode once this screen is gone.
                signPinFragment.getSignPinViewModel().mode = "sign";
                NavHostFragment.findNavController(signPinFragment).popBackStack();
                return unit;
            }
            case 5: {
                final ArrayList list2 = (ArrayList) obj;
                KotlinIntrinsics.checkNotNull(list2);
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) receiver;
                // Two-step replace: existing rows are removed and then the new ones inserted, each
                // with its own range notification. Example: 3 old items and 5 new ones give
                // notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(0, 5).
                final ArrayList data = (ArrayList) multiTypeAdapter.data;
                // With no old rows the removal notice is skipped, and with an empty new list only
                // the removal is sent, so no zero-length range is ever reported.
                if (!data.isEmpty()) {
                    int size = data.size();
                    data.clear();
                    multiTypeAdapter.notifyItemRangeRemoved(0, size);
                }
                if (!list2.isEmpty()) {
                    data.addAll(list2);
                    multiTypeAdapter.notifyItemRangeInserted(0, list2.size());
                }
                return unit;
            }
            case 6: {
                final SignVerifyMethodFragment signVerifyMethodFragment = (SignVerifyMethodFragment) receiver;
                // Each of the six single-character boxes must already be bound; an unbound box
                // stops the branch before anything is read or sent.
                final EditText editTextNumber1 = signVerifyMethodFragment.editTextNumber1;
                if (editTextNumber1 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                final Editable text = editTextNumber1.getText();
                final EditText editTextNumber2 = signVerifyMethodFragment.editTextNumber2;
                if (editTextNumber2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                final Editable text2 = editTextNumber2.getText();
                final EditText editTextNumber3 = signVerifyMethodFragment.editTextNumber3;
                if (editTextNumber3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                final Editable text3 = editTextNumber3.getText();
                final EditText editTextNumber4 = signVerifyMethodFragment.editTextNumber4;
                if (editTextNumber4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                final Editable text4 = editTextNumber4.getText();
                final EditText editTextNumber5 = signVerifyMethodFragment.editTextNumber5;
                if (editTextNumber5 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                final Editable text5 = editTextNumber5.getText();
                final EditText editTextNumber6 = signVerifyMethodFragment.editTextNumber6;
                if (editTextNumber6 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                final Editable text6 = editTextNumber6.getText();
                // The leading empty string makes the whole expression string concatenation in box
                // order. Example: boxes holding 4, 8, 1, 5, 9, 2 give the code "481592".
                final String code = "" + text + text2 + text3 + text4 + text5 + text6;
                // In "reset-confirm" mode the code is not sent: the screen switches its title and
                // subtitle texts, moves focus back to the first box, enters "reset" mode and
                // clears the boxes so a new code can be typed.
                if (KotlinIntrinsics.areEqual(signVerifyMethodFragment.getViewModel().mode, "reset-confirm")) {
                    final TextView title = signVerifyMethodFragment.titleText;
                    if (title == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                    title.setText(signVerifyMethodFragment.p(2132017441));
                    final TextView message = signVerifyMethodFragment.subtitleText;
                    if (message == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    message.setText(signVerifyMethodFragment.p(2132017440));
                    final View firstInput = signVerifyMethodFragment.editTextNumber1;
                    if (firstInput == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                        throw null;
                    }
                    firstInput.requestFocus();
                    signVerifyMethodFragment.getViewModel().mode = "reset";
                    SignVerifyMethodFragment.access$clearInputs(signVerifyMethodFragment);
                } else {
                    // Phone number, OTP and PIN are each read from the current client's user info;
                    // each becomes null when the client or its user info is missing, and they are
                    // handed to the submit task as they are.
                    final ApplicationClient applicationClient = (ApplicationClient) signVerifyMethodFragment.getMainViewModel().getClient().getValue();
                    UserClient userInfo;
                    String phoneNumber;
                    if (applicationClient != null && (userInfo = applicationClient.getUserInfo()) != null) {
                        phoneNumber = userInfo.getPhoneNumber();
                    } else {
                        phoneNumber = null;
                    }
                    UserClient userInfo2;
                    String otp;
                    if (applicationClient != null && (userInfo2 = applicationClient.getUserInfo()) != null) {
                        otp = userInfo2.getOtp();
                    } else {
                        otp = null;
                    }
                    UserClient userInfo3;
                    String pin;
                    if (applicationClient != null && (userInfo3 = applicationClient.getUserInfo()) != null) {
                        pin = userInfo3.getPin();
                    } else {
                        pin = null;
                    }
                    final Fragment loadingSheet = signVerifyMethodFragment.loadingSheet;
                    // The sheet's isAdded check keeps a second tap from stacking another loading
                    // sheet and a second submission while one is already showing; if the sheet is
                    // null or already added, nothing is sent.
                    if (loadingSheet != null && !loadingSheet.isAdded()) {
                        final LoadingSheet loadingSheet2 = signVerifyMethodFragment.loadingSheet;
                        if (loadingSheet2 != null) {
                            // The sheet's state is reset before it is shown, so it does not open
                            // with what a previous run left in it.
                            loadingSheet2.resetState();
                        }
                        final DialogFragment loadingSheet3 = signVerifyMethodFragment.loadingSheet;
                        if (loadingSheet3 != null) {
                            loadingSheet3.show(signVerifyMethodFragment.Q().getSupportFragmentManager(), "sheet_loading");
                        }
                        // The task runs in the fragment's lifecycle scope, which ties its lifetime
                        // to this fragment.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(signVerifyMethodFragment), null,
                                new SignVerifySubmitTask(signVerifyMethodFragment, applicationClient, code, phoneNumber, otp, pin, null), 3);
                    }
                    // The boxes are cleared on this path whether or not a submission started.
                    SignVerifyMethodFragment.access$clearInputs(signVerifyMethodFragment);
                }
                return unit;
            }
            case 7: {
                final ArrayList list3 = (ArrayList) obj;
                // Items loaded for the transfer selection sheet; when no sheet exists yet the list
                // is dropped.
                final SelectionSheet2 cpDfDepositSheet = ((CpTransferSelector) receiver).getCpDfDepositSheet();
                if (cpDfDepositSheet != null) {
                    KotlinIntrinsics.checkNotNull(list3);
                    cpDfDepositSheet.items = list3;
                    // Once data arrives the shimmer placeholder is set to GONE (8).
                    final View shimmerFrameLayout = (ShimmerFrameLayout) cpDfDepositSheet.dialog.findViewById(2131362654);
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(8);
                    }
                    // The input field is set to VISIBLE (0) only for long lists: 21 items show it,
                    // while 20 or fewer leave it as it was.
                    if (list3.size() > 20) {
                        final View inputLayout = cpDfDepositSheet.inputLayout;
                        if (inputLayout != null) {
                            inputLayout.setVisibility(0);
                        }
                    }
                    final MultiTypeAdapter adapter = cpDfDepositSheet.adapter;
                    if (adapter != null) {
                        // The adapter receives the list just stored in items, so the sheet's field
                        // and its adapter hold the same list.
                        adapter.replaceItems(cpDfDepositSheet.items);
                    }
                }
                return unit;
            }
            case 8:
                // Element formatter for collection text: an element that is the collection itself
                // prints as "(this Collection)" rather than recursing into its own text without
                // end.
                return obj == (AbstractCollection) receiver ? "(this Collection)" : String.valueOf(obj);
            case 9: {
                final String key = (String) obj;
                KotlinIntrinsics.checkNotNullParameter("key", key);
                final DeepLink deepLink = (DeepLink) receiver;
                // Returns true when key is not a path-only argument, that is, not in the path
                // arguments left after removing every query parameter's argument names and the
                // fragment arguments.
                final ArrayList pathArgs = deepLink.pathArgs;
                // Reading the Lazy values computes the query and fragment argument data on first
                // use.
                final Iterable values = ((Map) ((Lazy) deepLink.queryArgs).getValue()).values();
                final ArrayList argumentNames = new ArrayList<>();
                for (final QueryParam queryParam : (Iterable<QueryParam>) values) {
                    CollectionUtils.addAll(queryParam.argumentNames, argumentNames);
                }
                // Example: path args [id, page], query names [page] and fragment args [] leave
                // [id], so key "id" gives false and key "page" gives true.
                return !ListHelper.minus(ListHelper.minus(pathArgs, argumentNames), (List) ((Lazy) deepLink.fragmentArgs).getValue()).contains(key);
            }
            case 10: {
                final NavBackStackEntry entry = (NavBackStackEntry) obj;
                KotlinIntrinsics.checkNotNullParameter("entry", entry);
                final ListHolder listHolder = (ListHolder) receiver;
                // Builds an observer for this back stack entry, bound to the list holder.
                return new EntryObserver(listHolder, 0, entry);
            }
            case 11: {
                final int intValue = ((Number) obj).intValue();
                // Maps a numeric position, such as an index from a paging list, to the item that
                // the source holds there.
                return ((ItemSource) receiver).itemAt(intValue);
            }
            case 12:
                // A null payload skips navigation; any non-null JSONObject leads to the same fixed
                // destination, and nothing happens when the activity has no NavController.
                if ((JSONObject) obj != null) {
                    final NavController navController2 = ((BaseActivity) receiver).navController;
                    if (navController2 != null) {
                        navController2.navigate(2131362479, null, null);
                    }
                }
                return unit;
            case 13: {
                final CharSequence sequence = (CharSequence) obj;
                KotlinIntrinsics.checkNotNullParameter("it", sequence);
                ((TextInputEditText) receiver).setText(sequence.toString());
                return unit;
            }
            case 14: {
                final ArrayList list5 = (ArrayList) obj;
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) receiver;
                ((AsyncListDiffer) multiTypeAdapter.source).submitList(list5);
                multiTypeAdapter.updateItemCount(list5.size());
                return unit;
            }
            case 15: {
                final List list2 = (List) obj;
                // The size is taken before anything changes and appears only in the log message,
                // together with the product ids.
                final int size2 = list2.size();
                final int capacity = CollectionSizes.collectionSizeOrDefault(list2);
                final ArrayList<Object> list3 = new ArrayList<Object>(capacity);
                final Iterator iterator = list2.iterator();
                while (iterator.hasNext()) {
                    list3.add(((Product) iterator.next()).getProduct_id());
                }
                Log.e("TAG", "product : " + size2 + " / " + list3);
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) receiver;
                final ArrayList data2 = (ArrayList) multiTypeAdapter.data;
                // The diff is computed while data2 still holds the old rows; clearing first would
                // make every new row look like an insertion.
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallback(data2, list2));
                // The backing list is replaced in place, so the adapter keeps the same list object
                // and holds the new rows before any change notices go out.
                data2.clear();
                data2.addAll(list2);
                // The computed moves, inserts, removals and changes are sent to the adapter
                // through a MultiCallback wrapper instead of a full refresh.
                diffResult.dispatchUpdatesTo(new MultiCallback(11, multiTypeAdapter));
                return unit;
            }
            case 16: {
                final Collection list4 = (ArrayList) obj;
                final MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) receiver;
                // The old size is read before clearing, because the removal notice needs the count
                // of rows that were there.
                final int size3 = ((ArrayList) multiTypeAdapter2.data).size();
                final ArrayList data = (ArrayList) multiTypeAdapter2.data;
                data.clear();
                // Unlike branch 5, removal is always reported, even for a range of 0, and new rows
                // are announced by setting the item count rather than by an insert-range notice.
                // Example: 4 old and 2 new items give removed(0, 4) and then a count of 2.
                multiTypeAdapter2.notifyItemRangeRemoved(0, size3);
                KotlinIntrinsics.checkNotNull(list4);
                if (!list4.isEmpty()) {
                    data.addAll(list4);
                    multiTypeAdapter2.updateItemCount(data.size());
                }
                return unit;
            }
            case 17: {
                final Collection list5 = (List) obj;
                KotlinIntrinsics.checkNotNull(list5);
                // The shimmer placeholder is set to GONE only when the list has items; an empty
                // list leaves it visible.
                if (!list5.isEmpty()) {
                    final View shimmerFrameLayout2 = (ShimmerFrameLayout) receiver;
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.setVisibility(8);
                    }
                }
                return unit;
            }
            case 18: {
                final Bank bank = (Bank) obj;
                KotlinIntrinsics.checkNotNullParameter("it", bank);
                // The sheet's listener is cast to DepositState; its fragment and selector are the
                // targets updated below.
                final DepositState depositState = (DepositState) ((PurchaseSheet) receiver).onItemClickListener;
                if (depositState == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                final DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) depositState.fragment;
                // The picked bank is stored on the deposit fragment before the payment sheet
                // closes.
                depositFeatureFragment.bank = bank;
                final DialogFragment paymentSheet = depositFeatureFragment.paymentSheet;
                if (paymentSheet != null) {
                    paymentSheet.dismiss();
                }
                String s3;
                if ((s3 = bank.getVendor_payment()) != null) {
                    // Locale.ROOT keeps the lowercasing independent of the device language, so
                    // "INTERNAL" and "Internal" both match "internal"; a null vendor stays null
                    // and counts as not internal.
                    s3 = s3.toLowerCase(Locale.ROOT);
                    KotlinIntrinsics.checkNotNullExpressionValue("toLowerCase(...)", s3);
                }
                final boolean areEqual = KotlinIntrinsics.areEqual(s3, "internal");
                final View cpDepositSelector = (CpDepositSelector) depositState.selector;
                final String logo;
                if (areEqual) {
                    final Context context = cpDepositSelector.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
                    // Internal payment methods keep only a relative logo, which is combined with
                    // the configured base URL and "img/payment/". Example: logo "x.png" yields a
                    // URL built from the base URL, "img/payment/" and "x.png"; other vendors use
                    // the logo value as a full address.
                    logo = StringUtils.join(AppConfig.getBaseUrl(context), "img/payment/", bank.getLogo());
                } else {
                    logo = bank.getLogo();
                }
                final ImageView imageView = (ImageView) cpDepositSelector.findViewById(2131362323);
                if (imageView != null) {
                    final RequestManager requestManager = Glide.with(imageView.getContext());
                    // Shared image options are applied as the request manager's defaults, then
                    // this request adds a disk cache strategy and a placeholder shown while the
                    // logo loads.
                    requestManager.applyDefaultRequestOptions(AppConfig.imageOptions);
                    ((RequestBuilder) ((RequestBuilder) requestManager.load(logo).diskCacheStrategy(CacheStrategy.DEFAULT)).placeholder(2131230923))
                            .into(imageView);
                }
                final TextView descriptionView = (TextView) cpDepositSelector.findViewById(2131362844);
                final TextView nameView = (TextView) cpDepositSelector.findViewById(2131362843);
                // The selector's name line gets the payment name and a fixed color resource,
                // taking it from its empty state.
                if (nameView != null) {
                    nameView.setText(bank.getPayment_name());
                    final Context context2 = nameView.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context2);
                    nameView.setTextColor(NumberFormatter.getColor(context2, 2131099681));
                }
                return unit;
            }
            case 19: {
                final Pascabayar pascabayar = (Pascabayar) obj;
                KotlinIntrinsics.checkNotNullParameter("it", pascabayar);
                // The InfoSheet's listener is cast to MultiAdapter here, so this branch only works
                // when the sheet was given that listener type.
                final MultiAdapter multiAdapter4 = (MultiAdapter) ((InfoSheet) receiver).onItemClickListener;
                if (multiAdapter4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                multiAdapter4.onPascabayarSelected(pascabayar);
                return unit;
            }
            case 20: {
                final Operator operator = (Operator) obj;
                KotlinIntrinsics.checkNotNullParameter("it", operator);
                // The same onItemClickListener field is cast to ActionDispatcher in this branch;
                // which branch is used decides the type the field must hold.
                final ActionDispatcher dispatcher = (ActionDispatcher) ((InfoSheet) receiver).onItemClickListener;
                if (dispatcher == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                dispatcher.onOperatorSelected(operator);
                return unit;
            }
            case 21: {
                final BankTransfer bankTransfer2 = (BankTransfer) obj;
                KotlinIntrinsics.checkNotNullParameter("it", bankTransfer2);
                // The selection reaches the target fragment through a chain: sheet helper, then
                // the transfer selector it points to, then the selector's listener, whose target
                // is the transfer fragment. Any unset link stops the branch.
                final SelectionListener selectionListener = ((SelectionSheet2) receiver).dialogHelper;
                if (selectionListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                final CpTransferSelector cpTransferSelector = (CpTransferSelector) selectionListener.target;
                final TransferItemListener onItemClickListener = cpTransferSelector.onItemClickListener;
                if (onItemClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                ((TransferBankFragment) ((MultiCallback) onItemClickListener).target).bankTransfer = bankTransfer2;
                final DialogFragment cpDfDepositSheet = cpTransferSelector.getCpDfDepositSheet();
                if (cpDfDepositSheet != null) {
                    cpDfDepositSheet.dismiss();
                }
                final ImageView imageView2 = (ImageView) cpTransferSelector.findViewById(2131362323);
                if (imageView2 != null) {
                    final RequestManager requestManager = Glide.with(imageView2.getContext());
                    requestManager.applyDefaultRequestOptions(AppConfig.imageOptions);
                    ((RequestBuilder) requestManager.load(bankTransfer2.getLogo()).placeholder(2131230923)).into(imageView2);
                }
                final TextView descriptionView = (TextView) cpTransferSelector.findViewById(2131362873);
                final TextView textView2 = (TextView) cpTransferSelector.findViewById(2131362872);
                if (textView2 != null) {
                    // The selector shows the product name in a fixed color resource, replacing its
                    // empty state.
                    textView2.setText(bankTransfer2.getProduct_name());
                    final Context context5 = textView2.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context5);
                    textView2.setTextColor(NumberFormatter.getColor(context5, 2131099681));
                }
                return unit;
            }
            case 22: {
                final Collection list6 = (ArrayList) obj;
                KotlinIntrinsics.checkNotNull(list6);
                // The Lottie animation is set to GONE only when data arrives; an empty list keeps
                // it visible.
                if (!list6.isEmpty()) {
                    final View lottieAnimationView = (LottieAnimationView) receiver;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setVisibility(8);
                    }
                }
                return unit;
            }
            case 23: {
                final Transfer transfer = (Transfer) obj;
                KotlinIntrinsics.checkNotNullParameter("it", transfer);
                // The PurchaseSheet's listener is cast to TransferCallback here, while branch 18
                // casts the same field to DepositState.
                final TransferCallback transferCallback = (TransferCallback) ((PurchaseSheet) receiver).onItemClickListener;
                if (transferCallback == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                    throw null;
                }
                transferCallback.onTransferSelected(transfer);
                return unit;
            }
            case 24: {
                // The method list's rows are Transfer items; the wrapped function takes the name.
                final String s1 = obj instanceof Transfer ? ((Transfer) obj).getName() : (String) obj;
                KotlinIntrinsics.checkNotNullParameter("it", s1);
                ((Function1) receiver).invoke(s1);
                return unit;
            }
            case 25: {
                final Dialog infoDialog = ((PrinterActivity) receiver).infoDialog;
                // A dialog that was never created is skipped, so dismissing works even if no info
                // dialog was shown.
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                return unit;
            }
            case 26: {
                KotlinIntrinsics.checkNotNullParameter("$this$addCallback", (OnBackPressedCallback) obj);
                final int n4 = AccountActivity.defaultPage;
                final AccountActivity accountActivity = (AccountActivity) receiver;
                // Unlike the purchase screen, back always closes the account screen: a stored
                // result intent is returned with RESULT_OK (-1), and without one the activity
                // closes with no result set here.
                if (accountActivity.getViewModel().resultIntent != null) {
                    accountActivity.setResult(-1, accountActivity.getViewModel().resultIntent);
                }
                accountActivity.finish();
                return unit;
            }
            case 27: {
                final boolean booleanValue2 = (Boolean) obj;
                final AccountUpgradeFragment accountUpgradeFragment = (AccountUpgradeFragment) receiver;
                // The progress dialog is dismissed for both outcomes; only true goes on to start
                // the upgrade submission.
                final Dialog progressDialog2 = accountUpgradeFragment.dialog;
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                if (booleanValue2) {
                    final Fragment loadingSheet = accountUpgradeFragment.loadingSheet;
                    // As in the verify branches, the upgrade task starts only when a loading sheet
                    // exists and is not already added, which blocks repeated submissions.
                    if (loadingSheet != null && !loadingSheet.isAdded()) {
                        final LoadingSheet loadingSheet2 = accountUpgradeFragment.loadingSheet;
                        if (loadingSheet2 != null) {
                            loadingSheet2.resetState();
                        }
                        final DialogFragment loadingSheet3 = accountUpgradeFragment.loadingSheet;
                        if (loadingSheet3 != null) {
                            loadingSheet3.show(accountUpgradeFragment.Q().getSupportFragmentManager(), "sheet_loading");
                        }
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(accountUpgradeFragment), null,
                                (kotlin.jvm.functions.Function2) (scope, completion) -> new UpgradeSubmitTask(accountUpgradeFragment).execute((kotlin.coroutines.Continuation) completion), 3);
                    }
                }
                return unit;
            }
            case 28: {
                final AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) receiver;
                // Same six-box reading as branch 6; an unbound box stops the branch before
                // anything is sent.
                final EditText editTextNumber1 = accountVerifyMethodFragment.editTextNumber1;
                if (editTextNumber1 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
                final Editable text7 = editTextNumber1.getText();
                final EditText editTextNumber2 = accountVerifyMethodFragment.editTextNumber2;
                if (editTextNumber2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
                final Editable text8 = editTextNumber2.getText();
                final EditText editTextNumber3 = accountVerifyMethodFragment.editTextNumber3;
                if (editTextNumber3 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
                final Editable text9 = editTextNumber3.getText();
                final EditText editTextNumber4 = accountVerifyMethodFragment.editTextNumber4;
                if (editTextNumber4 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
                final Editable text10 = editTextNumber4.getText();
                final EditText editTextNumber5 = accountVerifyMethodFragment.editTextNumber5;
                if (editTextNumber5 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
                final Editable text11 = editTextNumber5.getText();
                final EditText editTextNumber6 = accountVerifyMethodFragment.editTextNumber6;
                if (editTextNumber6 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
                final Editable text12 = editTextNumber6.getText();
                // Example: boxes holding 7, 0, 3, 3, 1, 9 give the code "703319".
                final String code = "" + text7 + text8 + text9 + text10 + text11 + text12;
                final ApplicationClient applicationClient2 = (ApplicationClient) accountVerifyMethodFragment.getMainViewModel().getClient().getValue();
                if (applicationClient2 != null) {
                    final UserClient userInfo = applicationClient2.getUserInfo();
                    if (userInfo != null) {
                        userInfo.getPhoneNumber();
                    }
                }
                final Fragment loadingSheet3 = accountVerifyMethodFragment.loadingSheet;
                // A submission starts only when the loading sheet exists and is not already added;
                // the client, which may be null, and the code go to the verify task.
                if (loadingSheet3 != null && !loadingSheet3.isAdded()) {
                    final LoadingSheet loadingSheet4 = accountVerifyMethodFragment.loadingSheet;
                    if (loadingSheet4 != null) {
                        loadingSheet4.resetState();
                    }
                    final DialogFragment loadingSheet5 = accountVerifyMethodFragment.loadingSheet;
                    if (loadingSheet5 != null) {
                        // Unlike branch 6, this path has no reset mode and does not clear the
                        // boxes after starting.
                        loadingSheet5.show(accountVerifyMethodFragment.Q().getSupportFragmentManager(), "sheet_loading");
                    }
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(accountVerifyMethodFragment), null,
                            (kotlin.jvm.functions.Function2) (scope, completion) -> new VerifyMethodSubmitTask(accountVerifyMethodFragment, applicationClient2, code).execute((kotlin.coroutines.Continuation) completion), 3);
                }
                return unit;
            }
            // Any kind outside 0 to 28 lands here; the argument must still be a Throwable or null,
            // and the receiver's CancellationSignal is cancelled.
            default: {
                final Throwable throwable = (Throwable) obj;
                ((CancellationSignal) receiver).cancel();
                return unit;
            }
        }
    }

    /**
     * Convenience constructor for branch 24: wraps a String-taking function so it can receive
     * either a Transfer, reduced to its name, or a plain String.
     */
    public DispatchLambda(final Function1 function1) {
        this(24, (Object) function1);
    }
}
