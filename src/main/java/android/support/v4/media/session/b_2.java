package android.support.v4.media.session;

import android.os.Bundle;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers under one short name: Kotlin's result and continuation helpers, the Google ID
 * token reader, and the app's error objects. An error object holds a "title" and a "message";
 * the result and error screens read those keys.
 */
public final class b_2 {

    private b_2() {
    }

    /** Rethrows the failure a suspend block was resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The continuation wrapped by its context's dispatcher (IntrinsicsKt.intercepted). */
    public static Continuation m(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Reads the Google ID token credential out of the credential's data bundle. */
    public static GoogleIdTokenCredential d(Bundle data) throws com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException {
        return GoogleIdTokenCredential.createFrom(data);
    }

    /**
     * The error object for an exception thrown while calling the given route ("POST:/auth/login").
     * The route is kept with it, so a report tells which call failed.
     */
    public static JSONObject f(Throwable error, String route) {
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        JSONObject json = g(message, "Error Exception");
        try {
            json.put("route", route);
        } catch (JSONException ignored) {
            // A string value under a fixed key is always accepted.
        }
        return json;
    }

    /**
     * The error object for a message. With an empty title the message itself is the title, so a
     * server message such as "Unauthenticated." can be matched on the title.
     */
    public static JSONObject g(String message, String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title == null || title.isEmpty() ? message : title);
            json.put("message", message);
        } catch (JSONException ignored) {
            // String values under fixed keys are always accepted.
        }
        return json;
    }
}
