package api;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Paged lists and catalogue look-ups, built per request on the session's base URL. */
public interface CountApi {
    /** One page of "downline", "komisi" or "withdrawal". */
    @GET("{kind}")
    ApiCall<JsonObject> fetchPage(@Path("kind") String kind, @Query("page") Integer page);

    /** {page}: a page of the history's prepaid purchases. */
    @POST("transaction/prabayar")
    ApiCall<JsonObject> loadImage(@Body JsonObject body);

    /** {page}: a page of the history's postpaid payments. */
    @POST("transaction/pascabayar")
    ApiCall<JsonObject> loadImageAlt(@Body JsonObject body);

    /** {page}: a page of the history's deposits. */
    @POST("transaction/deposit")
    ApiCall<JsonObject> loadPlaceholder(@Body JsonObject body);

    /** data: the number of the account's transactions. */
    @GET("transaction/count")
    ApiCall<JsonObject> getCount();
}
