/*
 * Drives the sign-up verify-method screen. It loads the available verify methods, then fetches a
 * challenge, and exposes the typed address, answer, loading flag, step, errors and navigation as
 * LiveData. loadVerifyMethods runs first. When the status is true it calls requestChallenge, which
 * stores challengeKey, challengeKeyPow and powSolution for the later OTP request. submit then
 * launches requestOtpCoroutine, which reads that state. Each network block runs on Dispatchers.IO,
 * and all LiveData writes happen afterwards on the view model scope's dispatcher. Java screens
 * reach the same LiveData objects through the @JvmField aliases, and canSubmit is recomputed
 * whenever phone, email or password changes.
 */
package app.auth

import app.util.errorToJson

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.OnboardViewModel
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import api.AccountApiService

class RegisterViewModel(
    context: Context,
    val fetchInterfaceAccount: AccountApiService
) : ViewModel() {
    /**
     * These fields are internal rather than private so the requestOtpCoroutine and
     * verifyOtpCoroutine extension functions in this package can write them. Each public view
     * beside them is the same object typed as read-only LiveData.
     */
    internal val _phone = MutableLiveData<String>()
    val phoneView: LiveData<String> = _phone

    internal val _email = MutableLiveData<String>()
    val emailView: LiveData<String> = _email

    private val _question = MutableLiveData<String>()
    val questionView: LiveData<String> = _question

    private val _password = MutableLiveData<String>()
    val passwordView: LiveData<String> = _password

    internal val _loading = MutableLiveData<Boolean>()
    val loadingView: LiveData<Boolean> = _loading

    /**
     * Holds a destination key and its arguments; verifyOtpCoroutine sets it to the pair register
     * plus a Bundle. Because LiveData keeps its last value, an observer that attaches later
     * receives the same pair again.
     */
    internal val _navigationEvent = MutableLiveData<Pair<String, Bundle>>()
    val navigationView: LiveData<Pair<String, Bundle>> = _navigationEvent

    //default, verifyOtp, dataCompletion
    internal val _step = MutableLiveData<String>()
    val stepView: LiveData<String> = _step

    /**
     * Typed Any? because it carries either a String message or the errors object from an
     * ErrorResponse, depending on which one the server returned.
     */
    internal val _errorMessage = MutableLiveData<Any?>()
    val errorMessageView: LiveData<Any?> = _errorMessage

    private val _result = MutableLiveData<String>()
    val resultView: LiveData<String> = _result

    private val _verifyMethods = MutableLiveData<List<VerifyMethod>>()
    val verifyMethodsView: LiveData<List<VerifyMethod>> = _verifyMethods

    /**
     * Filled in by requestChallenge and kept for the OTP request. powSolution keeps its previous
     * value when a challenge arrives without a positive difficulty.
     */
    @JvmField var powSolution = ""
    @JvmField var challengeKey = ""
    @JvmField var challengeKeyPow = ""
    /**
     * Only the value false relaxes the answer requirement in updateCanSubmit; true and null both
     * require a non-empty password.
     */
    @JvmField var challengeEnabled: Boolean? = false
    /**
     * Recomputed from phone, email and password only. challengeEnabled is not a source, so
     * changing it alone takes effect at the next change of one of those three.
     */
    val canSubmit = MediatorLiveData<Boolean>()


    init {
        canSubmit.addSource(phoneView) { updateCanSubmit(this) }
        canSubmit.addSource(emailView) { updateCanSubmit(this) }
        canSubmit.addSource(passwordView) { updateCanSubmit(this) }
        // The sources start with no value, so no callback fires until one is set; this gives
        // canSubmit a defined false until then.
        canSubmit.value = false
    }

    // The names the Java screens and request blocks use for the same values. phone and email are the
    // typed address, password the typed challenge answer; result is the chosen verify method.
    @JvmField val interfaceAccountFetcher = fetchInterfaceAccount
    /**
     * Each alias is the very same LiveData object as its underscored field, so a Java screen that
     * sets phone.value also triggers the canSubmit source.
     */
    @JvmField val phone = _phone
    @JvmField val email = _email
    @JvmField val password = _password
    @JvmField val loading = _loading
    @JvmField val navigation = _navigationEvent
    @JvmField val step = _step
    @JvmField val errorLiveData = _errorMessage
    @JvmField val verifyMethods = _verifyMethods
    /**
     * A new LiveData of VerifyMethod, separate from _result and resultView, which hold a String;
     * selectedMethod is the same object under a second name.
     */
    @JvmField val result = MutableLiveData<VerifyMethod>()
    @JvmField val selectedMethod = result

    // What the sign-up method screen observes, in the order it registers them.
    @JvmField val phoneState: LiveData<Boolean> = loadingView
    @JvmField val emailState: LiveData<Pair<String, Bundle>> = navigationView
    @JvmField val otpState: LiveData<String> = stepView
    @JvmField val progressState: LiveData<String> = questionView
    @JvmField val statusResult: LiveData<Any?> = errorMessageView
    @JvmField val verifyState: LiveData<Boolean> = canSubmit

    /** Loads the verify methods and the challenge when the screen is shown. */
    fun initialize(sharedViewModel: OnboardViewModel) = loadVerifyMethods(sharedViewModel)

    /** The resend label asks for a code again, with the same request as the first one. */
    fun submit(sharedViewModel: OnboardViewModel) {
        // setValue runs synchronously and must be called on the main thread, so loading is already
        // true before the coroutine starts.
        _loading.setValue(true)
        viewModelScope.launch { requestOtpCoroutine(sharedViewModel) }
    }

    companion object {
        @JvmStatic
        fun updateCanSubmit(r: RegisterViewModel) {
            val phoneValue = r.phoneView.value ?: ""
            val emailValue = r.emailView.value ?: ""
            val passwordValue = r.passwordView.value ?: ""
            val combinedCondition =
                (phoneValue.isNotEmpty() || emailValue.isNotEmpty()) && (passwordValue.isNotEmpty() || r.challengeEnabled == false)
            r.canSubmit.setValue(combinedCondition)
        }


    }

    fun loadVerifyMethods(sharedViewModel: OnboardViewModel) {
        _loading.setValue(true)
        viewModelScope.launch {
            try {
                // FetchPrefsCoroutine runs on Dispatchers.IO and its result is cast to Response. A
                // result of any other type throws ClassCastException and ends in the catch below.
                val response =
                    withContext(Dispatchers.IO, FetchPrefsCoroutine(this@RegisterViewModel, null) as suspend CoroutineScope.() -> Any?) as Response<*>
                if (response.isSuccessful) {
                    val jsonBody = response.body() as JsonObject?
                    val isSuccess = jsonBody?.get("status")
                    if (isSuccess != null) {
                        // asBoolean throws when status is not a boolean primitive, which also
                        // lands in the catch. A body without status leaves loading and the error
                        // untouched.
                        val status = isSuccess.asBoolean == true

                        if (status == true) {
                            // The body is turned back into a string and parsed again with Gson
                            // into ResponseVerifyMethod to get typed VerifyMethod items.
                            val data =
                                Gson().fromJson(
                                    response.body()?.toString(),
                                    ResponseVerifyMethod::class.java
                                )
                            data.data?.let { it1 ->
                                _verifyMethods.setValue(
                                    it1 as ArrayList<VerifyMethod>
                                )
                            }

                            // Loading stays on here; requestChallenge clears it once the challenge
                            // has been stored.
                            requestChallenge(sharedViewModel)
                        } else {
                            // A false status ends the load without setting any error.
                            _loading.setValue(false)
                        }
                    }
                } else {
                    // Gson returns null for a null error body, hence the safe calls. A structured
                    // errors object is shown in preference to message, and Unknown error is used
                    // when neither is present.
                    val errorMessage = Gson().fromJson(
                        response.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    if (errorMessage?.errors != null) {
                        _errorMessage.setValue(
                            errorMessage.errors
                        )
                    } else {
                        _errorMessage.setValue(
                            errorMessage?.message ?: "Unknown error"
                        )
                    }
                }
            } catch (e: Exception) {
                // Network and parsing failures, including the casts above, clear loading, show the
                // exception text and pass the errorToJson result for the given tag to
                // sharedViewModel.
                _loading.setValue(false)
                _errorMessage.setValue(e.message)
                sharedViewModel.setJsonResult(
                    e.errorToJson(
                        "POST:/auth/register/verify-otp"
                    )
                )
            }
        }

    }

    /**
     * Suspends on the caller's dispatcher, so its setValue calls run on the main thread when it is
     * called from viewModelScope, as loadVerifyMethods and submit do. Missing fields default to an
     * empty string and difficulty 0.
     */
    suspend fun requestChallenge(sharedViewModel: OnboardViewModel) {
        try {
            val response = withContext(
                Dispatchers.IO,
                GetChallengeCoroutine(context = this)
            ) as Response<*>
            if (response.isSuccessful) {
                val jsonBody = response.body() as JsonObject?
                val data = jsonBody?.getAsJsonObject("data")
                challengeKeyPow = data?.get("challenge_key_pow")?.asString ?: ""
                val challenge = data?.get("challenge")?.asString ?: ""
                val difficulty = data?.get("difficulty")?.asInt ?: 0
                // The solver runs on Dispatchers.Default only for a non-empty challenge with
                // difficulty above 0. For example, difficulty 0 skips it and leaves powSolution
                // unchanged.
                if (challenge.isNotEmpty() && difficulty > 0) {
                    powSolution = withContext(
                        Dispatchers.Default,
                        ProofOfWorkSolver(
                            this,
                            challenge,
                            difficulty, null
                        ) as suspend CoroutineScope.() -> Any?
                    ) as String
                }
                // requestOtpCoroutine relies on this reset to default and, after an expired
                // challenge, overrides it with dataCompletion.
                _step.setValue("default")
                challengeKey = data?.get("challenge_key")?.asString ?: ""
                _question.setValue(data?.get("question")?.asString ?: "")
                _loading.setValue(false)
            } else {
                val errorMessage = Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorResponse::class.java
                )
                _errorMessage.setValue(errorMessage?.message ?: "Unknown error")
            }
        } catch (e: Exception) {
            _errorMessage.setValue(e.message)
            sharedViewModel.setJsonResult(e.errorToJson("GET:/auth/chalenge"))
        }
    }

}
