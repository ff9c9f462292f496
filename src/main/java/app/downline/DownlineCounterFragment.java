/*
 * Shows the komisi view of the downline screen, driven by the DownlineViewModel it shares with its
 * activity. A creates the adapter, observes komisiItems and requests the first load, and B
 * inflates the layout. M wires the retry button and observes komisiCardState and komisiLoading to
 * update the card, the content and the shimmer views. M's observers use the view lifecycle, so
 * they end with the view, while the items observer set up in A lasts as long as the fragment.
 */
package app.downline;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.list.AdapterUpdateListener;
import app.list.DownlineAdapter;
import app.ui.callback.CallbackLambda;
import app.ui.callback.CardVisibilityHandler;
import app.ui.callback.FunctionObserver;
import base.BaseFragment;
import dialog.ViewRunnable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

public final class DownlineCounterFragment extends BaseFragment {
   public DownlineAdapter adapter;
   public final Lazy viewModelLazy;

   public DownlineCounterFragment() {
      // Kinds 0, 1 and 2 of DownlineViewModelSource yield the store, the creation extras and the
      // factory, in the order createViewModelLazy takes them.
      DownlineViewModelSource storeSource = new DownlineViewModelSource(this, 0);
      DownlineViewModelSource extrasSource = new DownlineViewModelSource(this, 1);
      DownlineViewModelSource factorySource = new DownlineViewModelSource(this, 2);
      // View model shared with the hosting activity.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownlineViewModel.class), storeSource, extrasSource, factorySource);
   }

   @Override
   public final void A(Bundle savedState) {
      super.A(savedState);
      BaseBundle args = this.S;
      if (args != null) {
         // Both arguments are read and their values discarded.
         args.getString("param1");
         args.getString("param2");
      }

      DownlineViewModel viewModel = (DownlineViewModel)this.viewModelLazy.getValue();
      DownlineAdapter list = new DownlineAdapter(this.R(), ModeLambda.LOADING, 0);
      this.adapter = list;
      LiveData items = viewModel.komisiItems;
      AdapterUpdateListener listener = new AdapterUpdateListener(list, 0);
      items.observe(this, new FunctionObserver(listener, 16));
      // The current komisiPage is passed as it stands, even while it is still null.
      viewModel.loadKomisi(this.getSession(), viewModel.komisiPage);
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
      // attachToRoot is false, so the container supplies layout parameters only and the caller
      // adds the view.
      return inflater.inflate(2131558505, container, false);
   }

   @Override
   public final void M(View view, Bundle savedState) {
      KotlinIntrinsics.checkNotNullParameter("view", view);
      (new Handler(Looper.getMainLooper())).postDelayed(new ViewRunnable(view, 16, this), 100L);
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)view.findViewById(2131362385);
      View retryButton = (MaterialButton)view.findViewById(2131361989);
      CardView card = (CardView)view.findViewById(2131362027);
      View content = view.findViewById(2131362162);
      content.setVisibility(8);
      if (retryButton != null) {
         // Retry kind 0 asks the view model for the page after the current komisiPage.
         retryButton.setOnClickListener(new RetryClickListener(this, 0));
      }

      DownlineViewModel viewModel = (DownlineViewModel)this.viewModelLazy.getValue();
      LiveData cardState = viewModel.komisiCardState;
      CardVisibilityHandler cardHandler = new CardVisibilityHandler(card, 3);
      // Card state is observed with the fragment's view lifecycle as the owner. The loading state
      // below is observed the same way.
      cardState.observe(this.getViewLifecycleOwner(), new FunctionObserver(cardHandler, 19));
      viewModel = (DownlineViewModel)this.viewModelLazy.getValue();
      LiveData loading = viewModel.komisiLoading;
      CallbackLambda loadingHandler = new CallbackLambda(content, shimmerLayout, this, 14);
      loading.observe(this.getViewLifecycleOwner(), new FunctionObserver(loadingHandler, 19));
   }
}
