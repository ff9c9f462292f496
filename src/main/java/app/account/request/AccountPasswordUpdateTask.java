/*
 * Sends a password change as a coroutine body for a password fragment, using the session's base
 * URL and an authorization supplied by the caller. create copies the four stored strings into a
 * fresh instance bound to a new continuation, and invoke runs that copy's invokeSuspend with Unit.
 * The three password fields are sent under their own keys.
 */
package app.account.request;

import api.AccountApiService;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccountPasswordUpdateTask extends P5.g implements Function2 {
    public final AccountPasswordFragment fragment;
    public final String authorization;
    public final String oldPassword;
    public final String password;
    public final String passwordConfirmation;

    public AccountPasswordUpdateTask(AccountPasswordFragment accountPasswordFragment, String str, String str2, String str3, String str4, Continuation continuation) {
        super(continuation);
        this.fragment = accountPasswordFragment;
        this.authorization = str;
        this.oldPassword = str2;
        this.password = str3;
        this.passwordConfirmation = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountPasswordUpdateTask(this.fragment, this.authorization, this.oldPassword, this.password, this.passwordConfirmation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountPasswordUpdateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        // The base URL is read from the session on each run, not stored at construction.
        String str = this.fragment.getSession().baseUrl;
        // The shared static fields are written before the service is built, and they stay set
        // afterwards.
        com.bumptech.glide.d_2.a = str;
        String str2 = this.authorization;
        com.bumptech.glide.d_2.b = str2;
        AccountApiService accountApiService = (AccountApiService) W5.i_2.i(str, str2, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        // Gson's addProperty stores a null value as JSON null, so a missing value still appears in
        // the body under its key.
        jsonObject.addProperty("old_password", this.oldPassword);
        jsonObject.addProperty("password", this.password);
        jsonObject.addProperty("password_confirmation", this.passwordConfirmation);
        // The call runs with execute() inside this body, so whatever it returns or throws becomes
        // the coroutine's outcome.
        return accountApiService.updatePassword(jsonObject).execute();
    }
}
