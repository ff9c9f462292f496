/*
 * Sends a pay-invoice request from a coroutine. The body builds a DetailRequestBuilder from the
 * fragment view model's base URL and the given endpoint, posts a JSON object with invoice, pin and
 * price_selling, and returns the result of execute() on the call. create copies the captured
 * arguments into a new instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend directly.
 */
package app.purchase;

import com.google.gson.JsonObject;

import api.DetailRequestBuilder;

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

public final class PayInvoiceCoroutine extends P5.g implements kotlin.jvm.functions.Function2 {
    public final String endpoint;
    public final PurchaseOmniFragment omniFragment;
    public final String invoice;
    public final String pin;
    public final String priceSelling;

    public PayInvoiceCoroutine(PurchaseOmniFragment omniFragment, String endpoint, String invoice, String pin, String priceSelling, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.omniFragment = omniFragment;
        this.endpoint = endpoint;
        this.invoice = invoice;
        this.pin = pin;
        this.priceSelling = priceSelling;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PayInvoiceCoroutine(this.omniFragment, this.endpoint, this.invoice, this.pin, this.priceSelling, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used; the body has no suspension point, so it
        // runs to its end in one pass.
        return ((PayInvoiceCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        // The base URL is read when the body runs, not when the instance is created.
        String temp = this.omniFragment.getViewModel().baseUrl;
        String base = temp;
        W5.j_2.f("<set-?>", base);
        DetailRequestBuilder i = (DetailRequestBuilder) W5.i_2.i(temp, this.endpoint, true, DetailRequestBuilder.class, "create(...)");

        // All three values are added as JSON strings; with Gson a null value is stored as JSON
        // null, not left out.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invoice", this.invoice);
        jsonObject.addProperty("pin", this.pin);
        jsonObject.addProperty("price_selling", this.priceSelling);

        return i.payInvoice(jsonObject).execute();
    }
}
