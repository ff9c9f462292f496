/*
 * Verifies a transaction pin for a pin fragment as a coroutine body, posting the stored pin under
 * "pin_trx" to verifyPinTrx with the session's base URL and authorization. create rebinds fragment
 * and pin to a new continuation, and invoke runs that copy with Unit.
 */
package app.account.request;

import api.AccountApiService;

import base.BaseFragment;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccountPinTrxTask extends P5.g implements Function2 {
    public final AccountPinFragment fragment;
    public final String pin;

    public AccountPinTrxTask(AccountPinFragment accountPinFragment, String str, Continuation continuation) {
        super(continuation);
        this.fragment = accountPinFragment;
        this.pin = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountPinTrxTask(this.fragment, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountPinTrxTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        BaseFragment baseFragment = this.fragment;
        String str = baseFragment.getSession().baseUrl;
        com.bumptech.glide.d_2.a = str;
        // Both static fields are written before the service is built and keep their values
        // afterwards.
        String authorization = com.bumptech.glide.d_2.b = baseFragment.getSession().authorization();
        // The URL is read back from the static field written above, so moving that write below
        // this line would pass whatever URL was stored before.
        AccountApiService accountApiService = (AccountApiService) W5.i_2.i(com.bumptech.glide.d_2.a, authorization, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pin_trx", this.pin);
        // Whatever execute() returns or throws is the coroutine's outcome.
        return accountApiService.verifyPinTrx(jsonObject).execute();
    }
}
