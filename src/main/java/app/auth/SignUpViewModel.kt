package app.auth

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.AccountApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The sign-up form (full name, phone number, e-mail, referral code) of SignUpFragment. The fields
 * follow the inputs; "can submit" is worked out again after each change ([updateCanSubmit], through
 * [RegisterCallback]). The referral check ([signup.ReferralCheckCoroutine]) reports through
 * [loading], [navigation] ("createPin" when the form is accepted) and [errorLiveData] (a message,
 * or the server's field errors as a JSON object).
 *
 * The screens reach several of these under a second name; those names are the same objects.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(@JvmField val api: AccountApiService) : ViewModel() {
    @JvmField val fullName = MutableLiveData("")
    @JvmField val username: MutableLiveData<String> = fullName
    @JvmField val phone = MutableLiveData("")
    @JvmField val phoneNumber: MutableLiveData<String> = phone
    @JvmField val email = MutableLiveData("")
    @JvmField val referrerCode = MutableLiveData("")
    @JvmField val referralCode: MutableLiveData<String> = referrerCode

    /** True while a request runs; the screen shows its loading sheet. */
    @JvmField val loading = MutableLiveData(false)
    @JvmField val nameError: MutableLiveData<Boolean> = loading

    /** The next step as (route, arguments); "createPin" opens the PIN page. */
    @JvmField val navigation = MutableLiveData<Pair<String, Any?>?>(null)
    @JvmField val emailError: MutableLiveData<Pair<String, Any?>?> = navigation
    @JvmField val errorMessage: MutableLiveData<Pair<String, Any?>?> = navigation

    /** Whether the form may be sent. */
    @JvmField val submitResult = MediatorLiveData(false)

    /** A failed check: a message (String) or the field errors (JsonObject). */
    @JvmField val errorLiveData = MutableLiveData<Any?>(null)
    @JvmField val statusResult: MutableLiveData<Any?> = errorLiveData

    /** Set by the screen from the app configuration. */
    @JvmField var googleEnabled: Boolean? = null
    @JvmField var referralEnabled: Boolean? = null

    /** The terms and the privacy policy boxes; both must be ticked before the form is sent. */
    @JvmField val termsChecked = MutableLiveData(false)
    @JvmField val privacyChecked = MutableLiveData(false)

    init {
        submitResult.addSource(fullName) { RegisterCallback(this, 0).invoke(it) }
        submitResult.addSource(phone) { RegisterCallback(this, 1).invoke(it) }
        submitResult.addSource(email) { RegisterCallback(this, 2).invoke(it) }
        submitResult.addSource(referrerCode) { RegisterCallback(this, 3).invoke(it) }
        submitResult.addSource(loading) { RegisterCallback(this, 4).invoke(it) }
        submitResult.addSource(termsChecked) { updateCanSubmit(this) }
        submitResult.addSource(privacyChecked) { updateCanSubmit(this) }
    }

    companion object {
        /**
         * A name and a phone number of at least 8 digits are needed; an e-mail, when typed, must
         * look like one, and the terms and privacy boxes must be ticked. Nothing can be sent while a
         * request runs.
         */
        @JvmStatic
        fun updateCanSubmit(viewModel: SignUpViewModel) {
            val name = viewModel.fullName.value.orEmpty().trim()
            val phone = viewModel.phone.value.orEmpty().filter { it.isDigit() }
            val email = viewModel.email.value.orEmpty().trim()
            val emailOk = email.isEmpty() || android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
            viewModel.submitResult.value = name.isNotEmpty() && phone.length >= 8 && emailOk && viewModel.loading.value != true &&
                viewModel.termsChecked.value == true && viewModel.privacyChecked.value == true
        }
    }
}
