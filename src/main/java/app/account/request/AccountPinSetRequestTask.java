/*
 * Requests a pin set for a pin-set fragment as a coroutine body, posting the stored pin under the
 * key "pin". create rebinds the same fragment and pin to a new continuation, and invoke runs that
 * copy with Unit.
 */
package app.account.request;

import api.AccountApiService;
import api.ApiClient;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccountPinSetRequestTask extends P5.g implements Function2 {
    public final AccountPinSetFragment fragment;
    public final String pin;

    public AccountPinSetRequestTask(AccountPinSetFragment accountPinSetFragment, String str, Continuation continuation) {
        super(continuation);
        this.fragment = accountPinSetFragment;
        this.pin = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountPinSetRequestTask(this.fragment, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountPinSetRequestTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        AccountPinSetFragment accountPinSetFragment = this.fragment;
        // Unlike the sibling tasks, this builds its service through ApiClient.createService and
        // writes no shared static fields; the session is read twice, once for the URL and once for
        // the authorization.
        AccountApiService accountApiService = ApiClient.createService(accountPinSetFragment.R(), accountPinSetFragment.getSession().baseUrl, accountPinSetFragment.getSession().authorization(), 8);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pin", this.pin);
        // execute() runs inside this body, so its result or exception is the coroutine's outcome.
        return accountApiService.requestPinSet(jsonObject).execute();
    }
}
