package callback;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of an enqueued request (kind 28: a transaction count). The handler gets the body
 * and null on an answer, or null and the failure; an answer without a body counts as a failure.
 */
public final class PurchaseListener implements Callback<JsonObject> {
    public final int kind;
    public final Function2 handler;

    public PurchaseListener(int kind, Function2 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (body != null) {
            this.handler.invoke(body, null);
        } else {
            this.handler.invoke(null, new Throwable("Error: " + response.message()));
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        this.handler.invoke(null, t);
    }
}
