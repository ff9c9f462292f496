package android.support.v4.media.session;

import org.json.JSONObject;

/** The error object for an exception on a route; see b_2.f. */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    public static JSONObject format(Throwable error, String route) {
        return b_2.f(error, route);
    }
}
