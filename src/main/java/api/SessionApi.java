package api;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Path;

/** One information (notification) entry by its id. */
public interface SessionApi {
    @GET("info/{id}")
    ApiCall<JsonObject> fetch(@Path("id") Number id);
}
