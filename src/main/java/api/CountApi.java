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

    /** {prefix, category_id}: the operators of a prepaid category. */
    @POST("prabayar/operator")
    ApiCall<JsonObject> loadImage(@Body JsonObject body);

    /** {operator_id}: the products of an operator. */
    @POST("prabayar/product")
    ApiCall<JsonObject> loadImageAlt(@Body JsonObject body);

    /** {category_id}: the products of a postpaid category. */
    @POST("pascabayar/product")
    ApiCall<JsonObject> loadPlaceholder(@Body JsonObject body);

    /** data: the number of the account's transactions. */
    @GET("transaction/count")
    ApiCall<JsonObject> getCount();
}
