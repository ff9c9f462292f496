/*
 * Splash screen that reads the app's own package info, shows a version line and plays a Lottie
 * animation. It then enables messaging auto-init, asks for the notification permission, or skips
 * both, and schedules a delayed task. onCreate must set pInfo before B builds the view. In the
 * permission branch, the result goes to PermissionResultCallback, so whether the splash continues
 * depends on that callback and not on this class.
 */
package id.lanmerio.whitelabel.view.aboard;

import strings.StringUtils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.FirebaseMessaging;

import base.BaseFragment;

import tasks.SplashRunnable;

import permission.PermissionResultCallback;

import collections.ListHelper;

import core.AppInstance;

import app.credentials.provider.NumberFormatter;

import androidx.core.content.ContextCompat;

import runtime.KotlinIntrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreenFragment extends BaseFragment {
   public PackageInfo pInfo;
   public final ActivityResultLauncher permissionLauncher;


   public SplashScreenFragment() {
      // registerForActivityResult has to be called before the fragment reaches the created state,
      // which is why it runs in the constructor and not in a later lifecycle method.
      ActivityResultLauncher launcher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(10, this));
      this.permissionLauncher = launcher;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      try {
         super.onCreate(bundle);
         // Flags of 0 request basic package info. Its versionName feeds the version line built in
         // B.
         PackageInfo info = this.requireActivity().getPackageManager().getPackageInfo(this.requireContext().getPackageName(), 0);
         KotlinIntrinsics.checkNotNullExpressionValue("getPackageInfo(...)", info);
         this.pInfo = info;
      } catch (Throwable thrown) {
         // getPackageInfo declares the checked NameNotFoundException. sneakyThrow lets that
         // exception, or any other, propagate unchanged without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup group) {
      KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
      String versionLabel = this.getString(2132017184);
      PackageInfo info = this.pInfo;
      // pInfo is only set in onCreate. If it is still missing here, the uninitialized-property
      // exception is raised instead of building the view.
      if (info == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("pInfo");
         throw null;
      } else {
         // Example: a label of "Version" and a versionName of "2.4.1" give "Version 2.4.1".
         String versionText = StringUtils.concat(versionLabel, " ", info.versionName);
         View view = inflater.inflate(2131558527, group, false);
         if (view != null) {
            ((TextView)view.findViewById(2131361948)).setText(versionText);
            LottieAnimationView animationView = (LottieAnimationView)view.findViewById(2131362385);
            if (animationView != null) {
               NumberFormatter.play(animationView);
            }
         }

         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      KotlinIntrinsics.checkNotNullParameter("view", view);
      view.getContext().getApplicationContext();
      // True when the list from AppInstance.getApps() has at least one entry.
      boolean hasApps = AppInstance.getApps().isEmpty() ^ true;
      // From Android 13 on, notifications need a runtime permission first
      if (!hasApps || Build.VERSION.SDK_INT < 33) {
         // With an empty list this passes false, so only the delayed task is scheduled. Below API
         // 33, a non-empty list enables messaging directly.
         this.enableMessaging(hasApps);
      } else if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
         this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      } else {
         this.enableMessaging(true);
      }
   }

     public final void enableMessaging(boolean enable) {
        if (enable) {
            requireActivity().getApplicationContext();
            // Turn on messaging auto-init and store the preference. Messaging keeps the flag, the
            // stored preference and the token sync in step under its own lock.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        }
        // Posted whether enable is true or false, so each call schedules the next splash step
        // after 1000 ms. Posting to the main looper keeps that task on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(15, this), 1000L);
    }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
