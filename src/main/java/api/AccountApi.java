package api;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The sign-in part of the account API: phone and Google sign-in, the registration checks and
 * OTP, linking a Google account and reading the signed-in customer. AccountApiService adds the
 * rest of the account API.
 */
public interface AccountApi {
    /** {phone_number}; data.err_code ERR_NOT_REGISTERED for an unknown number. */
    @POST("auth/login")
    ApiCall<JsonObject> loginWithPhone(@Body JsonObject body);

    /** {gmail_token}; data.access_token, session_id, customer or data.err_code. */
    @POST("auth/login-gmail")
    ApiCall<JsonObject> loginWithGmail(@Body JsonObject body);

    /** {full_name, phone_number, referrer_code}: checks the sign-up form. */
    @POST("auth/register/check")
    ApiCall<JsonObject> registerUser(@Body JsonObject body);

    /** {sender_id, phone_number, email, challenge_key, challenge_key_pow, answer, solution}. */
    @POST("auth/register/request-otp")
    ApiCall<JsonObject> verifyChallenge(@Body JsonObject body);

    /** {phone_number, email, code}; data.access_token for the registration. */
    @POST("auth/register/verify-otp")
    ApiCall<JsonObject> verifyCode(@Body JsonObject body);

    /** {gmail_token}. */
    @POST("customer/link-google")
    ApiCall<JsonObject> linkGoogle(@Body JsonObject body);

    @GET("customer")
    ApiCall<JsonObject> getAccount();

    /** The sign-in screen's call: loginWithPhone with {phone_number}, run at once. */
    default Response<JsonObject> login(String phoneNumber) {
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", phoneNumber);
        return loginWithPhone(body).execute();
    }

    /** The Google sign-in call: loginWithGmail with {gmail_token}, run at once. */
    default Response<JsonObject> loginGmail(String gmailToken) {
        JsonObject body = new JsonObject();
        body.addProperty("gmail_token", gmailToken);
        return loginWithGmail(body).execute();
    }
}
