/*
 * Drives a resend label for two fragment types, chosen by the int given at construction: 0 for
 * SignVerifyMethodFragment, any other value for AccountVerifyMethodFragment. While counting, each
 * tick writes the seconds left into the label if the watched view is still attached. Once the view
 * detaches, the timer stored in the fragment's view model is cancelled and cleared. At the end,
 * the label gets its final text and a click listener.
 */
package app.auth.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import app.ui.callback.ActionClickListener;
import app.ui.callback.ClickDispatcher;

import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import runtime.KotlinIntrinsics;

// Counts down 60 seconds in one-second steps before the resend action is offered again.
public final class ResendCountdownTimer extends CountDownTimer {
    public final android.widget.TextView $resendCode;
    /**
     * The fragment passed in must match this value, because each branch casts this$0 to its own
     * class and a mismatch throws ClassCastException.
     */
    public final int $switch_field;
    public final View $this_listenResendClick;
    public final BaseFragment this$0;

    public ResendCountdownTimer(View view, android.widget.TextView textView, BaseFragment baseFragment, int switchField) {
        super(60000L, 1000L);
        this.$switch_field = switchField;
        this.$this_listenResendClick = view;
        this.$resendCode = textView;
        this.this$0 = baseFragment;
    }

    @Override
    public final void onFinish() {
        // onFinish updates the label without checking whether the view is still attached.
        switch (this.$switch_field) {
            case 0:
                SignVerifyMethodFragment signVerifyMethodFragment = (SignVerifyMethodFragment) this.this$0;
                String pNoArgs = signVerifyMethodFragment.p(2132017430);
                android.widget.TextView textView = this.$resendCode;
                textView.setText(pNoArgs);
                // This replaces any earlier click listener on the label.
                textView.setOnClickListener(new ActionClickListener(signVerifyMethodFragment, 4, textView));
                break;
            default:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) this.this$0;
                String pNoArgs2 = accountVerifyMethodFragment.p(2132017430);
                android.widget.TextView textView2 = this.$resendCode;
                textView2.setText(pNoArgs2);
                textView2.setOnClickListener(new ClickDispatcher(25, accountVerifyMethodFragment));
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.$switch_field) {
            case 0:
                SignVerifyMethodFragment signVerifyMethodFragment = (SignVerifyMethodFragment) this.this$0;
                android.view.View view = this.$this_listenResendClick;
                // Only an attached view gets its label updated. Otherwise the countdown is stopped
                // through the view model.
                if (view.isAttachedToWindow()) {
                    String pNoArgs = signVerifyMethodFragment.p(2132017448);
                    KotlinIntrinsics.checkExpressionValue("getString(...)", pNoArgs);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Whole minutes are subtracted so only the seconds within the current minute
                    // remain. For example, 45200 ms gives 45 seconds minus 0 minutes' worth, so 45
                    // is formatted into the p(2132017448) string.
                    this.$resendCode.setText(String.format(pNoArgs, Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished)))}, 1)));
                    return;
                }
                // The timer held by the view model is cancelled, whether or not it is this
                // instance, and is then set to null so the slot is empty.
                CountDownTimer countDownTimer = signVerifyMethodFragment.getViewModel().timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                signVerifyMethodFragment.getViewModel().timer = null;
                return;
            default:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) this.this$0;
                android.view.View view2 = this.$this_listenResendClick;
                if (view2.isAttachedToWindow()) {
                    String pNoArgs2 = accountVerifyMethodFragment.p(2132017448);
                    KotlinIntrinsics.checkExpressionValue("getString(...)", pNoArgs2);
                    TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                    this.$resendCode.setText(String.format(pNoArgs2, Arrays.copyOf(new Object[]{Long.valueOf(timeUnit2.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(timeUnit2.toMinutes(millisUntilFinished)))}, 1)));
                    return;
                }
                CountDownTimer countDownTimer2 = accountVerifyMethodFragment.getViewModel().timer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                accountVerifyMethodFragment.getViewModel().timer = null;
                return;
        }
    }
}
