/*
 * Coroutine body that confirms a postpaid payment with the user's PIN. Each run builds an API
 * client from the fragment session's base URL and the captured authorization, posts pin and
 * invoice, and returns the call's response. create copies the fragment, authorization, PIN and
 * invoice into a new instance for every start.
 */
package app.purchase;

import api.DetailRequestBuilder;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PinPaymentRequest
extends P5.g
implements Function2 {
    public final String $authorization;
    /**
     * Added through the Number overload, so the invoice goes out as a JSON number, not a string.
     */
    public final Number $invoice;
    public final String $pin;
    public final PurchasePascabayarFragment this$0;

    public PinPaymentRequest(
            PurchasePascabayarFragment purchasePascabayarFragment,
            String s,
            String s2,
            Number number,
            Continuation c
    ) {
        super(c);
        this.this$0 = purchasePascabayarFragment;
        this.$authorization = s;
        this.$pin = s2;
        this.$invoice = number;
    }

    @Override
    public final Continuation create(Object object, Continuation c) {
        return new PinPaymentRequest(this.this$0, this.$authorization, this.$pin, this.$invoice, c);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PinPaymentRequest)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        android.support.v4.media.session.b_2.q(object);
        // The session is read when the coroutine runs, so the fragment must still supply it at
        // that point.
        String string = this.this$0.getSession().baseUrl;
        W5.j_2.f("<set-?>", string);
        DetailRequestBuilder api = (DetailRequestBuilder) W5.i_2.i(string, this.$authorization, true, DetailRequestBuilder.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pin", this.$pin);
        // A null PIN or invoice becomes a JSON null in the body.
        jsonObject.addProperty("invoice", this.$invoice);
        return api.submitPin(jsonObject).execute();
    }
}
