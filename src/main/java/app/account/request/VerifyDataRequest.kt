package app.account.request

import android.support.v4.media.session.b_2
import androidx.lifecycle.lifecycleScope
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Posts the data-diri payload to the server.
 *
 * On success:
 *  - Dismisses the loading dialog.
 *  - Clears the data held by the fragment's account view model.
 *  - Reloads the customer inside the enclosing [AccountActivity] via [customerLoader].
 *
 * On failure:
 *  - Delegates to [VerifyRequestFragment.showErrors] for display.
 *
 * On exception:
 *  - Dismisses the loading dialog and reports the error.
 */
suspend fun verifyDataRequest(
    fragment: VerifyRequestFragment,
    payload: RequestBody,
) {
    try {
        val token = fragment.sharedViewModel.authorization()
        val reference = withContext(
            Dispatchers.IO,
            VerifyRequestLoadJob( fragment, token, payload, null ) as suspend CoroutineScope.() -> Response<JsonObject>
        )

        // Success requires an explicit status of true. A null body or a missing or false status
        // goes to the error branch.
        if (reference.body()?.get("status")?.asBoolean == true) {
            fragment.dialog?.dismiss()
            fragment.viewModel.clearData()
            val activity = fragment.requireActivity() as AccountActivity
            // Launched in the activity's scope and not awaited, so this function returns before
            // the customer reload finishes.
            activity.lifecycleScope.launch { customerLoader(activity) }
        } else {
            val err = reference.errorBody()?.string()
            // With no error body, `err` is null and the text "null" is passed on.
            VerifyRequestFragment.showErrors(fragment, err.toString())
        }

    } catch (e: Exception) {
        fragment.dialog?.dismiss()
        fragment.sharedViewModel.reportError(b_2.f(e, "POST:/verification/data-diri"))
    }
}
