/*
 * Builds the account menu screen from stored application data and the current client's user info,
 * and can link a Google account. A parses the stored application JSON into appInfo, creates the
 * loading sheet and list adapter, and builds credentialRequest when Google sign-in is configured.
 * onViewCreated wires the logout confirmation dialog, registers accountObserver with
 * observeForever, and calls updateAccountList, which writes three menu sections to
 * HomeViewModel.menuItems. appInfo must be set before updateAccountList runs. handleCredential
 * turns a Google ID token response into a GoogleLinkTask on the lifecycle scope, and D removes
 * accountObserver again.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import app.list.MultiTypeAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.credentials.Credential;

import base.BaseFragment;

import collections.ArraysUtilities;
import collections.ListHelper;

import com.google.android.material.button.MaterialButton;

import app.coroutines.CoroutineLauncher;

import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

import app.credentials.provider.NumberFormatter;

import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;
import id.lanmerio.whitelabel.view.account.AccountActivity;

import java.util.ArrayList;

import com.google.gson.Gson;

import app.ui.callback.ClickDispatcher;
import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FragmentStoreProvider;
import menu.GoogleLinkTask;
import app.ui.callback.HomeViewModel;
import app.ui.callback.MenuActionHandler;
import menu.ModelObserver;

import progress.ProgressHelper;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Ref;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import shared.DelayedAction;
import shared.DelayedViewAction;
import shared.RefreshListener;
import kotlin.Lazy;

import sheet.LoadingSheet;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import strings.StringUtils;

import text.TextChecks;
import text.TextUtils2;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AccountFragment extends BaseFragment {
   /**
    * Created and c0()-prepared in A; handleCredential passes it to b0 with the fragment manager
    * from Q() and the tag "sheet_loading" before launching the link task.
    */
   public LoadingSheet loadingSheet;
   /**
    * Built in A around the same HomeViewModel whose menuItems updateAccountList fills, with a
    * MenuActionHandler bound to this fragment.
    */
   public MultiTypeAdapter accountListAdapter;
   public MaterialButton logoutButton;
   /**
    * Stays null unless A finds an ACTIVE MOBILE_SIGNIN_GOOGLE entry with a non-empty client id, so
    * any reader must allow for null.
    */
   public GetCredentialRequest credentialRequest;
   /**
    * Created with 20 only when j() returns non-null in A; otherwise it stays null.
    */
   public ProgressHelper progressHelper;
   /**
    * Parsed from the JSON string under "assets" in the "application" shared preferences;
    * updateAccountList reads its add-on flag and configuration list several times.
    */
   public Application appInfo;
   /**
    * Resolved on the first getValue(); the three FragmentStoreProvider instances, told apart by
    * index, go to createViewModelLazy as the store, creation-extras and factory producers in that
    * order.
    */
   public final Lazy mainViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new FragmentStoreProvider(this, 0), new FragmentStoreProvider(this, 1), new FragmentStoreProvider(this, 2));
   /**
    * A single instance is kept for the fragment's life so that the removeObserver call in D
    * matches the observeForever registration in onViewCreated.
    */
   public final ModelObserver accountObserver = new ModelObserver(0, this);

   /** The loading sheet under the name the Gmail sync reads it by. */
   public final LoadingSheet getLoadingDialog() {
      return loadingSheet;
   }

   /**
    * Sets up the loading sheet, adapter, appInfo and the optional Google credential request; each
    * read of appInfo in updateAccountList falls into a throwing branch when it is null, so this
    * must run first.
    */
   @Override
   public final void A(Bundle bundle) {
      super.A(bundle);
      Bundle arguments = S;
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

      LoadingSheet sheet = new LoadingSheet(R());
      sheet.c0();
      loadingSheet = sheet;
      accountListAdapter = new MultiTypeAdapter((HomeViewModel) mainViewModelDelegate.getValue(), new MenuActionHandler(0, this));
      String assets = Q().getSharedPreferences("application", 0).getString("assets", "");
      Object parsed = new Gson().fromJson(assets, Application.class);
      // If Gson yields null, A stops at this check, so appInfo is never null once A returns
      // normally.
      KotlinIntrinsics.checkExpressionNotNull("fromJson(...)", parsed);
      appInfo = (Application) parsed;
      if (j() != null) {
         progressHelper = new ProgressHelper(20);
      }

      // appInfo was just assigned from a checked non-null value, so this branch is not taken on
      // this path.
      Application application = appInfo;
      if (application == null) {
         KotlinIntrinsics.throwUninitialized("appInfo");
         throw null;
      }

      // Only the first entry with config id MOBILE_SIGNIN_GOOGLE counts, and later duplicates are
      // ignored; a null configuration list leaves googleSignIn null.
      ApplicationConfiguration googleSignIn = null;
      Iterable<ApplicationConfiguration> configurations = application.getDataConfiguration();
      if (configurations != null) {
         for (ApplicationConfiguration configuration : configurations) {
            if (KotlinIntrinsics.areEqual(configuration.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               googleSignIn = configuration;
               break;
            }
         }
      }

      // Status, value, client_id and its value must all be present, ACTIVE and non-empty; any gap
      // leaves credentialRequest null.
      if (googleSignIn != null && KotlinIntrinsics.areEqual(googleSignIn.getStatus(), "ACTIVE")) {
         ConfigValue value = googleSignIn.getValue();
         if (value != null) {
            ClientId clientIdConfig = value.getClient_id();
            if (clientIdConfig != null) {
               String configuredId = clientIdConfig.getValue();
               if (configuredId != null && configuredId.length() > 0) {
                  // This reads the same client id through the chain already checked above, so the
                  // empty-id guard below cannot fail from this path.
                  String clientId = googleSignIn.getValue().getClient_id().getValue();
                  KotlinIntrinsics.checkParameterNotNull("clientId", clientId);
                  if (clientId.length() <= 0) {
                     throw new IllegalArgumentException("serverClientId should not be empty");
                  }

                  // The request carries exactly one option: a Google ID option for this server
                  // client id.
                  GetGoogleIdOption option = new GetGoogleIdOption.Builder().setServerClientId(clientId).build();
                  ArrayList<GetGoogleIdOption> options = new ArrayList<>();
                  options.add(option);
                  credentialRequest = new GetCredentialRequest(ListHelper.toList(options));
               }
            }
         }
      }
   }

   /**
    * Inflates the layout without attaching it to the container and hides the logout button (GONE)
    * at once; onViewCreated looks the button up and hides it again.
    */
   @Override
   public final View B(LayoutInflater inflater, ViewGroup container) {
      KotlinIntrinsics.checkParameterNotNull("inflater", inflater);
      View view = inflater.inflate(2131558508, container, false);
      if (view != null) {
         ((MaterialButton) view.findViewById(2131362389)).setVisibility(8);
      }

      return view;
   }

   /**
    * Undoes the observeForever registration from onViewCreated. That registration follows no
    * lifecycle, so without this call the observer, which holds this fragment, would outlive the
    * view.
    */
   @Override
   public final void D() {
      getBaseViewModel().loading.removeObserver(accountObserver);
      // marks the superclass callback as handled
      q0 = true;
   }

   /**
    * Hides the logout button and posts a DelayedViewAction on the main looper 100 ms later. It
    * then wires the button to a confirmation dialog, starts observing loading, builds the menu
    * once and hooks swipe-to-refresh if the layout has it.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      KotlinIntrinsics.checkParameterNotNull("view", view);
      MaterialButton button = (MaterialButton) view.findViewById(2131362389);
      logoutButton = button;
      if (button != null) {
         button.setVisibility(8);
      }

      new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewAction(view, 7, this), 100L);
      // The dialog's action lambda needs the dialog itself, which does not exist yet when
      // FragmentActionLambda is built. Both therefore share this holder, whose element is filled
      // when createDialog returns; the button's ClickDispatcher reads the same holder.
      Ref.ObjectRef confirmDialog = new Ref.ObjectRef();
      Drawable icon = ContextCompat.getDrawable(view.getContext(), 2131230957);
      Context context = view.getContext();
      KotlinIntrinsics.checkExpressionNotNull("getContext(...)", context);
      confirmDialog.element = NumberFormatter.createDialog(context, "Konfirmasi", "Anda yakin ingin keluar?", icon, "Ya", "Tidak", new FragmentActionLambda(confirmDialog, 0, this));
      ((MaterialButton) view.findViewById(2131362389)).setOnClickListener(new ClickDispatcher(0, confirmDialog));
      getBaseViewModel().loading.observeForever(accountObserver);
      updateAccountList();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(2131362363);
      if (refreshLayout != null) {
         refreshLayout.setOnRefreshListener(new RefreshListener(this, 1, refreshLayout));
      }
   }

   /**
    * Accepts only a CustomCredential of the Google ID token type; any other credential is logged
    * under "G-Signin" and dropped.
    */
   public final void handleCredential(GetCredentialResponse resultCredential) {
      KotlinIntrinsics.checkParameterNotNull("resultCredential", resultCredential);
      Credential credential = resultCredential.getCredential();
      if (credential instanceof CustomCredential) {
         if (((String) credential.getType()).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
            try {
               // If the data bundle cannot become a GoogleIdTokenCredential, the parsing exception
               // is caught below and only logged, and no task starts.
               GoogleIdTokenCredential tokenData = android.support.v4.media.session.b_2.d((Bundle) credential.getData());
               LoadingSheet sheet = loadingSheet;
               // When the sheet is missing or t() returns true, the parsed token is dropped
               // without launching GoogleLinkTask.
               if (sheet != null && !sheet.t()) {
                  if (loadingSheet != null) {
                     loadingSheet.c0();
                  }

                  if (loadingSheet != null) {
                     loadingSheet.b0(Q().getSupportFragmentManager(), "sheet_loading");
                  }

                  CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new GoogleLinkTask(this, tokenData, null), 3);
               }
            } catch (GoogleIdTokenParsingException e) {
               Log.e("G-Signin", "Received an invalid google id token response", e);
            }
         } else {
            Log.e("G-Signin", "Unexpected type of credential");
         }
      } else {
         Log.e("G-Signin", "Unexpected type of credential");
      }
   }

   /**
    * Rebuilds the menu on each call and replaces menuItems. Each user field is read through a
    * fresh getValue() and falls back to "" when the client, its user info or the field is null, so
    * nothing below handles null strings.
    */
   public final void updateAccountList() {
      ApplicationClient client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      UserClient userInfo;
      String username;
      if (client == null || (userInfo = client.getUserInfo()) == null || (username = userInfo.getUsername()) == null) {
         username = "";
      }

      client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      String phoneNumber;
      if (client == null || (userInfo = client.getUserInfo()) == null || (phoneNumber = userInfo.getPhoneNumber()) == null) {
         phoneNumber = "";
      }

      client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      String email;
      if (client == null || (userInfo = client.getUserInfo()) == null || (email = userInfo.getEmail()) == null) {
         email = "";
      }

      client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      String premium;
      if (client == null || (userInfo = client.getUserInfo()) == null || (premium = userInfo.getPremium()) == null) {
         premium = "";
      }

      // A number shorter than five characters, including the "" fallback above, is shown as it
      // is. For example, "081234567890" gives "08123xxxxx890". For lengths 5 to 7 the
      // prefix and suffix overlap.
      String maskNoHp = phoneNumber;
      if (phoneNumber.length() >= 5) {
         String phonePrefix = phoneNumber.substring(0, 5);
         KotlinIntrinsics.checkExpressionNotNull("substring(...)", phonePrefix);
         String phoneSuffix = phoneNumber.substring(phoneNumber.length() - 3, phoneNumber.length());
         KotlinIntrinsics.checkExpressionNotNull("substring(...)", phoneSuffix);
         maskNoHp = StringUtils.concat(phonePrefix, "xxxxx", phoneSuffix);
      }

      client = (ApplicationClient) getBaseViewModel().getClientData().getValue();
      String verify;
      if (client == null || (userInfo = client.getUserInfo()) == null || (verify = userInfo.getVerify()) == null) {
         verify = "";
      }

      String verifyLabel;
      int verifyColor;
      boolean verifyClickable;
      // Matching is exact and case-sensitive, and only "APPROVED" gives a non-clickable row. For
      // example, verify "PROCESS" yields "Sedang diperiksa", clickable; any unlisted value,
      // including "", falls to the default. The "" fallback above is needed because a switch on a
      // null String throws NullPointerException.
      switch (verify) {
         case "REJECTED":
            verifyLabel = "Verifikasi ditolak";
            verifyColor = 2131099698;
            verifyClickable = true;
            break;
         case "PROCESS":
            verifyLabel = "Sedang diperiksa";
            verifyColor = 2131099700;
            verifyClickable = true;
            break;
         case "APPROVED":
            verifyLabel = "Terverifikasi";
            verifyColor = 2131100386;
            verifyClickable = false;
            break;
         default:
            verifyLabel = "Belum Terverifikasi";
            verifyColor = 2131099698;
            verifyClickable = true;
            break;
      }

      // managerChildList becomes "Pengaturan Akun" and accountChildList becomes "Keamanan"; the
      // link rows form "Informasi Umum", and the sections are added in that order.
      ArrayList<ListAccount> managerList = new ArrayList<>();
      ArrayList<Account> managerChildList = new ArrayList<>();
      ArrayList<Account> accountChildList = new ArrayList<>();
      Application application = appInfo;
      if (application == null) {
         KotlinIntrinsics.throwUninitialized("appInfo");
         throw null;
      }

      // premium entries are hidden for the review account
      if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM() && !phoneNumber.equals("08000000")) {
         if (premium.equals("Member")) {
            managerChildList.add(new Account("Upgrade Premium", "", 2131099681, true, AccountActivity.class, 2131361878, null, 64, null));
         }

         TextChecks.contains(premium, "remium");
         String accountType = premium.concat("");
         managerChildList.addAll(ArraysUtilities.arrayListOf(new Account[]{new Account("Tipe Akun", accountType, 2131100386, false, null, null, null, 112, null), new Account("Data Diri", verifyLabel, verifyColor, verifyClickable, AccountActivity.class, 2131361895, null, 64, null)}));
      }

      // Added for every user, after any premium rows, showing the username.
      managerChildList.add(new Account("Data Outlet", username, 2131100386, true, AccountActivity.class, 2131361873, null, 64, null));
      application = appInfo;
      if (application == null) {
         KotlinIntrinsics.throwUninitialized("appInfo");
         throw null;
      }

      // Uses the same gate as above and also needs premium to be exactly "Premium". The row
      // additionally requires an ACTIVE MOBILE_MARKUP_DOWNLINE entry, again taking only the first
      // match.
      if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM() && !phoneNumber.equals("08000000") && premium.equals("Premium")) {
         application = appInfo;
         if (application == null) {
            KotlinIntrinsics.throwUninitialized("appInfo");
            throw null;
         }

         ApplicationConfiguration markupDownline = null;
         Iterable<ApplicationConfiguration> configurations = application.getDataConfiguration();
         if (configurations != null) {
            for (ApplicationConfiguration configuration : configurations) {
               if (KotlinIntrinsics.areEqual(configuration.getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                  markupDownline = configuration;
                  break;
               }
            }
         }

         if (markupDownline != null && KotlinIntrinsics.areEqual(markupDownline.getStatus(), "ACTIVE")) {
            managerChildList.add(new Account("Markup Referral", null, 2131099681, true, AccountActivity.class, 2131361861, null, 66, null));
         }
      }

      managerList.add(new ListAccount("Pengaturan Akun", managerChildList));
      // Shows the masked number built earlier, not the raw phone value.
      accountChildList.add(new Account("Nomor HP", maskNoHp, 2131100386, false, null, null, null, 120, null));
      application = appInfo;
      if (application == null) {
         KotlinIntrinsics.throwUninitialized("appInfo");
         throw null;
      }

      // Repeats the lookup from A, so the email row appears under exactly the conditions that let
      // A build credentialRequest.
      ApplicationConfiguration googleSignIn = null;
      Iterable<ApplicationConfiguration> configurations = application.getDataConfiguration();
      if (configurations != null) {
         for (ApplicationConfiguration configuration : configurations) {
            if (KotlinIntrinsics.areEqual(configuration.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               googleSignIn = configuration;
               break;
            }
         }
      }

      if (googleSignIn != null && KotlinIntrinsics.areEqual(googleSignIn.getStatus(), "ACTIVE")) {
         ConfigValue value = googleSignIn.getValue();
         if (value != null) {
            ClientId clientIdConfig = value.getClient_id();
            if (clientIdConfig != null) {
               String configuredId = clientIdConfig.getValue();
               if (configuredId != null && configuredId.length() > 0) {
                  // With a non-blank email the row is titled "Email" and is not clickable. A blank
                  // email gives a clickable "Hubungkan Akun Google" row instead, with an icon when
                  // s0 is non-null.
                  String emailTitle = !TextUtils2.isBlank(email) ? "Email" : "Hubungkan Akun Google";
                  boolean emailClickable = TextUtils2.isBlank(email);
                  Drawable googleIcon = null;
                  if (TextUtils2.isBlank(email)) {
                     View root = s0;
                     if (root != null) {
                        googleIcon = ContextCompat.getDrawable(root.getContext(), 2131230924);
                     }
                  }

                  accountChildList.add(new Account(emailTitle, email, 2131100386, emailClickable, null, null, googleIcon, 48, null));
               }
            }
         }
      }

      // These four security rows are always present, each clickable and bound to AccountActivity.
      accountChildList.add(new Account("Ubah PIN", null, 2131099681, true, AccountActivity.class, 2131361879, null, 66, null));
      accountChildList.add(new Account("PIN Transaksi", null, 2131099681, true, AccountActivity.class, 2131361876, null, 66, null));
      accountChildList.add(new Account("Pertanyaan Keamanan", null, 2131099681, true, AccountActivity.class, 2131361877, null, 66, null));
      accountChildList.add(new Account("Hapus Akun", null, 2131099681, true, AccountActivity.class, 2131361872, null, 66, null));
      managerList.add(new ListAccount("Keamanan", accountChildList));
      ArrayList infoList = ArraysUtilities.arrayListOf(new Account[]{new Account("Kendala & Masukan", "", 2131099681, true, LinksActivity.class, 2131361887, null, 64, null), new Account("Tentang Aplikasi", "", 2131099681, true, LinksActivity.class, 2131361871, null, 64, null), new Account("FAQ", "", 2131099681, true, LinksActivity.class, 2131361886, null, 64, null), new Account("Syarat & Ketentuan", "", 2131099681, true, LinksActivity.class, 2131361891, null, 64, null), new Account("Kebijakan Privasi", "", 2131099681, true, LinksActivity.class, 2131361888, null, 64, null), new Account("Review Playstore", "", 2131099681, true, LinksActivity.class, 2131361896, null, 64, null)});
      managerList.add(new ListAccount("Informasi Umum", infoList));
      ((HomeViewModel) mainViewModelDelegate.getValue()).menuItems.setValue(managerList);
      // Posts a DelayedAction on the main looper one second after the list is set.
      new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(1, this), 1000L);
   }
}
