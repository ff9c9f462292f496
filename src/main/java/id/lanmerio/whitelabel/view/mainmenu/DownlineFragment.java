/*
 * Hosts the downline screen: three tabs in a ViewPager2 linked to a TabLayout through a
 * TabLayoutMediator. A stores fresh tab fragments in HomeViewModel.downlineTabs, and onViewCreated
 * builds the pager adapter from them, so A must run first. The starting tab comes from
 * HomeViewModel.downlinePosition, with one page listener registered before that position is
 * restored and one after. The toolbar action button shows only for "Premium" users, and
 * swipe-to-refresh gets a RefreshListener holding the child fragment manager.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import app.list.TabPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import collections.ArraysUtilities;

import com.google.android.material.tabs.TabLayout;

import app.downline.DownlineCounterFragment;
import app.downline.ReferralFragment;
import app.downline.DownlineViewModel;
import app.downline.DownlineListFragment;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.model.ViewPagerTab;

import app.ui.callback.ActionClickListener;
import app.ui.callback.DownlinePageListener;
import menu.DownlineStoreProvider;
import app.ui.callback.HomeViewModel;
import menu.TabTitleStrategy;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import shared.RefreshListener;
import kotlin.Lazy;


import com.google.android.material.tabs.TabLayoutMediator;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class DownlineFragment extends BaseFragment {
   public SwipeRefreshLayout swipeRefresh;
   /**
    * Both view models resolve lazily on first getValue(); providers 0 to 2 serve HomeViewModel and
    * 3 to 5 serve DownlineViewModel, each as store, creation-extras and factory producer.
    */
   public final Lazy mainViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new DownlineStoreProvider(this, 0), new DownlineStoreProvider(this, 1), new DownlineStoreProvider(this, 2));
   public final Lazy downlineViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownlineViewModel.class), new DownlineStoreProvider(this, 3), new DownlineStoreProvider(this, 4), new DownlineStoreProvider(this, 5));
   /**
    * Two listeners of the same class, told apart by index; their registration order in
    * onViewCreated decides which one sees the position restore.
    */
   public final DownlinePageListener tabPageListener = new DownlinePageListener(this, 0);
   public final DownlinePageListener pageChangeCallback = new DownlinePageListener(this, 1);

   /**
    * Replaces downlineTabs with new fragment instances on every run, so earlier tab fragments in
    * the view model are discarded.
    */
   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      Bundle arguments = S;
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

      getHomeViewModel().downlineTabs = ArraysUtilities.arrayListOf(new ViewPagerTab[]{new ViewPagerTab("Downline", new ReferralFragment()), new ViewPagerTab("Komisi", new DownlineCounterFragment()), new ViewPagerTab("Penarikan", new DownlineListFragment())});
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
      return inflater.inflate(2131558509, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinIntrinsics.checkParameterNotNull("view", view);
      ApplicationClient client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      UserClient userInfo;
      String premium;
      // With no premium value the fallback "" keeps the action button hidden below.
      if (client == null || (userInfo = client.getUserInfo()) == null || (premium = userInfo.getPremium()) == null) {
         premium = "";
      }

      // The button is VISIBLE only when premium is exactly "Premium" and GONE otherwise, but its
      // click listener is attached either way.
      View toolbar = (CpToolbar) view.findViewById(2131362800);
      ((ImageButton) toolbar.findViewById(2131362804)).setOnClickListener(new ActionClickListener(toolbar, 0, this));
      ((ImageButton) toolbar.findViewById(2131362804)).setVisibility(premium.equals("Premium") ? 0 : 8);
      TabPagerAdapter mainAdapter = new TabPagerAdapter(this, getHomeViewModel().downlineTabs);
      ViewPager2 mainPager2 = (ViewPager2) view.findViewById(2131362899);
      mainPager2.setAdapter(mainAdapter);
      // Registered before the saved position is restored, so page changes caused by the restore
      // reach pageChangeCallback.
      mainPager2.registerOnPageChangeCallback(pageChangeCallback);
      TabLayout mainTabLayout = (TabLayout) view.findViewById(2131362723);
      new TabLayoutMediator(mainTabLayout, mainPager2, new TabTitleStrategy(mainAdapter, 0)).attach();
      // getTabAt returns null for a position outside the tab count; then only setCurrentItem below
      // moves the pager.
      TabLayout.Tab selectedTab = mainTabLayout.getTabAt(getHomeViewModel().downlinePosition);
      if (selectedTab != null) {
         selectedTab.select();
      }

      mainPager2.setCurrentItem(getHomeViewModel().downlinePosition, false);
      // Registered after setCurrentItem, so the page change caused by the restore does not reach
      // tabPageListener.
      mainPager2.registerOnPageChangeCallback(tabPageListener);
      FragmentManager childManager = getChildFragmentManager();
      KotlinIntrinsics.checkExpressionNotNull("getChildFragmentManager(...)", childManager);
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(2131362363);
      swipeRefresh = refreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setOnRefreshListener(new RefreshListener(childManager, 2, this));
      }
   }

   public final HomeViewModel getHomeViewModel() {
      return (HomeViewModel) mainViewModelDelegate.getValue();
   }

   public final DownlineViewModel getDownlineViewModel() {
      return (DownlineViewModel) downlineViewModelDelegate.getValue();
   }
}
