package app.purchase;

import app.api.CountApi;
import app.di.OnboardViewModel;
import app.runtime.StringBuilderUtils;

// Coroutine body that stores the endpoint and calls the API with the request parameters
public final class ImagePlaceholderCoroutine extends P5.g implements V5.p_2 {
    public final OnboardViewModel sharedViewModel;
    public final String imageUrl;
    public final O4.r_2 requestParams;

    public ImagePlaceholderCoroutine(OnboardViewModel sharedViewModel, String str, O4.r_2 jsonObject, N5.d_2 completion) {
        super(completion);
        this.sharedViewModel = sharedViewModel;
        this.imageUrl = str;
        this.requestParams = jsonObject;
    }

    @Override
    public final N5.d_2 create(Object obj, N5.d_2 completion) {
        OnboardViewModel onboardViewModel = this.sharedViewModel;
        String str = this.imageUrl;
        O4.r_2 jsonObject = this.requestParams;
        return new ImagePlaceholderCoroutine(onboardViewModel, str, jsonObject, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given completion, then runs its body.
        return ((ImagePlaceholderCoroutine) create((f6.x_2) obj, (N5.d_2) obj2)).invokeSuspend(J5.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String str = this.sharedViewModel.baseUrl;
        // The base URL and this path are written to static fields before each request, so those
        // fields hold the most recent call's values.
        com.bumptech.glide.c_2.a = str;
        com.bumptech.glide.c_2.b = this.imageUrl;
        // Same as the other image calls, except that loadPlaceholder is sent with the request
        // parameters, and c() gives the result.
        return ((CountApi) StringBuilderUtils.createService(str, this.imageUrl, true, CountApi.class, "create(...)")).loadPlaceholder(this.requestParams).c();
    }
}
