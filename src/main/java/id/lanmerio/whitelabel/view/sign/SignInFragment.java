/*
 * Runs a sign-in screen whose Google and phone options are switched on by an application config
 * stored as JSON in shared preferences. A() parses that config into appInfo, prepares the loading
 * sheet and credential manager, and builds a Google ID credential request when the Google entry
 * qualifies. M() then binds the Google view model's five LiveData streams to SignInEventHandler
 * callbacks, attaches the input watcher and click listeners, and shows the Google and phone
 * controls by the same config checks. A() must run before M(), because M() dereferences appInfo,
 * which only A() sets.
 */
package id.lanmerio.whitelabel.view.sign;

import app.auth.listeners.InjectableSignInFragment;
import app.auth.listeners.InputTextWatcher;
import app.auth.listeners.SignInClickListener;
import app.auth.listeners.SignInEventHandler;
import app.auth.listeners.SignInViewModelSupplier;
import app.auth.listeners.VerifyViewModel;
import app.ui.callback.FunctionObserver;
import collections.ListHelper;
import kotlin.Lazy;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import generator.DefaultGenerator;
import app.auth.AuthViewModel;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.gson.Gson;
import loading.LoadingHelper;
import kotlin.jvm.internal.Reflection;
import app.dialog.SimpleSheet;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.task.SwitchTask;
import app.webcache.DeferredProvider;
import app.webcache.ViewModelStoreSupplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All state lives in public fields that stay null until A() or M() assigns them.
 */
public final class SignInFragment extends InjectableSignInFragment {
   /**
    * Built and prepared once in A(); it is not shown there.
    */
   public SimpleSheet loadingSheet;
   public LinearLayoutCompat googleSignInLayout;
   /**
    * Stays null unless A() finds an ACTIVE Google entry with a non-empty client id.
    */
   public GetCredentialRequest credentialRequest;
   /** Asks the system for the Google credential; made in A from the activity. */
   public CredentialManager signInClient;
   public LoadingHelper loadingHelper;
   /**
    * Parsed by Gson from the "assets" string in the "application" preferences; M() reads it again
    * for the visibility checks.
    */
   public Application appInfo;
   /**
    * A lazy VerifyViewModel whose store, extras and factory come from SignInViewModelSupplier
    * indexes 0, 1 and 2, in createViewModelLazy's parameter order.
    */
   public final Lazy signInViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyViewModel.class),
      new SignInViewModelSupplier(this, 0), new SignInViewModelSupplier(this, 1), new SignInViewModelSupplier(this, 2));
   /**
    * Assigned in the constructor, since its producers share one lazy owner that must be built
    * first.
    */
   public final Lazy googleViewModel;

   public SignInFragment() {
      SignInViewModelSupplier ownerSupplier = new SignInViewModelSupplier(this, 3);
      // One shared owner backs the store, the extras and the factory of the Google view model.
      Lazy owner = DefaultGenerator.create(new DeferredProvider(2, ownerSupplier));
      // Nothing is created here; the AuthViewModel is made on the first getGoogleViewModel() call,
      // with SwitchTask index 8 over the same owner as its factory producer.
      googleViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class),
         new ViewModelStoreSupplier(2, owner), new ViewModelStoreSupplier(3, owner), (kotlin.jvm.functions.Function0) new SwitchTask(this, 8, owner));
   }

   @Override
   public final void A(Bundle bundle) {
      // The superclass setup runs before any field here is filled.
      super.A(bundle);
      SimpleSheet sheet = new SimpleSheet(this.R());
      sheet.prepare();
      this.loadingSheet = sheet;
      this.signInClient = CredentialManager.create(this.Q());
      // A missing "assets" key yields the default empty string.
      String assets = this.Q().getSharedPreferences("application", 0).getString("assets", "");
      this.appInfo = (Application) new Gson().fromJson(assets, Application.class);
      // loadingHelper is only created when j() is non-null, so it can remain null.
      if (this.j() != null) {
         this.loadingHelper = new LoadingHelper(20);
      }

      ApplicationConfiguration googleConfig = null;
      // A null configuration list leaves googleConfig null, so no credential request is built.
      Iterable<ApplicationConfiguration> configurations = this.appInfo.getDataConfiguration();
      if (configurations != null) {
         for (ApplicationConfiguration configuration : configurations) {
            // Objects.equals is null-safe, so entries with a null config_id are skipped; the first
            // match wins and later duplicates are ignored.
            if (Objects.equals(configuration.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               googleConfig = configuration;
               break;
            }
         }
      }

      // A credential request is only built when an active Google config carries a client id.
      if (googleConfig != null && Objects.equals(googleConfig.getStatus(), "ACTIVE")) {
         ConfigValue value = googleConfig.getValue();
         if (value != null) {
            ClientId clientIdHolder = value.getClient_id();
            if (clientIdHolder != null) {
               String clientIdValue = clientIdHolder.getValue();
               if (clientIdValue != null && clientIdValue.length() > 0) {
                  String clientId = googleConfig.getValue().getClient_id().getValue();
                  if (clientId.length() <= 0) {
                     throw new IllegalArgumentException("serverClientId should not be empty");
                  }

                  // Only the server client id is set; every other option keeps the builder's
                  // default.
                  GetGoogleIdOption option = new GetGoogleIdOption.Builder().setServerClientId(clientId).build();
                  ArrayList<GetGoogleIdOption> options = new ArrayList<>();
                  options.add(option);
                  // The request carries exactly one credential option, the Google ID option.
                  this.credentialRequest = new GetCredentialRequest(ListHelper.toList(options));
               }
            }
         }
      }
   }

   @Override
   public final View B(LayoutInflater inflater, ViewGroup group) {
      // attachToRoot is false, so the container only supplies layout parameters and the caller
      // attaches the view.
      return inflater.inflate(2131558522, group, false);
   }

   @Override
   public final void M(View view, Bundle bundle) {
      // Kept in a field so the Google check below can make it visible.
      this.googleSignInLayout = (LinearLayoutCompat) view.findViewById(2131362376);
      // Each of the five streams goes to the SignInEventHandler index of its value (the result's
      // Unit to the default, the error text to 2, the sign-up bundle to 3), with q() as owner.
      this.getGoogleViewModel().loading.observe(this.q(), new FunctionObserver(new SignInEventHandler(this, 0), 5));
      this.getGoogleViewModel().token.observe(this.q(), new FunctionObserver(new SignInEventHandler(this, 1), 5));
      this.getGoogleViewModel().result.observe(this.q(), new FunctionObserver(new SignInEventHandler(this, 4), 5));
      this.getGoogleViewModel().error.observe(this.q(), new FunctionObserver(new SignInEventHandler(this, 2), 5));
      this.getGoogleViewModel().user.observe(this.q(), new FunctionObserver(new SignInEventHandler(this, 3), 5));
      ((TextView) view.findViewById(2131362550)).addTextChangedListener(new InputTextWatcher(0, this));
      ((MaterialButton) view.findViewById(2131362716)).setOnClickListener(new SignInClickListener(this, 0));
      ((LinearLayoutCompat) view.findViewById(2131362376)).setOnClickListener(new SignInClickListener(this, 1));

      // Repeats A()'s lookup against the same appInfo, so the Google layout is shown in the same
      // case where A() built credentialRequest.
      ApplicationConfiguration googleConfig = null;
      Iterable<ApplicationConfiguration> configurations = this.appInfo.getDataConfiguration();
      if (configurations != null) {
         for (ApplicationConfiguration configuration : configurations) {
            if (Objects.equals(configuration.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               googleConfig = configuration;
               break;
            }
         }
      }

      if (googleConfig != null && Objects.equals(googleConfig.getStatus(), "ACTIVE")) {
         ConfigValue value = googleConfig.getValue();
         if (value != null) {
            ClientId clientIdHolder = value.getClient_id();
            if (clientIdHolder != null) {
               String clientIdValue = clientIdHolder.getValue();
               if (clientIdValue != null && clientIdValue.length() > 0) {
                  View layout = this.googleSignInLayout;
                  if (layout != null) {
                     // 0 is View.VISIBLE; when the check fails, the layout keeps the visibility
                     // set in its XML.
                     layout.setVisibility(0);
                  }
               }
            }
         }
      }

      // The phone entry is found with the same first-match, null-safe rule as the Google entry.
      ApplicationConfiguration phoneConfig = null;
      Iterable<ApplicationConfiguration> phoneConfigurations = this.appInfo.getDataConfiguration();
      if (phoneConfigurations != null) {
         for (ApplicationConfiguration configuration : phoneConfigurations) {
            if (Objects.equals(configuration.getConfig_id(), "MOBILE_SIGNIN_PHONE")) {
               phoneConfig = configuration;
               break;
            }
         }
      }

      // Unlike Google, the phone controls need only an ACTIVE status and no client id.
      if (phoneConfig != null && Objects.equals(phoneConfig.getStatus(), "ACTIVE")) {
         ((TextView) view.findViewById(2131362668)).setVisibility(0);
         ((TextView) view.findViewById(2131362665)).setVisibility(0);
         ((MaterialButton) view.findViewById(2131362716)).setVisibility(0);
      }

      ((TextView) view.findViewById(2131362665)).setOnClickListener(new SignInClickListener(this, 2));
   }

   public final AuthViewModel getGoogleViewModel() {
      // The first call creates the AuthViewModel through the lazy; later calls return that same
      // instance.
      return (AuthViewModel) this.googleViewModel.getValue();
   }

   /** The same view model under the name the Google sign-in result reads (fragment.viewModel). */
   public final AuthViewModel getViewModel() {
      return getGoogleViewModel();
   }
}
