/*
 * Coroutine body that sends one checkTransfer request carrying a nominal amount and a phone
 * number, and returns the call's response as its result. create rebuilds the lambda with the same
 * captured fragment, baseUrl, nominal and phone for a new continuation, and invoke runs that
 * copy's invokeSuspend directly.
 */
package app.transfer;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import kotlin.coroutines.Continuation;

import app.suspend.SuspendLambda;

import app.functions.Function2;

import kotlin.Unit;

import app.runtime.KotlinIntrinsics;
import runtime.ServiceFactory;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.JsonObject;

import api.DetailRequestBuilder;

public final class SesamaInquiryCoroutine extends SuspendLambda implements Function2 {
   public final TransferSesamaFragment fragment;
   public final String baseUrl;
   public final String nominal;
   public final String phone;

   public SesamaInquiryCoroutine(TransferSesamaFragment fragment, String baseUrl, String nominal, String phone, Continuation continuation) {
      super(continuation);
      this.fragment = fragment;
      this.baseUrl = baseUrl;
      this.nominal = nominal;
      this.phone = phone;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SesamaInquiryCoroutine(this.fragment, this.baseUrl, this.nominal, this.phone, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SesamaInquiryCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      android.support.v4.media.session.b_2.q(result);
      // The session's baseUrl field is read into token and passed first to ServiceFactory.create,
      // with this.baseUrl second; a null value fails the parameter check.
      String token = this.fragment.getSession().baseUrl;
      KotlinIntrinsics.checkParameterNotNull("<set-?>", token);
      DetailRequestBuilder service = (DetailRequestBuilder) ServiceFactory.create(token, this.baseUrl, true, DetailRequestBuilder.class, "create(...)");
      // The request body is {"nominal": nominal, "phone": phone}, with both values as JSON
      // strings.
      JsonObject body = new JsonObject();
      body.addProperty("nominal", this.nominal);
      body.addProperty("phone", this.phone);
      // execute() is called directly with no suspension point, so the request completes within
      // this single invokeSuspend call, and any exception it throws propagates out of the
      // coroutine.
      return service.checkTransfer(body).execute();
   }
}
