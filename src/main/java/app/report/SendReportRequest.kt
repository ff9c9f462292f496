/*
 * Sends the user's report and fills the report form's category picker, both through an account API
 * client built from the fragment's session. invoke reads the form on the calling thread, runs the
 * blocking call on Dispatchers.IO and then updates the loading sheet and view model.
 * loadCategories runs its own fetch in the view's lifecycle scope. Both record exceptions on the
 * session as a formatted result tagged with method and path.
 */
package app.report

import android.view.View
import androidx.lifecycle.lifecycleScope
import api.AccountApiService
import app.util.ErrorHandler
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.helper.ReportFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory
import sheet.showStatus
import kotlin.coroutines.Continuation

/**
 * Sends the report of [ReportFragment] ({category, message}, with the account's authorization) and
 * shows the answer on the fragment's loading sheet: "Berhasil" empties the form, "Gagal" shows the
 * server's message.
 */
class SendReportRequest(
    private val input: TextInputEditText,
    private val fragment: ReportFragment,
    @Suppress("UNUSED_PARAMETER") view: View?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = fragment.getSession()
        val body = JsonObject()
        // With no category picked, the key is sent as an empty string, never as null.
        body.addProperty("category", fragment.selectedDetail?.key ?: "")
        // Surrounding whitespace is dropped, so "  late  " is sent as "late".
        body.addProperty("message", input.text?.toString()?.trim() ?: "")
        // The second flag becomes true only on the failure paths below; success clears both flags.
        fragment.viewModel.load(true, false)
        try {
            val response = withContext(Dispatchers.IO) {
                ApiServiceFactory.build(null, session.baseUrl, session.authorization(), true, AccountApiService::class.java)
                    .sendReport(body).execute()
            }
            val answer = response.body()
            // A missing body or missing status still counts as success. Only an HTTP failure or
            // "status": false takes the failure branch.
            if (response.isSuccessful && answer?.get("status")?.asBoolean != false) {
                fragment.loadingSheet?.showStatus("Berhasil", answer?.get("message")?.asString ?: "", "success")
                // The text is cleared only on success, so a failed report can be sent again
                // unchanged.
                input.setText("")
                fragment.viewModel.load(false, false)
            } else {
                val errorBody = response.errorBody()?.string()
                // Gson gives null for a null error body, and runCatching absorbs bad JSON. Either
                // way the success body's "message" is used, then "".
                val message = runCatching { Gson().fromJson(errorBody, ErrorResponse::class.java)?.message }.getOrNull()
                    ?: answer?.get("message")?.asString ?: ""
                fragment.loadingSheet?.showStatus("Gagal", message, "error")
                fragment.viewModel.load(false, true)
            }
        } catch (e: Exception) {
            // Here the sheet is dismissed instead of showing a status.
            fragment.loadingSheet?.dismiss()
            fragment.viewModel.load(false, true)
            session.setJsonResult(ErrorHandler.format(e, "POST:/report"))
        }
    }

    companion object {
        /** Loads the report categories ({id, name}) into the fragment's category picker. */
        @JvmStatic
        fun loadCategories(fragment: ReportFragment) {
            val session = fragment.getSession()
            // The fetch is tied to the view's lifecycle, so it stops once the view is destroyed,
            // and showCategories runs on the main thread.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val response = withContext(Dispatchers.IO) {
                        ApiServiceFactory.build(null, session.baseUrl, session.authorization(), true, AccountApiService::class.java)
                            .reportCategory().execute()
                    }
                    val list = ArrayList<Detail>()
                    // If "data" is missing or not an array, an empty list is still handed to the
                    // picker.
                    response.body()?.get("data")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { item ->
                        if (item.isJsonObject) {
                            val row = item.asJsonObject
                            // "name" is preferred over "value". The same text fills both fields,
                            // so the category key sent with a report is the name shown.
                            val name = row.get("name")?.asString ?: row.get("value")?.asString ?: ""
                            list.add(Detail(name, name))
                        } else {
                            // A null or nested-array entry throws here and is reported below.
                            list.add(Detail(item.asString, item.asString))
                        }
                    }
                    fragment.showCategories(list)
                } catch (e: Exception) {
                    session.setJsonResult(ErrorHandler.format(e, "GET:/report/category"))
                }
            }
        }
    }
}
