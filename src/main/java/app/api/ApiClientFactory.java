package app.api;

import android.content.Context;

import api.AccountApiService;

import runtime.ApiServiceFactory;

/**
 * The account service of the sign-in, registration and PIN screens, built on the given base
 * URL with ContextInterceptor. authorization may be null (signed out); mask is the Kotlin default
 * mask of the call (the trailing parameters left at their defaults) and changes nothing here.
 */
public final class ApiClientFactory {
    private ApiClientFactory() {
    }

    public static AccountApiService create(Context context, String baseUrl, String authorization, int mask) {
        return ApiServiceFactory.build(context, baseUrl, authorization, true, AccountApiService.class);
    }
}
