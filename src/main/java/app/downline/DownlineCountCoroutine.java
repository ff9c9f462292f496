/*
 * Fetches one page of downline data in a coroutine. create copies the session, token and view
 * model into a fresh instance, and invoke builds one and runs invokeSuspend at once. invokeSuspend
 * has no suspension point: it calls execute() on a single request and returns that response as its
 * result. The base URL and token are also written into the static fields c_2.a and c_2.b, which
 * KomisiCountCoroutine and WithdrawalCountCoroutine overwrite as well.
 */
package app.downline;

import api.CountApi;
import app.di.OnboardViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import runtime.KotlinIntrinsics;
import runtime.StringBuilderUtils;
import suspend.SuspendLambda;

public final class DownlineCountCoroutine extends SuspendLambda implements Function2 {
   public final String authorization;
   public final OnboardViewModel session;
   public final DownlineViewModel viewModel;

   public DownlineCountCoroutine(OnboardViewModel session, String authorization, DownlineViewModel viewModel, Continuation completion) {
      super(completion);
      this.session = session;
      this.authorization = authorization;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownlineCountCoroutine(this.session, this.authorization, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DownlineCountCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      android.support.v4.media.session.b_2.q(result);
      String baseUrl = this.session.baseUrl;
      // A null base URL fails this check before any static field changes.
      KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
      com.bumptech.glide.c_2.a = baseUrl;
      String token = this.authorization;
      com.bumptech.glide.c_2.b = token;
      CountApi service = (CountApi)StringBuilderUtils.createService(baseUrl, token, true, CountApi.class, "create(...)");
      // The page is read from the view model when the coroutine runs, not when it is built; a null
      // downlinePage fails the check below.
      Integer page = this.viewModel.downlinePage;
      KotlinIntrinsics.checkNotNull(page);
      return service.fetchPage("downline", page).execute();
   }
}
