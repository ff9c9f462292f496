/*
 * A coroutine body that reads the shared base URL, stores it and the given url in static fields,
 * builds a CountApi service from them and returns the result of executing getCount.
 */
package app.ui.callback;

public final class ImagePreloader extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final app.di.OnboardViewModel sharedViewModel;
    public final String url;

    public ImagePreloader(app.di.OnboardViewModel sharedViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.sharedViewModel = sharedViewModel;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImagePreloader(this.sharedViewModel, this.url, continuation);
    }

    /**
     * Builds a new instance through create with the given continuation and runs it at once.
     */
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagePreloader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String baseUrl = this.sharedViewModel.baseUrl;
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
        com.bumptech.glide.c_2.a = baseUrl;
        // The assignment inside the argument list stores url before the service is created, and
        // the executed call's result becomes the coroutine's return value.
        return ((api.CountApi) runtime.StringBuilderUtils.createService(baseUrl, com.bumptech.glide.c_2.b = this.url, true, api.CountApi.class, "create(...)")).getCount().execute();
    }
}
