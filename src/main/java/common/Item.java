package common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

/**
 * Two small callbacks of one shape (kind, owner). Kind 9: completion of the push-token request
 * after the OTP sign-in; a token is sent with the session id, then the session is marked
 * token-loaded so the main screen opens. Kind 11: window insets of TransferActivity's root, padded
 * by the system bars.
 */
public final class Item implements OnCompleteListener<String>, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public Item(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        SignVerifyMethodFragment fragment = (SignVerifyMethodFragment) target;
        String token = task.isSuccessful() ? task.getResult() : null;
        if (token != null && token.length() != 0) {
            fragment.getMainViewModel().sendFirebaseToken(token);
        }
        fragment.getMainViewModel().setTokenLoaded(Boolean.TRUE);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
