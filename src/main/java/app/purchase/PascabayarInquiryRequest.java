/*
 * Coroutine body that sends a postpaid bill inquiry. It builds an API client from the fragment
 * session's base URL and the captured authorization, posts the customer number with the product
 * id, and returns the call's response as the coroutine result. create and invoke follow the
 * coroutine contract: each start makes a fresh instance carrying the same captured values and the
 * new continuation.
 */
package app.purchase;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

import api.DetailRequestBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PascabayarInquiryRequest
extends P5.g
implements Function2 {
    public final String $authorization;
    public final TextInputEditText $customerNumber;
    public final Pascabayar $it;
    public final PurchasePascabayarFragment this$0;

    public PascabayarInquiryRequest(
            PurchasePascabayarFragment purchasePascabayarFragment,
            String s,
            TextInputEditText textInputEditText,
            Pascabayar pascabayar,
            Continuation c
    ) {
        super(c);
        this.this$0 = purchasePascabayarFragment;
        this.$authorization = s;
        // The field itself is captured, so its text is read when the coroutine runs and any edit
        // made before then is sent.
        this.$customerNumber = textInputEditText;
        this.$it = pascabayar;
    }

    @Override
    public final Continuation create(Object object, Continuation c) {
        return new PascabayarInquiryRequest(this.this$0, this.$authorization, this.$customerNumber, this.$it, c);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PascabayarInquiryRequest)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        android.support.v4.media.session.b_2.q(object);
        // The base URL is read from the session at run time, so a changed session URL applies to
        // the next request.
        String string = this.this$0.getSession().baseUrl;
        W5.j_2.f("<set-?>", string);
        DetailRequestBuilder api = (DetailRequestBuilder) W5.i_2.i(string, this.$authorization, true, DetailRequestBuilder.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        // String.valueOf turns a null text into the word null rather than failing.
        jsonObject.addProperty("no_pelanggan", String.valueOf(this.$customerNumber.getText()));
        Pascabayar pascabayar = this.$it;
        // A null product sends product_id as a JSON null.
        jsonObject.addProperty("product_id", pascabayar != null ? pascabayar.getId() : null);
        // The call runs directly in this body and its response becomes the coroutine's result, so
        // the scope that launches it decides which thread waits.
        return api.submitInquiry(jsonObject).execute();
    }
}
