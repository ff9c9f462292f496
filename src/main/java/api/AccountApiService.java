package api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account API: PIN sign-in and reset, OTP codes, registration, the signed-in account's
 * settings, downline and withdrawal, and the home screen's catalogue calls. Bodies are the JSON
 * objects the callers build; the Authorization header comes from the client (see
 * runtime.ApiServiceFactory) or, where a method takes it, from the caller.
 */
public interface AccountApiService extends AccountApi {
    /** {session_id, firebase_token}. */
    @POST("auth/firebase-token")
    ApiCall<JsonObject> updateFirebaseToken(@Body JsonObject body);

    /** The app configuration (sign-in methods, addons, template flag); asked without a token. */
    @GET("application")
    ApiCall<JsonObject> getSession();

    /** {reason}. */
    @POST("auth/delete")
    ApiCall<JsonObject> deleteAccount(@Body JsonObject body);

    /** {markup_prabayar, markup_pascabayar}. */
    @POST("markup")
    ApiCall<JsonObject> markupReferral(@Body JsonObject body);

    /** {name}: the outlet (account) name. */
    @POST("customer/outlet")
    ApiCall<JsonObject> getOutlet(@Body JsonObject body);

    /** {old_password, password, password_confirmation}. */
    @POST("customer/password")
    ApiCall<JsonObject> updatePassword(@Body JsonObject body);

    /** {pin}: the new login PIN, before its confirmation. */
    @POST("customer/pin/request")
    ApiCall<JsonObject> requestPinSet(@Body JsonObject body);

    /** {pin}: the confirmed new login PIN. */
    @POST("customer/pin")
    ApiCall<JsonObject> setPin(@Body JsonObject body);

    /** {pin_trx: "1" | "0"}: turns the transaction PIN on or off. */
    @POST("customer/pin-trx")
    ApiCall<JsonObject> verifyPinTrx(@Body JsonObject body);

    /** {pin, security_answer, security_question}. */
    @POST("question")
    ApiCall<JsonObject> submitQuestion(@Body JsonObject body);

    /** Multipart: foto_ektp, foto_wajah, foto_ektp_wajah, nomor_ektp, nama_ibu_kandung. */
    @POST("verification/data-diri")
    ApiCall<JsonObject> getVerifyRequest(@Body RequestBody body);

    /** {phone_number, pin}: checks the PIN of the phone sign-in. */
    @POST("auth/login/pin")
    ApiCall<JsonObject> loginPin(@Body JsonObject body);

    /** {gmail_token, full_name, phone_number, referrer_code, pin, pin_confirmation}. */
    @POST("auth/register-gmail")
    ApiCall<JsonObject> registerGmail(@Body JsonObject body);

    /** {full_name, phone_number, email, referrer_code, pin, pin_confirmation, token}. */
    @POST("auth/register")
    ApiCall<JsonObject> register(@Body JsonObject body);

    /** {phone_number, code, pin}: resets the PIN with a sign-in code. */
    @POST("auth/pin/reset")
    ApiCall<JsonObject> verifyPin(@Body JsonObject body);

    /** {phone_number, sender_id}: sends a sign-in code. */
    @POST("auth/login/request")
    ApiCall<JsonObject> resendCode(@Body JsonObject body);

    /** {phone_number, pin, sender_id}: sends a sign-in code after the PIN. */
    @POST("auth/login/request")
    ApiCall<JsonObject> resendPin(@Body JsonObject body);

    /** {phone_number, code}. */
    @POST("auth/login/verify")
    ApiCall<JsonObject> submitCode(@Body JsonObject body);

    /** {phone_number, code, pin}: signs in. */
    @POST("auth/login/verify")
    ApiCall<JsonObject> submitCodePin(@Body JsonObject body);

    /** {phone_number, pin, code, remember_me: true}: signs in. */
    @POST("auth/login/verify")
    ApiCall<JsonObject> submitCodePinRemember(@Body JsonObject body);

    /** {name, phone, email, markup_prabayar, markup_pascabayar}. */
    @POST("downline/register")
    ApiCall<JsonObject> registerDownline(@Body JsonObject body);

    /** {nominal, pin}. */
    @POST("withdraw")
    ApiCall<JsonObject> withdraw(@Body JsonObject body);

    /** The OTP delivery methods: data [{id, name}]. */
    @GET("auth/verify-methods")
    ApiCall<JsonObject> fetchPreferences();

    /** The referral and upgrade settings: data {komisi_transaction_referral_premium, ...}. */
    @GET("setting")
    ApiCall<JsonObject> getSetting();

    /** Upgrades the account to Premium. */
    @POST("upgrade")
    ApiCall<JsonObject> upgrade();

    /** The registration challenge: data {challenge_key, challenge_key_pow, challenge, difficulty, question}. */
    @GET("auth/chalenge")
    ApiCall<JsonObject> loadSession();

    /** The signed-in customer, for the web-template placeholders. */
    @GET("customer")
    ApiCall<JsonObject> fetchHistory();

    @GET("banner")
    ApiCall<JsonObject> listBanner(@Header("Authorization") String authorization);

    @GET("prabayar/category")
    ApiCall<JsonObject> prabayarCategory(@Header("Authorization") String authorization);

    @GET("pascabayar/category")
    ApiCall<JsonObject> pascabayarCategory(@Header("Authorization") String authorization);

    @GET("info")
    ApiCall<JsonObject> listInfo(@Header("Authorization") String authorization);

    /** A report of a problem or feedback ({category, message}) from the report page. */
    @POST("report")
    ApiCall<JsonObject> sendReport(@Body JsonObject body);

    /** The categories the report page offers. */
    @GET("report/category")
    ApiCall<JsonObject> reportCategory();

    /** The contact page's channels: data [{name, id_number, url_redirect}]. */
    @GET("contact")
    ApiCall<JsonObject> listContact();

    /** A further page of the info list (the "more" button of the information tab). */
    @GET("info")
    ApiCall<JsonObject> listInfo(@Header("Authorization") String authorization, @Query("page") Integer page);

    @POST("auth/logout")
    ApiCall<JsonObject> authLogout(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("customer/gmail_sync")
    ApiCall<JsonObject> gmailSync(@Header("Authorization") String authorization, @Field("access_token") String accessToken);
}
