/*
 * Drives the home tab. Creation builds the account dialog and the transfer-list sheet and starts
 * the view model's load. The view step then binds the dashboard, wires the banner pager and its
 * auto-scroll timer, the menu list and a shimmer that follows the session's loading state.
 * Teardown cancels the timer and removes those observers again. The two dashboard items either
 * hand a deposit intent to the HomeViewModel, open the sheet, start the transfer screen or show
 * the dialog, depending on the view model's state list and the account's verification status.
 * Purchases leave through openPurchase, which also posts its intent to the view model.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import com.google.gson.Gson;

import kotlin.Lazy;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import adapter.BannerPagerAdapter;
import app.list.MultiTypeAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import callback.HomeRefreshListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.callback.ActionDispatcher;
import app.ui.callback.ActivityProviderLambda;
import app.ui.callback.BannerAutoScrollTimer;
import app.ui.callback.FragmentActionLambda;
import home.HomeActionCallback;
import app.ui.callback.HomeViewModel;
import app.ui.callback.MenuActionHandler;
import app.ui.callback.FunctionObserver;
import home.PageChangeCallback;

import id.lanmerio.whitelabel.component.CpHomeDashboard;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dialog.PurchaseSheet;

import app.credentials.provider.NumberFormatter;

import java.util.ArrayList;

public final class HomeFragment extends BaseFragment implements View.OnClickListener {
   public PurchaseSheet depositSheet;
   public BannerAutoScrollTimer countDownTimerBanner;
   public BannerPagerAdapter vpBannerAdapter;
   public TextView balanceText;
   public SwipeRefreshLayout swipeRefresh;
   public int selectedPage;
   public androidx.appcompat.app.AlertDialog dialog;
   /**
    * Kept together with shimmerObserver so the forever observer added in M can be removed in D;
    * both stay null when no shimmer view was found, and are reset to null after removal.
    */
   private LiveData shimmerLoadingState;
   private FunctionObserver shimmerObserver;

   /**
    * Resolved on the first getViewModel call; the three ActivityProviderLambda variants 0, 1 and 2
    * supply the producers createViewModelLazy takes to locate and build the HomeViewModel.
    */
   public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ActivityProviderLambda(this, 0), new ActivityProviderLambda(this, 1), new ActivityProviderLambda(this, 2));

   /**
    * Built once per fragment instance with variant 0 and this fragment, then registered on the
    * banner pager in M.
    */
   public final PageChangeCallback pageChangeCallback = new PageChangeCallback(0, this);

   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      BaseBundle arguments = S;
      if (arguments != null) {
          arguments.getString("param1");
          arguments.getString("param2");
      }

      // The application configuration is stored as JSON under "assets" in the private
      // "application" preferences; only its premium-member add-on flag is read here, to choose the
      // dialog style.
      String assets = Q().getSharedPreferences("application", 0).getString("assets", "");
      Application application = (Application) new Gson().fromJson(assets, Application.class);

      // Defaults for the one-button dialog; the title and drawable are the same resources in both
      // branches, and only the message and button labels change for premium.
      String title = p(2132017250);
      j_2.e("getString(...)", title);
      String message = p(2132017253);
      j_2.e("getString(...)", message);
      Drawable drawable = AppCompatResources.getDrawable(R(), 2131230958);
      String buttonName = p(2132017249);
      j_2.e("getString(...)", buttonName);
      // Premium gets a two-button dialog with callback variant 0, others a one-button dialog with
      // variant 1; either way the result lands in dialog, which onClick shows when the account is
      // not approved.
      if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
         title = p(2132017250);
         j_2.e("getString(...)", title);
         message = p(2132017254);
         j_2.e("getString(...)", message);
         drawable = AppCompatResources.getDrawable(R(), 2131230958);
         buttonName = p(2132017252);
         j_2.e("getString(...)", buttonName);
         String secondButtonName = p(2132017247);
         j_2.e("getString(...)", secondButtonName);
         dialog = NumberFormatter.createTwoButtonDialog(R(), title, message, drawable, buttonName, secondButtonName, new HomeActionCallback(this, 0));
      } else {
         dialog = NumberFormatter.createDialog(R(), title, message, drawable, buttonName, new HomeActionCallback(this, 1));
      }

      // One sheet instance is reused for every withdrawal click, and its item clicks come back to
      // this fragment through ActionDispatcher variant 0.
      depositSheet = new PurchaseSheet(R(), 0);
      depositSheet.onItemClickListener = new ActionDispatcher(0, this);
      HomeViewModel viewModel = this.getViewModel();
      // Starts the view model's load with the current session before any view exists; the banner
      // and menu adapters built in M read from this same view model.
      viewModel.loadData(this.getSession());
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      j_2.f("inflater", inflater);
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself; attaching here would add it twice.
      final View rootView = inflater.inflate(2131558511, container, false);

      if (rootView != null) {
         // Both fields can stay null if the layout lacks these ids, which is why M checks
         // swipeRefresh before using it.
         swipeRefresh = rootView.findViewById(2131362363);
         balanceText = rootView.findViewById(2131362888);
         // Both dashboard items send clicks to onClick, which tells them apart by finding the same
         // ids again.
         View dashboardItem = rootView.findViewById(2131362077);
         if (dashboardItem != null) dashboardItem.setOnClickListener(this);
         dashboardItem = rootView.findViewById(2131362078);
         if (dashboardItem != null) dashboardItem.setOnClickListener(this);
         this.getSession().load(this.R());
      }

      return rootView;
   }

   @Override
   public final void D() {
      this.q0 = true;
      // The session's loading LiveData was observed with observeForever, which is not tied to any
      // lifecycle, so the observer must be removed by hand or it keeps a reference to the shimmer
      // view after the view is gone.
      if (shimmerLoadingState != null && shimmerObserver != null) {
         shimmerLoadingState.removeObserver(shimmerObserver);
         shimmerLoadingState = null;
         shimmerObserver = null;
      }
      // Both the timer and the adapter are created in M; the timer is cancelled so it stops
      // driving a pager that is being torn down, and the adapter's own observer is detached from
      // the view model's banners.
      CountDownTimer timer = this.countDownTimerBanner;
      if (timer == null) {
         j_2.k("countDownTimerBanner");
         throw null;
      }
      timer.cancel();
      BannerPagerAdapter adapter = this.vpBannerAdapter;
      if (adapter == null) {
         j_2.k("vpBannerAdapter");
         throw null;
      }
      adapter.viewModel.banners.removeObserver(adapter.bannerObserver);
   }

   @Override
   public final void M(View view, Bundle bundle) {
      j_2.f("view", view);
      SwipeRefreshLayout refreshLayout = swipeRefresh;
      if (refreshLayout != null) {
         refreshLayout.setOnRefreshListener(new HomeRefreshListener(1, this));
      }

      vpBannerAdapter = new BannerPagerAdapter(this.getViewModel(), new HomeActionCallback(this, 2));

      androidx.viewpager2.widget.CompositePageTransformer transformer = new androidx.viewpager2.widget.CompositePageTransformer();
      // Page gap of 16 dp converted to pixels, e.g. at a density of 2.75 this gives 16 × 2.75 = 44
      // px.
      androidx.viewpager2.widget.MarginPageTransformer marginPageTransConst = new androidx.viewpager2.widget.MarginPageTransformer(Math.round(16 * o().getDisplayMetrics().density));
      transformer.addTransformer(marginPageTransConst);

      ViewPager2 pager = view.findViewById(2131362898);
      pager.setPageTransformer(transformer);
      // With clipping off, neighbouring banners drawn outside the pager's padding stay visible,
      // and with an offscreen limit of 3, up to three pages on each side stay laid out.
      pager.setClipToPadding(false);
      pager.setClipChildren(false);
      pager.setOffscreenPageLimit(3);
      // the pager's inner RecyclerView: no overscroll effect
      View rwView = pager.getChildAt(0);
      if (rwView != null) {
         rwView.setOverScrollMode(2);
      }

      pager.registerOnPageChangeCallback(pageChangeCallback);
      BannerPagerAdapter adapter = vpBannerAdapter;
      if (adapter == null) {
         j_2.k("vpBannerAdapter");
         throw null;
      }
      pager.setAdapter(adapter);

      ((RecyclerView)view.findViewById(2131362241)).setAdapter(new MultiTypeAdapter(this.getViewModel(), new MenuActionHandler(1, this), (byte)0));
      // The timer is given the pager directly and starts at once; D cancels it.
      countDownTimerBanner = new BannerAutoScrollTimer(this, pager);
      countDownTimerBanner.start();
      // The shimmer starts hidden, and from then on every value of the session's loading LiveData
      // goes to FragmentActionLambda variant 1, which holds the shimmer view; the pair stored
      // below is what lets D remove this forever observer.
      View shimmer = (ShimmerFrameLayout) view.findViewById(2131362387);
      if (shimmer != null) {
         shimmer.setVisibility(8);
         LiveData loadingState = getSession().loading;
         FragmentActionLambda shimmerAction = new FragmentActionLambda(shimmer, 1, this);
         FunctionObserver observer = new FunctionObserver(shimmerAction, 0);
         loadingState.observeForever(observer);
         shimmerLoadingState = loadingState;
         shimmerObserver = observer;
      }

      // The refresh is requested only after the observer is registered, so loading changes it
      // causes reach the shimmer.
      this.getSession().refresh(false);
   }

   public final HomeViewModel getViewModel() {
      return (HomeViewModel) viewModelLazy.getValue();
   }

   /**
    * Builds a PurchaseActivity intent from the group's page and the product; e.g. a product with
    * id 42 gives category_id "42" and the whole product as JSON under customer. A null voucherCode
    * still adds the key, with a null value, and the intent is posted to the view model instead of
    * being started here.
    */
   public final void openPurchase(HomeProductGroup p, HomeProduct cp, String voucherCode) {
      Intent intent = new Intent(this.l(), PurchaseActivity.class);
      intent.putExtra("page", p.getPage());
      intent.putExtra("token", this.getSession().accessToken);
      intent.putExtra("userInfoString", this.getSession().accountJson);
      intent.putExtra("category_name", cp.getProduct_name());
      intent.putExtra("category_id", String.valueOf(cp.getId()));
      intent.putExtra("customer", new Gson().toJson(cp));
      intent.putExtra("inject_voucher", voucherCode);
      this.getViewModel().postIntent(intent);
   }

   @Override
   public final void onClick(View view) {
      // Parsed on every click, but only the second dashboard item's path reads the verification
      // status from it.
      final String userInfoString = this.getSession().accountJson;
      Account account = (Account) new Gson().fromJson(userInfoString, Account.class);

       View rootView = this.s0;
       // The clicked view is compared with each dashboard item found again by id from s0; the
       // first item leads to the deposit flow, the second to the withdrawal or transfer flow.
       if (j_2.a(view, rootView != null ? (CpHomeDashboard) rootView.findViewById(2131362077) : null)) {
            final Intent deposit = new Intent(this.l(), DepositActivity.class);
            // The page extra is passed through as an int, and the intent goes to the view model
            // rather than straight to startActivity.
            deposit.putExtra("page", 2131361882);
            deposit.putExtra("token", this.getSession().accessToken);

            this.getViewModel().postIntent(deposit);
       } else {
            rootView = this.s0;
            if (j_2.a(view, rootView != null ? (CpHomeDashboard) rootView.findViewById(2131362078) : null)) {
                 // The view model's state list holds the transfer entry at index 0 and the
                 // withdrawal entry at index 1, so when it is not null it must have at least two
                 // elements.
                 ArrayList vModel = (ArrayList) this.getViewModel().stateLiveData.getValue();
                 if (vModel != null) {
                      final Transfer supportWithdrawal = (Transfer) vModel.get(1);
                      // An active withdrawal entry shows the transfer-list sheet unless the sheet
                      // is already added, because showing an added DialogFragment again fails; in
                      // both cases the click ends here.
                      if (supportWithdrawal != null && supportWithdrawal.getActive()) {
                           androidx.fragment.app.Fragment sheet = this.depositSheet;
                           if (sheet != null && !sheet.isAdded()) {
                                PurchaseSheet depositSheetB = this.depositSheet;
                                if (depositSheetB != null) {
                                     depositSheetB.showTransferList(this.getViewModel());
                                }

                                DialogFragment depositSheetF = this.depositSheet;
                                if (depositSheetF != null) {
                                     depositSheetF.show(this.k(), "sheet_deposit");
                                }
                           }

                           return;
                      }
                 }

                  // Reached when the state list is null or the withdrawal entry is missing or
                  // inactive; only an APPROVED account opens the transfer screen, and any other
                  // status shows the dialog built in A.
                  if (j_2.a(account.getAccount_verified_status(), "APPROVED")) {
                      vModel = (ArrayList) this.getViewModel().stateLiveData.getValue();
                      final Transfer supportTransfer = vModel != null ? (Transfer) vModel.get(0) : null;

                      final Intent intent = new Intent(this.l(), TransferActivity.class);
                      // When the state list is null, the page extra is a null Integer.
                      intent.putExtra("page", supportTransfer != null ? Integer.valueOf(supportTransfer.getNevigation()) : null);
                      intent.putExtra("token", this.getSession().accessToken);
                      intent.putExtra("userInfoString", this.getSession().accountJson);
                      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; this screen is started
                      // directly rather than through the view model, and nothing happens if no
                      // context is available.
                      intent.addFlags(268435456);

                     Context context = this.l();
                     if (context != null) {
                        context.startActivity(intent);
                     }
                  } else {
                     Dialog dialog = this.dialog;
                     if (dialog != null) {
                        dialog.show();
                     }
                  }
             }
       }
   }
}
