package app.auth

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/*
 * The registration screens' Kotlin code passes the app's request blocks to withContext in the
 * short form `withContext(Dispatchers.IO, VerifyCodeCoroutine(this, otp))`. The blocks are Java
 * suspend lambdas whose constructors also take the continuation; these functions of the same names
 * build the suspend block that runs one of them, so the calls stay as they are.
 */

fun FetchPrefsCoroutine(context: RegisterViewModel): suspend CoroutineScope.() -> Response<JsonObject> =
    { blockResult(FetchPrefsCoroutine(context, null).invokeSuspend(Unit)) }

fun VerifyChallengeCoroutine(context: RegisterViewModel): suspend CoroutineScope.() -> Response<JsonObject> =
    { blockResult(VerifyChallengeCoroutine(context, null).invokeSuspend(Unit)) }

fun VerifyCodeCoroutine(context: RegisterViewModel, code: String): suspend CoroutineScope.() -> Response<JsonObject> =
    { blockResult(VerifyCodeCoroutine(context, code, null).invokeSuspend(Unit)) }

fun ProofOfWorkSolver(challenge: String, difficulty: Int, context: RegisterViewModel): suspend CoroutineScope.() -> String =
    { blockResult(ProofOfWorkSolver(context, challenge, difficulty, null).invokeSuspend(Unit)) }

@Suppress("UNCHECKED_CAST")
internal fun <T> blockResult(value: Any?): T = value as T
