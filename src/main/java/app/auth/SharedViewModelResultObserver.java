/*
 * Completion listener for a Play services task whose string result is forwarded as a token to an
 * OnboardViewModel. Kind 0 stores the token from a successful task and otherwise sets tokenFailed
 * to true. Any other kind prints a successful result and stores it when it is not null, and it
 * does nothing when the task fails.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import W5.j_2;
import app.di.OnboardViewModel;

public final class SharedViewModelResultObserver implements OnCompleteListener {
    public final int kind;
    public final OnboardViewModel sharedViewModel;

    public SharedViewModelResultObserver(OnboardViewModel onboardViewModel, int kind) {
        this.kind = kind;
        this.sharedViewModel = onboardViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                OnboardViewModel onboardViewModel = this.sharedViewModel;
                j_2.f("$sharedViewModel", onboardViewModel);
                j_2.f("task", task);
                // A successful task with a null result also falls through to setTokenFailed, so
                // kind 0 reports failure in both cases.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (token != null) {
                        onboardViewModel.setToken(token);
                        return;
                    }
                }
                onboardViewModel.setTokenFailed(Boolean.TRUE);
                return;
            default:
                // Unlike kind 0, a failed task or a null result leaves the view model untouched.
                if (task.isSuccessful()) {
                    String subscriptionToken = (String) task.getResult();
                    System.out.println("subsription: " + subscriptionToken);
                    if (subscriptionToken != null) {
                        this.sharedViewModel.setToken(subscriptionToken);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
