package app.auth.listeners

import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.sign.SignPinFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/*
 * The PIN screen's Kotlin code ([verifyPin]) passes the app's request blocks to withContext in the
 * short form `withContext(Dispatchers.IO, LoginPinRequest(fragment, phoneNumber, pin))`. The blocks
 * are Java suspend lambdas whose constructors also take the continuation; these functions of the
 * same names build the suspend block that runs one of them, so the calls stay as they are.
 */

fun LoginPinRequest(fragment: SignPinFragment, phoneNumber: String?, pin: String?): suspend CoroutineScope.() -> Response<JsonObject> =
    { response(LoginPinRequest(fragment, phoneNumber, pin, null).invokeSuspend(Unit)) }

fun VerifyPinRequest(fragment: SignPinFragment, phoneNumber: String?, code: String?, pin: String?): suspend CoroutineScope.() -> Response<JsonObject> =
    { response(VerifyPinRequest(fragment, phoneNumber, code, pin, null).invokeSuspend(Unit)) }

fun RegisterGmailRequest(
    fragment: SignPinFragment, gmailToken: String?, fullName: String?, phoneNumber: String?, referrerCode: String?, pin: String?
): suspend CoroutineScope.() -> Response<JsonObject> =
    { response(RegisterGmailRequest(fragment, gmailToken, fullName, phoneNumber, referrerCode, pin, null).invokeSuspend(Unit)) }

fun RegisterRequest(
    fragment: SignPinFragment, fullName: String?, phoneNumber: String?, email: String?, referrerCode: String?, pin: String?, token: String?
): suspend CoroutineScope.() -> Response<JsonObject> =
    { response(RegisterRequest(fragment, fullName, phoneNumber, email, referrerCode, pin, token, null).invokeSuspend(Unit)) }

@Suppress("UNCHECKED_CAST")
private fun response(value: Any?): Response<JsonObject> = value as Response<JsonObject>
