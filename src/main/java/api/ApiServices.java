/*
 * Static entry that forwards to ApiClientFactory.create with context, base URL, authorization and
 * mask.
 */
package api;

import android.content.Context;

import app.api.ApiClientFactory;

/** The OTP screens' name for ApiClientFactory.create. */
public final class ApiServices {
    private ApiServices() {
    }

    public static AccountApiService create(Context context, String baseUrl, String authorization, int mask) {
        return ApiClientFactory.create(context, baseUrl, authorization, mask);
    }
}
