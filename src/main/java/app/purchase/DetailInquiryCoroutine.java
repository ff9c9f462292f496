/*
 * Sends a detail inquiry for one product and amount from inside a coroutine. The coroutine runtime
 * calls create, which copies the fragment, token, product id and amount into a new instance bound
 * to the given continuation. invoke does that and then runs invokeSuspend with Unit. invokeSuspend
 * reads the base URL from the fragment's shared view model at run time, builds a
 * DetailRequestBuilder service with the token, and returns what the call's execute() returns.
 */
package app.purchase;

import api.DetailRequestBuilder;
import runtime.StringBuilderUtils;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

// Coroutine body that sends the detail inquiry for a product and amount
public final class DetailInquiryCoroutine extends P5.g implements kotlin.jvm.functions.Function2 {
    public final String productId;
    public final DetailPurchaseFragment fragment;
    public final String token;
    public final Number amount;

    /**
     * The two strings arrive as token first and product id second, which is the reverse of the
     * order the fields are declared in.
     */
    public DetailInquiryCoroutine(DetailPurchaseFragment detailPurchaseFragment, String str, String str2, Number number, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fragment = detailPurchaseFragment;
        this.token = str;
        this.productId = str2;
        this.amount = number;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        DetailPurchaseFragment detailPurchaseFragment = this.fragment;
        String str = this.token;
        String str2 = this.productId;
        Number number = this.amount;
        return new DetailInquiryCoroutine(detailPurchaseFragment, str, str2, number, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailInquiryCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String str = this.fragment.getSharedViewModel().baseUrl;
        return ((DetailRequestBuilder) StringBuilderUtils.createService(str, this.token, true, DetailRequestBuilder.class, "create(...)")).inquiry(this.productId, this.amount).execute();
    }
}
