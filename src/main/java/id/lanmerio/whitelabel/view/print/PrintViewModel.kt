/*
 * Fetches one transaction's receipt for printing and publishes it through two LiveData values.
 * getDataPrint marks loader as loading, runs the blocking request on the IO dispatcher, then back
 * on the main thread parses "data" into DataPrint. It then clears loading. When a call fails, it
 * sets loader with a message instead. dataPrint changes only on success, so observers must watch
 * loader to learn of failures.
 */
package id.lanmerio.whitelabel.view.print

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DetailRequestBuilder
import app.credentials.provider.AppConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory

/**
 * The receipt of one transaction for the printer screen: GET /print/{type}/{id} gives its head,
 * body, serial number and footers (dataPrint); loader carries the loading state and, on failure,
 * the message.
 */
class PrintViewModel : ViewModel() {
    val dataPrint = MutableLiveData<DataPrint>()
    val loader = MutableLiveData<DataLoader>()

    fun getDataPrint(context: Context, token: String, type: String, id: String) {
        // LiveData.value may be set only on the main thread, so this method must be called from
        // there.
        loader.value = DataLoader(true, null)
        viewModelScope.launch {
            try {
                // Accepts the token with or without the prefix: "abc" becomes "Bearer abc", and
                // "Bearer abc" is left unchanged.
                val authorization = if (token.startsWith("Bearer ")) token else "Bearer $token"
                // execute blocks, so it runs on IO; viewModelScope then resumes on the main
                // thread, where the LiveData values are set.
                val response = withContext(Dispatchers.IO) {
                    ApiServiceFactory.build(context, AppConfig.getBaseUrl(context), authorization, true, DetailRequestBuilder::class.java)
                            .printData(type, id).execute()
                }
                val data = response.body()?.get("data")
                if (response.isSuccessful && data != null && data.isJsonObject) {
                    dataPrint.value = Gson().fromJson(data, DataPrint::class.java)
                    loader.value = DataLoader(false, null)
                } else {
                    // The message is taken from the body's non-null "message" first, then from the
                    // error body parsed as ErrorResponse. Unparsable error text gives null and the
                    // fixed fallback text.
                    val message = response.body()?.get("message")?.takeIf { !it.isJsonNull }?.asString
                            ?: try { Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message } catch (e: Exception) { null }
                    loader.value = DataLoader(false, message ?: "Data struk tidak dapat dimuat")
                }
            } catch (e: Exception) {
                // Any exception, including network or Gson errors, ends loading with its message
                // or the fallback text.
                loader.value = DataLoader(false, e.message ?: "Data struk tidak dapat dimuat")
            }
        }
    }
}
