package app.ui.callback

import api.AccountApiService
import app.di.OnboardViewModel
import com.google.gson.JsonObject
import retrofit2.Response
import runtime.ApiServiceFactory

/*
 * The account API calls that the home and account screens make on the session: each builds the
 * service on the session's base URL and runs the request at once (callers run them on the IO
 * dispatcher), with the Authorization value the caller passes.
 */

private fun OnboardViewModel.accountApi(): AccountApiService =
    ApiServiceFactory.build(null, baseUrl, null, true, AccountApiService::class.java)

fun OnboardViewModel.listBanner(authorization: String?): Response<JsonObject> =
    accountApi().listBanner(authorization).execute()

fun OnboardViewModel.prabayarCategory(authorization: String?): Response<JsonObject> =
    accountApi().prabayarCategory(authorization).execute()

fun OnboardViewModel.pascabayarCategory(authorization: String?): Response<JsonObject> =
    accountApi().pascabayarCategory(authorization).execute()

fun OnboardViewModel.listInfo(authorization: String?): Response<JsonObject> =
    accountApi().listInfo(authorization).execute()

fun OnboardViewModel.listInfo(authorization: String?, page: Int): Response<JsonObject> =
    accountApi().listInfo(authorization, page).execute()

fun OnboardViewModel.authLogout(authorization: String?): Response<JsonObject> =
    accountApi().authLogout(authorization).execute()

fun OnboardViewModel.gmailSync(authorization: String?, access_token: String?): Response<JsonObject> =
    accountApi().gmailSync(authorization, access_token).execute()
