/*
 * Shows the withdrawal view of the downline screen and the user's komisi total, using the
 * DownlineViewModel it shares with its activity. A builds the list adapter, observes
 * withdrawalItems for the fragment's lifetime and starts the first load. M fills in the komisi
 * text and attaches that adapter to the RecyclerView. It also wires the retry and withdraw buttons
 * and observes withdrawalCardState and withdrawalLoading for the life of the view. The adapter
 * field is set only in A, so A must run before M attaches it.
 */
package app.downline;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.list.AdapterUpdateListener;
import app.list.DownlineAdapter;
import app.ui.callback.CallbackLambda;
import app.ui.callback.CardVisibilityHandler;
import app.ui.callback.FunctionObserver;
import base.BaseFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import kotlin.Lazy;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

public final class DownlineListFragment extends BaseFragment {
   public DownlineAdapter adapter;
   public final Lazy viewModelLazy;

   public DownlineListFragment() {
      // Kinds 0, 1 and 2 give the store, the creation extras and the factory, matching the
      // parameter order of createViewModelLazy.
      DownlineListViewModelSource storeSource = new DownlineListViewModelSource(this, 0);
      DownlineListViewModelSource extrasSource = new DownlineListViewModelSource(this, 1);
      DownlineListViewModelSource factorySource = new DownlineListViewModelSource(this, 2);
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
      DownlineAdapter list = new DownlineAdapter(this.R(), ModeLambda.LIST, 0);
      this.adapter = list;
      LiveData items = viewModel.withdrawalItems;
      AdapterUpdateListener listener = new AdapterUpdateListener(list, 1);
      items.observe(this, new FunctionObserver(listener, 16));
      // The first request uses whatever withdrawalPage holds now, including null.
      viewModel.loadWithdrawal(this.getSession(), viewModel.withdrawalPage);
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
      // attachToRoot is false, so the container supplies layout parameters only.
      return inflater.inflate(2131558506, container, false);
   }

   @Override
   public final void M(View view, Bundle savedState) {
      KotlinIntrinsics.checkNotNullParameter("view", view);
      // The komisi total is shown only when the client data, its user info and its komisi string
      // are all present; otherwise the text view keeps its layout value.
      ApplicationClient client = (ApplicationClient)this.getSession().clientData().getValue();
      if (client != null) {
         UserClient userInfo = client.getUserInfo();
         if (userInfo != null) {
            String komisi = userInfo.getKomisi();
            if (komisi != null) {
               TextView komisiText = (TextView)view.findViewById(2131362331);
               if (komisiText != null) {
                  // The string must be a plain integer: "150000" becomes 150000L before
                  // formatting, while "1.5" or "" makes parseLong throw NumberFormatException.
                  komisiText.setText(NumberFormatter.formatAmount(Long.valueOf(Long.parseLong(komisi)), true));
               }
            }
         }
      }

      // The adapter is attached only if this layout contains the RecyclerView.
      RecyclerView list = (RecyclerView)view.findViewById(2131362617);
      if (list != null) {
         list.setAdapter(this.adapter);
      }

      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)view.findViewById(2131362385);
      View retryButton = (MaterialButton)view.findViewById(2131361989);
      CardView card = (CardView)view.findViewById(2131362027);
      View content = view.findViewById(2131362162);
      content.setVisibility(8);
      if (retryButton != null) {
         // Kind 0 requests the page after the current withdrawalPage.
         retryButton.setOnClickListener(new DownlineClickListener(this, 0));
      }

      DownlineViewModel viewModel = (DownlineViewModel)this.viewModelLazy.getValue();
      LiveData cardState = viewModel.withdrawalCardState;
      CardVisibilityHandler cardHandler = new CardVisibilityHandler(card, 4);
      // Card state is observed with the fragment's view lifecycle as the owner. The loading state
      // below is observed the same way.
      cardState.observe(this.getViewLifecycleOwner(), new FunctionObserver(cardHandler, 20));
      viewModel = (DownlineViewModel)this.viewModelLazy.getValue();
      LiveData loading = viewModel.withdrawalLoading;
      CallbackLambda loadingHandler = new CallbackLambda(content, shimmerLayout, this, 15);
      loading.observe(this.getViewLifecycleOwner(), new FunctionObserver(loadingHandler, 20));
      View withdrawCard = (CardView)view.findViewById(2131362359);
      if (withdrawCard != null) {
         // Kind 1 opens DownlineActivity with the session token and the account JSON.
         withdrawCard.setOnClickListener(new DownlineClickListener(this, 1));
      }

   }
}
