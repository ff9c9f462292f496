package interceptors;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the shared client's requests with the signed-in account: when a request has no
 * Authorization header yet, it adds "Bearer " + the token the app keeps in the "account"
 * preferences. Signed out (no token), requests go out as they are.
 */
public final class ContextInterceptor implements Interceptor {
    public final Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            SharedPreferences account = context.getSharedPreferences("account", Context.MODE_PRIVATE);
            String token = account.getString("token", null);
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }
}
