package api;

import android.content.Context;

import app.api.ApiClientFactory;

/**
 * The API client object of the fragment graph (it holds nothing; services are built per
 * request), and the PIN screen's name for ApiClientFactory.create.
 */
public final class ApiClient {
    public static AccountApiService createService(Context context, String baseUrl, String authorization, int mask) {
        return ApiClientFactory.create(context, baseUrl, authorization, mask);
    }
}
