/*
 * Hosts the transaction history screen: three tabs, each a TransactionListFragment made for its
 * own title, in a ViewPager2 linked to a TabLayout. A stores the tabs in
 * HomeViewModel.historyTabs, and onViewCreated builds the adapter from them, so A must run first.
 * The starting tab comes from HomeViewModel.historyPosition, with one page listener registered
 * before the restore and one after. Swipe-to-refresh and the toolbar action button both get the
 * child fragment manager, and getTab reports which tab is currently selected.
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

import history.HistoryViewModel;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ViewPagerTab;

import app.ui.callback.ActionClickListener;
import menu.HistoryPageListener;
import menu.HistoryStoreProvider;
import app.ui.callback.HomeViewModel;
import menu.TabTitleStrategy;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import shared.RefreshListener;
import kotlin.Lazy;


import com.google.android.material.tabs.TabLayoutMediator;

import transactions.TransactionListFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class HistoryFragment extends BaseFragment {
   public SwipeRefreshLayout swipeRefresh;
   public final Lazy mainViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HistoryStoreProvider(this, 0), new HistoryStoreProvider(this, 1), new HistoryStoreProvider(this, 2));
   /**
    * Providers 0 to 2 serve HomeViewModel and 3 to 5 serve HistoryViewModel, each as store,
    * creation-extras and factory producer; both resolve on first getValue().
    */
   public final Lazy historyViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new HistoryStoreProvider(this, 3), new HistoryStoreProvider(this, 4), new HistoryStoreProvider(this, 5));
   public final HistoryPageListener pageChangeCallback = new HistoryPageListener(this, 1);
   public final HistoryPageListener tabPageListener = new HistoryPageListener(this, 0);

   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      Bundle arguments = S;
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

      // Each title is passed to newInstance as well, so every tab label stays paired with the list
      // kind it shows; a new set replaces historyTabs on every run.
      getHomeViewModel().historyTabs = ArraysUtilities.arrayListOf(new ViewPagerTab[]{new ViewPagerTab("Prabayar", TransactionListFragment.newInstance("Prabayar")), new ViewPagerTab("Pascabayar", TransactionListFragment.newInstance("Pascabayar")), new ViewPagerTab("Deposit", TransactionListFragment.newInstance("Deposit"))});
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
      return inflater.inflate(2131558510, container, false);
   }

   /**
    * Unlike the downline screen, the toolbar action button here is always wired and is never
    * hidden by a premium check.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinIntrinsics.checkParameterNotNull("view", view);
      TabPagerAdapter mainAdapter = new TabPagerAdapter(this, getHomeViewModel().historyTabs);
      ViewPager2 mainPager2 = (ViewPager2) view.findViewById(2131362900);
      mainPager2.setAdapter(mainAdapter);
      // Registered before historyPosition is restored, so page changes caused by the restore reach
      // pageChangeCallback.
      mainPager2.registerOnPageChangeCallback(pageChangeCallback);
      TabLayout mainTabLayout = (TabLayout) view.findViewById(2131362723);
      new TabLayoutMediator(mainTabLayout, mainPager2, new TabTitleStrategy(mainAdapter, 1)).attach();
      // getTabAt returns null for an out-of-range position; then only setCurrentItem below moves
      // the pager.
      TabLayout.Tab selectedTab = mainTabLayout.getTabAt(getHomeViewModel().historyPosition);
      if (selectedTab != null) {
         selectedTab.select();
      }

      mainPager2.setCurrentItem(getHomeViewModel().historyPosition, false);
      // Registered after the restore, so tabPageListener only sees later page changes.
      mainPager2.registerOnPageChangeCallback(tabPageListener);
      FragmentManager childManager = getChildFragmentManager();
      KotlinIntrinsics.checkExpressionNotNull("getChildFragmentManager(...)", childManager);
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(2131362363);
      swipeRefresh = refreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setOnRefreshListener(new RefreshListener(childManager, 3, this));
      }

      ((ImageButton) ((CpToolbar) view.findViewById(2131362079)).findViewById(2131362804)).setOnClickListener(new ActionClickListener(childManager, 1, this));
   }

   public final HomeViewModel getHomeViewModel() {
      return (HomeViewModel) mainViewModelDelegate.getValue();
   }

   public final HistoryViewModel getHistoryViewModel() {
      return (HistoryViewModel) historyViewModelDelegate.getValue();
   }

   /** The tab selected in the tab strip (its position is the list to load). */
   public final TabLayout.Tab getTab() {
      // requireView throws IllegalStateException when there is no view, so this may only be called
      // while the view exists. With no tab selected, getSelectedTabPosition returns -1 and
      // getTabAt gives null.
      TabLayout tabLayout = (TabLayout) requireView().findViewById(2131362723);
      return tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
   }
}
