/*
 * Fetches one page of the info list with the stored authorization and appends it to HomeViewModel,
 * with isBusy held true during the request. The reply is used only when its body has a JSON array
 * under "data". The whole body is then parsed as ListInfo, the model's page comes from
 * current_page, and isLoading is raised when a next page URL is present. Request and parsing
 * errors are reported under "get:/info".
 */
package app.ui.callback

import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ListInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class InfoFetcher(
    private val viewModel: HomeViewModel,
    private val apiService: OnboardViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form HomeViewModel.loadCategory launches, with the continuation argument it passes. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, apiService: OnboardViewModel) : this(viewModel, apiService)

    /** A later page of the list (HomeViewModel.loadPage); 1 is the first page. */
    private var page = 1

    constructor(viewModel: HomeViewModel, apiService: OnboardViewModel, page: Int) : this(viewModel, apiService) {
        this.page = page
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()

    suspend fun fetch() {
        try {
            viewModel.isBusy.value = true
            val str = apiService.authorization()
            val response: Response<JsonObject> = withContext(Dispatchers.IO) {
                // Only pages above 1 send a page number. For example, page 3 sends 3, while page 1
                // or 0 makes the plain first-page request.
                if (page > 1) apiService.listInfo(str, page) else apiService.listInfo(authorization = str)
            }
            handleResponse(response = response)
        } catch (e: Exception) { apiService.reportError(ErrorHandler.format(e, "get:/info")) } finally { viewModel.isBusy.value = false }
    }

    private fun handleResponse(response: Response<JsonObject>) {
        try {
            // A null body, a missing "data" field or non-array data leaves the view model
            // untouched and reports nothing.
            val jsonObject = response.body() ?: return
            val jsonData = jsonObject.get("data") ?: return
            if (jsonData !is JsonArray) return

            val listInfo = Gson().fromJson(jsonObject.toString(), ListInfo::class.java)
            val listData = listInfo.data
            viewModel.appendData(listData)
            // current_page is used when it is a JSON primitive. Otherwise the requested page is
            // kept, e.g. fetching page 2 with no current_page stores 2.
            viewModel.page = jsonObject.get("current_page")?.takeIf { it.isJsonPrimitive }?.asInt ?: page

            viewModel.isBusy.value = false

            // A non-null next page link means more items can be loaded
            val next_page = jsonObject.get("next_page_url")
            // isLoading is only set to true here and never cleared. On the last page, where the
            // link is absent or JSON null, isLoading keeps its earlier value.
            if (next_page != null && next_page !is JsonNull) {
                viewModel.isLoading.value = true
            }
        } catch (e: Exception) { apiService.reportError(ErrorHandler.format(e, "get:/info")) }
    }
}
