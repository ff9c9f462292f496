package app.auth.listeners

import android.support.v4.media.session.b_2
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import sheet.showStatus
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.sign.SignPinFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import com.google.gson.JsonObject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * Sends the entered PIN to one of four requests, chosen by the view model's mode, and updates the
 * fragment with the result. Each request runs on Dispatchers.IO. On success the loading dialog is
 * dismissed and session data is stored. On failure the same dialog shows an error status.
 */
internal suspend fun verifyPin(
    fragment: SignPinFragment,
    userInfo: ApplicationClient?,
    pin: String,
    phoneNumber: String
) {
    try {
        // Any mode other than "reset" or "confirm", including null, falls to the login branch.
        when (fragment.getSignPinViewModel().mode) {
            "reset" -> {
                // A null userInfo or nested userInfo leaves otp null, and it is still sent.
                val otp = userInfo?.userInfo?.otp
                // The cast lets withContext run the request object as a suspend block off the main
                // thread; execution resumes here on the caller's dispatcher.
                val verifyPinResponse = withContext(Dispatchers.IO, VerifyPinRequest(fragment, phoneNumber, otp, pin, null) as suspend CoroutineScope.() -> Response<JsonObject>)

                // body() is null for non-2xx responses, so jsonObject is only meaningful in the
                // success branch.
                val jsonObject = verifyPinResponse.body()

                if (verifyPinResponse.isSuccessful) {
                    fragment.loadingDialog?.dismiss()

                    // A missing token or session id becomes an empty string, while accountJson
                    // stays null when "customer" is absent.
                    fragment.onboardViewModel.tokenAccess = jsonObject?.asJsonObject?.get("access_token")?.asString ?: ""
                    fragment.onboardViewModel.sessionId = jsonObject?.asJsonObject?.get("session_id")?.asString ?: ""
                    fragment.onboardViewModel.accountJson = jsonObject?.asJsonObject?.get("customer")?.toString()
                    SignPinFragment.fetchFirebaseToken(fragment)
                } else {
                    // Because body() is usually null on failure, the shown message comes from the
                    // parsed error body first, then this body message, then an empty string.
                    val message = jsonObject?.get("message")?.asString
                    val errorBody = verifyPinResponse.errorBody()?.string()
                    // Gson returns null for a null or empty errorBody, which is why the fallbacks
                    // below exist.
                    val errorResponse: ErrorResponse? = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    val resultMessage = errorResponse?.message ?: message ?: ""
                    fragment.loadingDialog?.showStatus("Gagal", resultMessage, "error")
                }
            }

            "confirm" -> {
                val gmailToken = userInfo?.userInfo?.gmailToken
                // A non-empty Gmail token selects Gmail registration; a null or empty token
                // selects plain registration.
                if (gmailToken?.isNotEmpty() == true) {

                    val registerGmailResponse = withContext(Dispatchers.IO,
                        RegisterGmailRequest(
                            fragment,
                            gmailToken,
                            userInfo?.userInfo?.username,
                            phoneNumber,
                            userInfo?.userInfo?.referred_by,
                            pin, null) as suspend CoroutineScope.() -> Response<JsonObject>)
                    val jsonObject = registerGmailResponse.body()

                    if (registerGmailResponse.isSuccessful) {
                        fragment.loadingDialog?.dismiss()

                        fragment.onboardViewModel.tokenAccess = jsonObject?.asJsonObject?.get("access_token")?.asString ?: ""
                        fragment.onboardViewModel.sessionId = jsonObject?.asJsonObject?.get("session_id")?.asString ?: ""
                        fragment.onboardViewModel.accountJson = jsonObject?.asJsonObject?.get("customer")?.toString()
                        SignPinFragment.fetchFirebaseToken(fragment)
                    } else {
                        val errorBody = registerGmailResponse.errorBody()?.string()
                        val errorResponse: ErrorResponse? = Gson().fromJson(errorBody, ErrorResponse::class.java)
                        // Unlike the reset branch, only the parsed error message is used, so an
                        // unparsed error shows an empty message.
                        val resultMessage = errorResponse?.message ?: ""
                        fragment.loadingDialog?.showStatus("Gagal", resultMessage, "error")
                    }
                } else {
                    // Plain registration also forwards the fragment's "accessToken" argument,
                    // which is null if that argument was not passed.
                    val registerResponse = withContext(Dispatchers.IO,
                        RegisterRequest(
                            fragment,
                            userInfo?.userInfo?.username,
                            phoneNumber,
                            userInfo?.userInfo?.email,
                            userInfo?.userInfo?.referred_by,
                            pin,
                            fragment.arguments?.getString("accessToken"), null) as suspend CoroutineScope.() -> Response<JsonObject>)
                    val jsonObject = registerResponse.body()

                    if (registerResponse.isSuccessful) {
                        fragment.loadingDialog?.dismiss()
                        // This branch writes the PIN back into userInfo and pushes it through
                        // setClient before storing the session. With a null userInfo the PIN write
                        // is skipped and setClient receives null.
                        userInfo?.userInfo?.pin = pin
                        fragment.onboardViewModel.setClient(userInfo)

                        fragment.onboardViewModel.tokenAccess = jsonObject?.asJsonObject?.get("access_token")?.asString ?: ""
                        fragment.onboardViewModel.sessionId = jsonObject?.asJsonObject?.get("session_id")?.asString ?: ""
                        fragment.onboardViewModel.accountJson = jsonObject?.asJsonObject?.get("customer")?.toString()
                        SignPinFragment.fetchFirebaseToken(fragment)
                    } else {
                        val errorBody = registerResponse.errorBody()?.string()
                        val errorResponse: ErrorResponse? = Gson().fromJson(errorBody, ErrorResponse::class.java)
                        val resultMessage = errorResponse?.message ?: ""
                        fragment.loadingDialog?.showStatus("Gagal", resultMessage, "error")
                    }
                }
            }

            else -> {
                // Login never reads the response body; success depends only on the HTTP status.
                val loginPinResponse = withContext(Dispatchers.IO, LoginPinRequest(fragment, phoneNumber, pin, null) as suspend CoroutineScope.() -> Response<JsonObject>)
                if (loginPinResponse.isSuccessful) {
                    fragment.loadingDialog?.dismiss()
                    // The flag is cleared before setClient, so the stored client carries
                    // resetState false.
                    userInfo?.resetState = false
                    userInfo?.userInfo?.pin = pin
                    fragment.onboardViewModel.setClient(userInfo)
                    // Only the login branch navigates here directly; the other branches continue
                    // through fetchFirebaseToken.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment)
                } else {
                    val errorBody = loginPinResponse.errorBody()?.string()
                    val errorResponse: ErrorResponse? = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    val resultMessage = errorResponse?.message ?: ""
                    fragment.loadingDialog?.showStatus("Gagal", resultMessage, "error")
                }
            }
        }
    } catch (e: CancellationException) {
        // Without this rethrow, the generic handler below would swallow coroutine cancellation and
        // report it as a failure.
        throw e
    } catch (e: Exception) {
        // Any other exception ends up here, including network errors, malformed error JSON and
        // navigation errors. The dialog is dismissed and setJsonResult receives a value built from
        // the exception and a fixed endpoint string, which is the same in every mode.
        fragment.loadingDialog?.dismiss()
        fragment.onboardViewModel.setJsonResult(b_2.f(e, "POST:/auth/login/verify"))
    }
}

/** The block that SignPinFragment.submitPin launches in the fragment's scope: [verifyPin]. */
class PinVerifySuspend(
    private val fragment: SignPinFragment,
    private val userInfo: ApplicationClient?,
    private val pin: String,
    private val phoneNumber: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * A null phone number becomes an empty string before delegating.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = verifyPin(fragment, userInfo, pin, phoneNumber ?: "")
}
