package app.account.request

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import app.di.OnboardViewModel

/**
 * State of the account's OTP and PIN pages, shared through the AccountActivity: the verification
 * step ("method" until a code was sent, then "confirm"), the resend countdown, and the PIN flow that follows a confirmed code (mode "reset-confirm" for the
 * first PIN entry, "reset" for its confirmation, firstPin the entry to compare with).
 */
class AccountVerifyState : ViewModel() {
    @JvmField var step: String = "method"
    @JvmField var timer: CountDownTimer? = null
    @JvmField var otpSent: Boolean = false
    @JvmField var mode: String? = null
    @JvmField var firstPin: String? = null

    /** Called after the code went out: the page now waits for the six digits. */
    fun onOtpSent() {
        otpSent = true
        step = "confirm"
        mode = null
        firstPin = null
    }

    /** What a resend does; the code page sets it while it is shown. */
    @JvmField var onResend: ((OnboardViewModel) -> Unit)? = null

    /** Asks for a new code: the method list shows again and the chosen method sends it. */
    fun startVerification(session: OnboardViewModel) {
        otpSent = false
        onResend?.invoke(session)
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }
}
