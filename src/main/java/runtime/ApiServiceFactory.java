package runtime;

import android.content.Context;

import api.ApiCallAdapterFactory;

import com.bumptech.glide.ApiSettings;
import com.google.gson.GsonBuilder;

import interceptors.ContextInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for one request: OkHttp with the 40 second timeouts and body logging
 * of the app's client, the Authorization value the caller passes, a lenient Gson converter and
 * the base URL the caller passes. Requests call it as (baseUrl, authorization, logBodies, service,
 * "create(...)"); the last argument is the null-check message of the inlined create call. The
 * identity upload passes logBodies false, so its photos are not copied into the log.
 */
public final class ApiServiceFactory {
    private ApiServiceFactory() {
    }

    public static Object create(String baseUrl, String authorization, boolean logBodies, Class service, String message) {
        return build(null, baseUrl, authorization, logBodies, service);
    }

    /** With a context, ContextInterceptor adds the stored token when no Authorization is given. */
    public static <T> T build(Context context, String baseUrl, String authorization, boolean logBodies, Class<T> service) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (authorization != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build()));
        }
        if (context != null) {
            client.addInterceptor(new ContextInterceptor(context));
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(logBodies ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.HEADERS);
        client.addInterceptor(logging);
        client.connectTimeout(40L, TimeUnit.SECONDS);
        client.readTimeout(40L, TimeUnit.SECONDS);
        client.writeTimeout(40L, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiSettings.host(baseUrl))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .build();
        return retrofit.create(service);
    }
}
