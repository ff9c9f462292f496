/*
 * Submits a new-downline registration in a coroutine and returns the call's response as its
 * result. create copies the fragment and request into a fresh instance, and invoke runs it
 * straight away with Unit; invokeSuspend has no suspension point. Before the call, the session's
 * base URL and authorization are written into d_2.a and d_2.b, the same fields that
 * WithdrawRequestCoroutine writes.
 */
package app.downline;

import api.AccountApiService;
import base.BaseFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import com.google.gson.JsonObject;
import runtime.KotlinIntrinsics;
import runtime.StringBuilderUtils;
import suspend.SuspendLambda;

public final class FetchDownlineCoroutine extends SuspendLambda implements Function2 {
   public final DownlineNewFragment fragment;
   public final JsonObject request;

   public FetchDownlineCoroutine(DownlineNewFragment fragment, JsonObject request, Continuation completion) {
      super(completion);
      this.fragment = fragment;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchDownlineCoroutine(this.fragment, this.request, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchDownlineCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      android.support.v4.media.session.b_2.q(result);
      BaseFragment owner = this.fragment;
      String baseUrl = owner.getSession().baseUrl;
      // A null base URL fails this check before any static field changes.
      KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
      com.bumptech.glide.d_2.a = baseUrl;
      String authorization = owner.getSession().authorization();
      com.bumptech.glide.d_2.b = authorization;
      // d_2.c is read as the third service argument; nothing in this class sets it. The request
      // object is passed on unchanged.
      return ((AccountApiService)StringBuilderUtils.createService(com.bumptech.glide.d_2.a, authorization, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)")).registerDownline(this.request).execute();
   }
}
