package api;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The call type of the app's API interfaces: a Retrofit call whose execute does not declare
 * IOException, so the request code (Kotlin-style coroutine bodies) runs it directly; a failed
 * request still throws the IOException (see ApiCallAdapterFactory).
 */
public interface ApiCall<T> extends Call<T> {
    @Override
    Response<T> execute();

    @Override
    ApiCall<T> clone();
}
