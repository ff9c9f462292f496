/*
 * Coroutine body that submits a payment code. Each run builds an API client from the base URL and
 * authorization it was created with, posts a JSON body holding only payment_code, and returns the
 * call's response. It captures the base URL as a plain string instead of reading a fragment
 * session.
 */
package app.purchase;

import api.DetailRequestBuilder;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentCodeRequest extends P5.g
implements Function2 {
    public final String $authorization;
    /**
     * Fixed at creation, so a later change to the session URL does not reach this instance.
     */
    public final String $baseUrl;
    public final String $paymentCode;

    public PaymentCodeRequest(
            String s,
            String s2,
            String s3,
            Continuation c
    ) {
        super(c);
        this.$baseUrl = s;
        this.$authorization = s2;
        this.$paymentCode = s3;
    }

    @Override
    public final Continuation create(Object object, Continuation c) {
        // Each start gets a new instance with the same three strings and the new continuation.
        return new PaymentCodeRequest(this.$baseUrl, this.$authorization, this.$paymentCode, c);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PaymentCodeRequest)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        android.support.v4.media.session.b_2.q(object);
        String string = this.$baseUrl;
        W5.j_2.f("<set-?>", string);
        DetailRequestBuilder api = (DetailRequestBuilder) W5.i_2.i(string, this.$authorization, true, DetailRequestBuilder.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        // A null code is sent as a JSON null.
        jsonObject.addProperty("payment_code", this.$paymentCode);
        return api.submitPaymentCode(jsonObject).execute();
    }
}
