/*
 * Loads the home screen's catalog with three authorized GET requests in a fixed order: banners,
 * then prabayar categories, then pascabayar categories. Each request runs on the IO dispatcher,
 * and its body text is parsed with Gson and pushed into HomeViewModel. The class is itself a
 * suspend lambda over CoroutineScope, so it can be passed straight to a launch. A failure at any
 * step skips the remaining steps and reports the endpoint of the step that failed.
 */
package app.ui.callback

import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.ResponseBanner
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarCategory
import id.lanmerio.whitelabel.modelnetwork.ResponsePrabayarCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogLoader(
    private val apiService: OnboardViewModel,
    private val viewModel: HomeViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form HomeViewModel.loadData launches, with the continuation argument it passes. */
    constructor(viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, apiService: OnboardViewModel) : this(apiService, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Endpoint of the current step, reported if that step fails
        var endpoint = "get:/banner"
        try {
            val str = apiService.authorization()
            val response = withContext(Dispatchers.IO) {
                apiService.listBanner(authorization = str)
            }
            // The body is parsed from its toString() text. A null body becomes the text "null",
            // Gson turns that into null, and reading .data then throws into the catch below.
            val dailyBannerData = Gson().fromJson(
                response.body().toString(),
                ResponseBanner::class.java
            ).data
            // Banners are published before the categories are requested, so a later failure leaves
            // new banners alongside the old categories.
            viewModel.banners.value = dailyBannerData

            endpoint = "get:/prabayar/category"
            val prabayarResponse = withContext(Dispatchers.IO) {
                apiService.prabayarCategory(authorization = str)
            }
            viewModel.setPrabayarCategories(
                Gson().fromJson(
                    prabayarResponse.body().toString(),
                    ResponsePrabayarCategory::class.java
                ).data
            )

            endpoint = "get:/pascabayar/category"
            val pascabayarResponse = withContext(Dispatchers.IO) {
                apiService.pascabayarCategory(authorization = str)
            }
            viewModel.setPascabayarCategories(
                Gson().fromJson(
                    pascabayarResponse.body().toString(),
                    ResponsePascabayarCategory::class.java
                ).data
            )
        }
        catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that cancelling the launching scope is not caught below and reported as
            // an endpoint error.
            throw e
        }
        catch (e: Exception) {
            // endpoint names the last step that started. For example, a parse failure on the
            // second response reports "get:/prabayar/category".
            apiService.reportError(ErrorHandler.format(e, endpoint))
        }
    }
}
