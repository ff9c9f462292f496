/*
 * Posts the account-deletion request with the session token and the typed password on the IO
 * dispatcher. A true "status" shows a success message, with a fixed fallback text, and schedules a
 * FragmentTask on the main looper. Any other result shows the server's message as an error.
 * Exceptions dismiss the dialog and are reported under "POST:/auth/delete".
 */
package app.account.request

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import app.tasks.FragmentTask
import sheet.showMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import com.google.gson.JsonObject
import kotlinx.coroutines.withContext

suspend fun deleteAccountRequest(
    fragment: AccountDeleteFragment,
    pass: TextInputEditText
){
    try{
        val token = fragment.viewModel.authorization()
        val password = pass.text.toString()

        val response = withContext(
            Dispatchers.IO,
            AccountDeleteJob( fragment, token, password, null ) as suspend CoroutineScope.() -> Response<JsonObject>
        )

        if (response.body()?.get("status")?.asBoolean == true) {
            val message = response.body()?.get("message")?.asString ?: "Berhasil menghapus akun"

            fragment.sessionHelper?.let { showMessage(it, "Berhasil", message, "success") }
            // The task runs on the main looper 3000 ms after the message is shown, not at once.
            Handler(Looper.getMainLooper()).postDelayed(FragmentTask(16, fragment), 3000)
        } else {
            // The message stays empty if the body has none, unless an unsuccessful response's
            // error body supplies one.
            var message = response.body()?.get("message")?.asString?:""
            val err = response.errorBody()?.string()
            if (!response.isSuccessful) {
                val response = Gson().fromJson(err, ErrorResponse::class.java)
                if (response != null) {
                    response.message?.let { message = it }
                }
            }
            fragment.sessionHelper?.let { showMessage(it, "Gagal", message, "error") }
        }
    }catch (e: Exception) {
        fragment.dialog?.dismiss()
        fragment.viewModel.reportError(b_2.f(e, "POST:/auth/delete"))
    }
}
