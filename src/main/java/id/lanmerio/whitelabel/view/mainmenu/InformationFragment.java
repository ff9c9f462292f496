/*
 * Shows a category's products from HomeViewModel. Creation builds the product adapter and asks the
 * view model to load the category for its current categoryId. The view step hides the info and
 * content cards and lets the view model's isLoading and isBusy LiveData drive them and the
 * shimmer, then adds a delayed action and a pull-to-refresh listener.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import kotlin.Lazy;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import app.list.MultiTypeAdapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

import callback.DelayedAction;
import callback.InfoRefreshListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.ui.callback.CallbackLambda;
import app.ui.callback.CardVisibilityHandler;
import app.ui.callback.ClickDispatcher;
import home.EventCallback;
import home.FragmentProviderLambda;
import app.ui.callback.FunctionObserver;
import app.ui.callback.HomeViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class InformationFragment extends BaseFragment {
   /**
    * HomeViewModel is resolved lazily on the first getViewModel call, through
    * FragmentProviderLambda variants 0 to 2.
    */
   public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new FragmentProviderLambda(this, 0), new FragmentProviderLambda(this, 1), new FragmentProviderLambda(this, 2));
   public MultiTypeAdapter productAdapter;

   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      BaseBundle arguments = S;
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

      this.productAdapter = new MultiTypeAdapter(this.getViewModel(), new EventCallback(0, this));
      // The category id is read from the view model itself, so the category loaded is whichever id
      // the view model holds when this fragment is created.
      this.getViewModel().loadCategory(this.getSession(), this.getViewModel().categoryId);
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      j_2.f("inflater", inflater);
      return inflater.inflate(2131558512, container, false);
   }

   @Override
   public final void M(View view, Bundle bundle) {
      j_2.f("view", view);
      View rootView = view;
      Handler handler = new Handler(Looper.getMainLooper());
      // Posted to the main looper with a 100 ms delay, so DelayedAction variant 8 runs after this
      // method returns and the rest of the wiring below is done.
      handler.postDelayed(new DelayedAction(view, 8, this), 100L);

      CardView infoCard = (CardView)rootView.findViewById(2131362027);
      MaterialButton button = (MaterialButton)rootView.findViewById(2131361989);
      // Both cards start hidden; because the observers use the view lifecycle owner, they are
      // removed when the view is destroyed and need no cleanup by hand.
      infoCard.setVisibility(8);
      button.setOnClickListener(new ClickDispatcher(1, this));
      LiveData loadingData = this.getViewModel().isLoading;
      CardVisibilityHandler cardHandler = new CardVisibilityHandler(infoCard, 0);
      loadingData.observe(this.getViewLifecycleOwner(), new FunctionObserver(cardHandler, 0));

      CardView contentCard = (CardView)rootView.findViewById(2131362162);
      contentCard.setVisibility(8);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)rootView.findViewById(2131362385);
      LiveData busyData = this.getViewModel().isBusy;
      // isBusy drives the shimmer and the content card together through CallbackLambda variant 1.
      CallbackLambda busyCallback = new CallbackLambda(shimmer, contentCard, this, 1);
      busyData.observe(this.getViewLifecycleOwner(), new FunctionObserver(busyCallback, 0));
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView.findViewById(2131362363);
      if (refreshLayout != null) {
         // InfoRefreshListener variant 4 receives the refresh layout itself as well as the
         // fragment.
         refreshLayout.setOnRefreshListener(new InfoRefreshListener(refreshLayout, 4, this));
      }
   }

   public final HomeViewModel getViewModel() {
      return (HomeViewModel)viewModelLazy.getValue();
   }
}
