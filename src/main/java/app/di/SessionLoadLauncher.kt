/*
 * Loads one information entry on the IO dispatcher, then shows it in a new information sheet. Any
 * failure, in the load or while building the sheet, goes to the main activity's session as a
 * formatted error.
 */
package app.di

import app.dialog.InfoSheet
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Opens one information entry (a notification's target) in the information sheet: the entry is
 * loaded by [SessionLoader] (GET /info/{id}) and its title, banner image and content are shown.
 */
class SessionLoadLauncher(
    private val activity: MainActivity,
    private val number: Number,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) {
                // SessionLoader's block is run directly; the cast expects it to return a Retrofit
                // response of a JSON object.
                SessionLoader(activity, number, null).invokeSuspend(Unit) as Response<JsonObject>
            }
            // With no body, no data, or data that is not an object, nothing opens and nothing is
            // reported.
            val data = response.body()?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
            val sheet = InfoSheet(activity, 0)
            // A missing title or image becomes an empty string, and content falls back to
            // description, then to empty.
            sheet.showInfoSheet(
                data.get("title")?.asString ?: "",
                data.get("image")?.asString ?: "",
                data.get("content")?.asString ?: data.get("description")?.asString ?: ""
            )
            sheet.show(activity.supportFragmentManager, "sheet_info")
        } catch (e: Exception) {
            activity.session.setJsonResult(app.util.ErrorHandler.format(e, "GET:/info"))
        }
    }
}
