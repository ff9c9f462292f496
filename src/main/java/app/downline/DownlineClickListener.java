/*
 * Handles two kinds of click on the withdrawal list fragment. Kind 0 requests the next page of
 * withdrawal data through the shared view model. Any other kind opens DownlineActivity with the
 * session's token and account data.
 */
package app.downline;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import runtime.KotlinIntrinsics;

public final class DownlineClickListener implements View.OnClickListener {
   public final int kind;
   public final DownlineListFragment owner;

   public DownlineClickListener(DownlineListFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View clicked) {
      Context context;
      DownlineListFragment fragment;
      switch (this.kind) {
         case 0:
            fragment = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
            DownlineViewModel viewModel = (DownlineViewModel)fragment.viewModelLazy.getValue();
            // A null page leaves the click without effect; page 2, for example, leads to a request
            // for page 3.
            Number page = viewModel.withdrawalPage;
            if (page != null) {
               int current = page.intValue();
               viewModel.loadWithdrawal(fragment.getSession(), current + 1);
            }
            break;
         default:
            fragment = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
            // Without a context from l() no Intent can be built, so the click is ignored.
            if (fragment.l() == null) {
               break;
            }
            Intent it = new Intent((Context)fragment.l(), DownlineActivity.class);
            it.putExtra("page", 2131361885);
            it.putExtra("token", fragment.getSession().accessToken);
            it.putExtra("userInfoString", fragment.getSession().accountJson);
            it.addFlags(268435456);
            context = fragment.l();
            // l() is read again and rechecked before the activity is started.
            if (context != null) {
               context.startActivity(it);
            }
      }

   }
}
