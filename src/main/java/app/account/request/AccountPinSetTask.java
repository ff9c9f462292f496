/*
 * Sends a new pin for a pin-set fragment as a coroutine body, reading the session's base URL and
 * authorization, building the account service and posting the pin under "pin" to setPin. create
 * copies fragment and pin onto a new continuation, and invoke runs that copy with Unit.
 */
package app.account.request;

import api.AccountApiService;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the new pin with the current session's authorization, which it stores in d_2.b.
 */
public final class AccountPinSetTask extends P5.g implements Function2 {
    public final AccountPinSetFragment fragment;
    public final String pin;

    public AccountPinSetTask(AccountPinSetFragment accountPinSetFragment, String str, Continuation continuation) {
        super(continuation);
        this.fragment = accountPinSetFragment;
        this.pin = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountPinSetTask(this.fragment, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountPinSetTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String str = this.fragment.getSession().baseUrl;
        com.bumptech.glide.d_2.a = str;
        // The authorization is assigned inside the argument list; Java evaluates the arguments
        // left to right before the call, so the field is already set when the service is built.
        AccountApiService accountApiService = (AccountApiService) W5.i_2.i(str, com.bumptech.glide.d_2.b = this.fragment.getSession().authorization(), com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pin", this.pin);
        // The result of execute() is returned directly as the coroutine's result.
        return accountApiService.setPin(jsonObject).execute();
    }
}
