package network;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the answer of a raw OkHttp call to a (body, error) handler: the response body and null
 * when the server answered, null and the error when the call failed. kind is the handler's
 * role; the web-template request (26) is the only one.
 */
public final class ResponseCallback implements Callback {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((Function2) this.target).invoke(response.body(), null);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Function2) this.target).invoke(null, e);
    }
}
