/*
 * Handles retry clicks for two owners chosen by kind. Kind 0 asks the DownlineCounterFragment's
 * view model for the komisi page after the current one. Any other kind launches
 * ErrorRetryCoroutine for a PageErrorFragment. The owner is cast to the class its kind expects, so
 * a mismatched pair throws ClassCastException.
 */
package app.downline;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Q_2;

import base.BaseFragment;
import app.coroutines.CoroutineLauncher;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import retry.ErrorRetryCoroutine;
import runtime.KotlinIntrinsics;

public final class RetryClickListener implements View.OnClickListener {
   public final int kind;
   public final BaseFragment owner;

   public RetryClickListener(BaseFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View clicked) {
      Context context;
      switch (this.kind) {
         case 0:
            DownlineCounterFragment counter = (DownlineCounterFragment)this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", counter);
            DownlineViewModel viewModel = (DownlineViewModel)counter.viewModelLazy.getValue();
            Number page = viewModel.komisiPage;
            // With komisiPage 4 the next request is for page 5; a null page leaves the click
            // without effect.
            if (page != null) {
               int current = page.intValue();
               viewModel.loadKomisi(counter.getSession(), current + 1);
               return;
            }
            break;
         default:
            PageErrorFragment f = (PageErrorFragment) owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", f);
            context = f.R();
            CoroutineLauncher.launch(Q_2.g(f), null, new ErrorRetryCoroutine(f, context, null), 3);
      }

   }
}
