/*
 * Calls the CountApi loadImageAlt endpoint with a JSON body from a coroutine. create copies the
 * shared view model, the string held as imageUrl and the parameters into a fresh instance for the
 * given continuation, and invoke then runs invokeSuspend on it. invokeSuspend reads the base URL
 * when it runs. It passes the imageUrl string to createService in the slot where the detail
 * inquiry passes its token.
 */
package app.purchase;

import com.google.gson.JsonObject;

import api.CountApi;
import app.di.OnboardViewModel;
import runtime.StringBuilderUtils;

// Coroutine body that stores the endpoint and calls the API with the request parameters
public final class ImageLoadAltCoroutine extends P5.g implements kotlin.jvm.functions.Function2 {
    public final OnboardViewModel sharedViewModel;
    public final String imageUrl;
    public final JsonObject requestParams;

    public ImageLoadAltCoroutine(OnboardViewModel sharedViewModel, String str, JsonObject jsonObject, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.sharedViewModel = sharedViewModel;
        this.imageUrl = str;
        this.requestParams = jsonObject;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        OnboardViewModel onboardViewModel = this.sharedViewModel;
        String str = this.imageUrl;
        JsonObject jsonObject = this.requestParams;
        return new ImageLoadAltCoroutine(onboardViewModel, str, jsonObject, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadAltCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String str = this.sharedViewModel.baseUrl;
        // Two more coroutines in this package write these same static fields, so the fields hold
        // the values of whichever of them ran last.
        com.bumptech.glide.c_2.a = str;
        com.bumptech.glide.c_2.b = this.imageUrl;
        return ((CountApi) StringBuilderUtils.createService(str, this.imageUrl, true, CountApi.class, "create(...)")).loadImageAlt(this.requestParams).execute();
    }
}
