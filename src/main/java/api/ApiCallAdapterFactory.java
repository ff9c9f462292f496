/*
 * Plugs ApiCall into Retrofit: get answers only parameterized ApiCall return types and wraps each
 * adapted Call in a Wrapped that passes every member through. execute lets a network IOException
 * escape unchanged although ApiCall does not declare it. enqueue hands callbacks to Retrofit's
 * callback executor when one is set. clone wraps a fresh copy with the same executor.
 */
package api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Lets the API interfaces return ApiCall: each Retrofit call is wrapped in one. */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other factories; a raw ApiCall with no type
        // argument is refused too.
        if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // The type argument, such as JsonObject for ApiCall<JsonObject>, is the body type the
        // converter must produce.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Read once per interface method; null when Retrofit has no callback executor.
        Executor executor = retrofit.callbackExecutor();
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new Wrapped<>(call, executor);
            }
        };
    }

    static final class Wrapped<T> implements ApiCall<T> {
        private final Call<T> call;
        // Where an enqueued call's answer reaches its callback, as Retrofit's own adapter delivers it; null: OkHttp's thread.
        private final Executor executor;

        Wrapped(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public Response<T> execute() {
            try {
                return call.execute();
            } catch (IOException e) {
                // The type argument only satisfies the compiler; at run time the original
                // IOException itself propagates.
                throw Wrapped.<RuntimeException>rethrow(e);
            }
        }

        // Throws the checked exception as it is, without declaring it.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> E rethrow(Throwable e) throws E {
            // The cast is erased, so it never throws a ClassCastException.
            throw (E) e;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(executor == null ? callback : new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    executor.execute(() -> callback.onResponse(c, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(c, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public ApiCall<T> clone() {
            // Clones the inner call, since a Retrofit call can be executed only once.
            return new Wrapped<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
