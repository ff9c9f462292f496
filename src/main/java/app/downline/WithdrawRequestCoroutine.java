/*
 * Sends a withdrawal request in a coroutine and returns the call's response. create keeps the
 * fragment, key and request in a fresh instance, invoke runs it at once with Unit, and
 * invokeSuspend holds no suspension point. The call uses the apiKey given at construction rather
 * than the session's authorization, while the base URL still comes from the fragment's session.
 * Both values are also written into d_2.a and d_2.b, which FetchDownlineCoroutine shares.
 */
package app.downline;

import api.AccountApiService;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import com.google.gson.JsonObject;
import runtime.KotlinIntrinsics;
import runtime.StringBuilderUtils;
import suspend.SuspendLambda;

public final class WithdrawRequestCoroutine extends SuspendLambda implements Function2 {
   public final String apiKey;
   public final DownlineWithdrawFragment fragment;
   public final JsonObject request;

   public WithdrawRequestCoroutine(DownlineWithdrawFragment fragment, String apiKey, JsonObject request, Continuation completion) {
      super(completion);
      this.fragment = fragment;
      this.apiKey = apiKey;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      String key = this.apiKey;
      JsonObject data = this.request;
      return new WithdrawRequestCoroutine(this.fragment, key, data, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WithdrawRequestCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      android.support.v4.media.session.b_2.q(result);
      String baseUrl = this.fragment.getSession().baseUrl;
      // A null base URL fails here before either static field changes.
      KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
      com.bumptech.glide.d_2.a = baseUrl;
      com.bumptech.glide.d_2.b = this.apiKey;
      return ((AccountApiService)StringBuilderUtils.createService(baseUrl, this.apiKey, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)")).withdraw(this.request).execute();
   }
}
