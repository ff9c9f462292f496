/*
 * A view model holding a countdown timer slot, two string fields and a LiveData for results.
 * bindSharedViewModel launches a Holder built from the given OnboardViewModel and this instance,
 * using Q_2.i(this) as the first argument.
 */
package app.auth.listeners;

import android.os.CountDownTimer;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.coroutines.CoroutineLauncher;

import app.di.OnboardViewModel;

import runtime.KotlinIntrinsics;

public final class VerifyViewModel extends ViewModel {
    public CountDownTimer timer;
    public String mode;
    public String firstPin;
    public final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();

    public final void bindSharedViewModel(OnboardViewModel onboardViewModel) {
        KotlinIntrinsics.checkParameter("sharedViewModel", onboardViewModel);
        CoroutineLauncher.launch(Q_2.i(this), null, new Holder(onboardViewModel, this, null), 3);
    }
}
