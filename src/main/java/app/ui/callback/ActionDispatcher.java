/*
 * Bundles unrelated callback behaviours into one class: an instance keeps a kind code and an
 * untyped target, and methods cast target to the type they need. An instance therefore only works
 * for the methods that match the constructor that built it, and calls meant for another kind fail
 * with ClassCastException when they cast target. onError, onResult, onOperatorSelected and build
 * pick their branch by kind. A Bundle-backed instance serves the notification parameter readers,
 * which all go through getStringParam and mostly through getJsonArrayParam. A byte[]-backed
 * instance serves getShortAt, and the Glide loaders built here pass this instance on as their
 * fetcher factory.
 */
package app.ui.callback;

import camerasession.ClosableSurface;
import camerasession.SessionErrorListener;
import camerasession.SurfaceClosedError;
import camerasession.SurfaceSessionConfig;

import base.BaseFragment;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.coroutines.CoroutineLauncher;
import app.dialog.OperatorCallback;
import app.dialog.TransferCallback;
import app.purchase.Holder;

import accessibility.ViewCommand;
import androidx.activity.result.ActivityResultRegistryOwner;
import boundscheck.BoundsCallback;
import camera2.CameraImplementation;
import cameralog.CameraLogger;
import camerastate.CameraStateError;
import cameratask.SurfaceClosedTask;
import camerathread.HandlerExecutor;
import compatdelegate.CompatDelegate;
import concurrent.FutureCompleter;
import okhttp3.ConnectionPool;
import executorutil.ExecutorProvider;
import function.ResultFunction;
import futures.FutureResultCallback;
import intrinsics.KotlinIntrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import menu.MenuCallback;
import menu.MenuModel;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import pageraccess.PagerAccessibility;
import sheet.InsetsEdgeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import textinput.EditTextHelper;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import recyclerkit.ItemAnimatorImpl;
import recyclerkit.ItemBounds;
import recyclerkit.ItemHolder;
import recyclerkit.LayoutManagerBase;
import recyclerkit.LayoutParamsExt;
import recyclerkit.ViewInfoCallback;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;

public class ActionDispatcher implements TransferCallback, OperatorCallback, ResultFunction, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, OnApplyWindowInsetsListener, ObjectConstructor, ViewInfoCallback, ViewCommand, MenuCallback, FutureResultCallback, BoundsCallback {
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;

    /**
     * Set only by the constructors. Its runtime type (fragment, camera, Bundle, ByteBuffer and so
     * on) decides which methods can be called, and the (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * Nothing is checked here: callers must pass a target that matches the methods they will
     * invoke for this kind.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses the host's registry when the host implements ActivityResultRegistryOwner; otherwise it uses the one
     * from Q().
     */
    @Override
    public Object apply(Object input) {
        // target must be a BaseFragment, and requireActivity throws when the fragment is not
        // attached to an activity.
        androidx.fragment.app.Fragment fragment = (BaseFragment) this.target;
        Object host = fragment.getHost();
        return host instanceof ActivityResultRegistryOwner ? ((ActivityResultRegistryOwner) host).getActivityResultRegistry() : fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // target must be the sheet dialog host. The callback built from the previous insets is
        // removed from the behaviour's W list first, so repeated inset dispatches leave only one
        // registered.
        InsetsEdgeCallback.Host dialog = (InsetsEdgeCallback.Host) target;
        InsetsEdgeCallback previousCallback = dialog.edgeCallback;
        if (previousCallback != null) {
            dialog.behavior.W.remove(previousCallback);
        }
        // A new callback is built from the latest insets and applied to the window before it is
        // registered.
        dialog.edgeCallback = new InsetsEdgeCallback(dialog.sheetView, insets);
        InsetsEdgeCallback edgeCallback = dialog.edgeCallback;
        edgeCallback.applyToWindow(dialog.getWindow());
        InsetsEdgeCallback.Behavior bottomSheetBehavior = dialog.behavior;
        ArrayList arrayList = bottomSheetBehavior.W;
        // The contains check keeps W free of duplicates.
        if (!arrayList.contains(edgeCallback)) {
            arrayList.add(edgeCallback);
        }
        return insets;
    }

    @Override
    public void onTransferSelected(Transfer transfer) {
        KotlinIntrinsics.checkNotNullParameter("transfer", transfer);
        HomeFragment fragment = (HomeFragment) target;
        // Any open deposit sheet is dismissed before either navigating or showing the dialog.
        androidx.fragment.app.DialogFragment deposit = fragment.depositSheet;
        if (deposit != null) {
            deposit.dismiss();
        }
        // The account is parsed from the stored JSON on every selection, but it is only read on
        // the branch for the one navigation id checked next.
        Account userAccount = (Account) new Gson().fromJson(fragment.getSessionPrefs().accountJson, Account.class);
        Context context;
        // For this navigation id the transfer screen opens only when the account status equals
        // "APPROVED"; otherwise the fragment's dialog is shown if it exists. Every other id opens
        // the transfer screen directly with the same extras.
        if (transfer.getNevigation() == 2131361892) {
            if (KotlinIntrinsics.areEqual(userAccount.getAccount_verified_status(), "APPROVED")) {
                Intent intent = new Intent(fragment.l(), TransferActivity.class);
                intent.putExtra("page", transfer.getNevigation());
                intent.putExtra("token", fragment.getSessionPrefs().accessToken);
                intent.putExtra("userInfoString", fragment.getSessionPrefs().accountJson);
                intent.addFlags(268435456);
                context = fragment.l();
                // When the fragment has no context, the activity is not started and nothing is
                // reported.
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                Dialog promoDialog = fragment.dialog;
                if (promoDialog != null) {
                    promoDialog.show();
                }
            }
        } else {
            Intent intent = new Intent(fragment.l(), TransferActivity.class);
            intent.putExtra("page", transfer.getNevigation());
            intent.putExtra("token", fragment.getSessionPrefs().accessToken);
            intent.putExtra("userInfoString", fragment.getSessionPrefs().accountJson);
            intent.addFlags(268435456);
            context = fragment.l();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void closeMenuPanel(MenuModel menuPanel, boolean closeAll) {
        ((CompatDelegate) target).closePanelMenu(menuPanel);
    }

    @Override
    public int getTopInset(View view) {
        // The getClass call that follows makes a null target fail with NullPointerException, and
        // target is not otherwise used. The result is the top edge widened by decor inset and
        // margin: top 100, decor top 8 and margin 4 give 88.
        LayoutParamsExt params = (LayoutParamsExt) view.getLayoutParams();
        ((LayoutManagerBase) target).getClass();
        return view.getTop() - ((LayoutParamsExt) view.getLayoutParams()).decorInsets.top - params.topMargin;
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 3 completes a future exceptionally; every other kind treats target as the camera
        // and sorts the error by its type.
        switch (this.kind) {
            case 3: {
                ((FutureCompleter) this.target).setException(throwable);
                break;
            }
            default: {
                // For a closed surface, the first attached session config whose surfaces contain
                // it is chosen. If no config contains it, or the config has no error listeners,
                // the error is dropped.
                if (throwable instanceof SurfaceClosedError) {
                    CameraImplementation cameraImpl = (CameraImplementation) target;
                    ClosableSurface closedSurface = ((SurfaceClosedError) throwable).surface;
                    SurfaceSessionConfig sessionConfigToClose = null;
                    for (SurfaceSessionConfig sessionConfig : (Collection<SurfaceSessionConfig>) cameraImpl.attachState.getAttachedSessionConfigs()) {
                        if (sessionConfig.getSurfaces().contains(closedSurface)) {
                            sessionConfigToClose = sessionConfig;
                            break;
                        }
                    }
                    if (sessionConfigToClose != null) {
                        CameraImplementation camera = (CameraImplementation) target;
                        HandlerExecutor executorService = ExecutorProvider.mainThreadExecutor();
                        List errorListeners = sessionConfigToClose.errorListeners;
                        if (!errorListeners.isEmpty()) {
                            // Only the first error listener is notified, and the SurfaceClosedTask
                            // is posted to the main-thread executor rather than run on the calling
                            // thread.
                            SessionErrorListener errorListener = (SessionErrorListener) errorListeners.get(0);
                            camera.debugLog("Posting surface closed", new Throwable());
                            executorService.execute(new SurfaceClosedTask(errorListener, sessionConfigToClose));
                        }
                    }
                } else {
                    // Cancellation is only logged and leaves the camera state untouched.
                    if (throwable instanceof CancellationException) {
                        ((CameraImplementation) target).debugLog("Unable to configure camera cancelled", null);
                    } else {
                        CameraImplementation cameraImpl3 = (CameraImplementation) target;
                        // Any other failure while internalState is 4 moves the camera to an error
                        // state built from the throwable, before the type-specific logging below.
                        // Exception types other than the two logged get only this state change.
                        if (cameraImpl3.internalState == 4) {
                            CameraStateError cameraState = new CameraStateError(4, throwable);
                            cameraImpl3.updateStateWithError(4, cameraState, true);
                        }
                        if (throwable instanceof CameraAccessException) {
                            CameraImplementation cameraImpl4 = (CameraImplementation) target;
                            String childDebugString2 = "Unable to configure camera due to " + throwable.getMessage();
                            cameraImpl4.debugLog(childDebugString2, null);
                        } else if (throwable instanceof TimeoutException) {
                            CameraImplementation cameraImpl5 = (CameraImplementation) target;
                            // Timeouts go through CameraLogger with the camera id, while access
                            // errors go to the camera's own debug log.
                            CameraLogger.logError("Camera2CameraImpl", "Unable to configure camera " + cameraImpl5.cameraInfo.cameraId + ", timeout!");
                        }
                    }
                }
                break;
            }
        }
    }

    public void animateMove(ItemHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        // target must be the RecyclerHost. The holder goes through L.j and f and is marked
        // non-recyclable before the animator takes it.
        recyclerkit.RecyclerHost recyclerView = (recyclerkit.RecyclerHost) target;
        recyclerView.L.j(holder);
        recyclerView.f(holder);
        holder.setRecyclable(false);
        ItemAnimatorImpl itemAnimator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        itemAnimator.getClass();
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = holder.itemView;
        // A null postInfo means the holder's current laid-out position is the destination.
        int toLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int toTop = postInfo == null ? view.getTop() : postInfo.top;
        boolean moved = true;
        // A live holder that changed position is laid out at its final bounds, keeping its size,
        // and the animator schedules the move from the old corner. Example: pre (0,0) and post
        // (0,120) on a 300x100 view lay out at (0,120,300,220).
        if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            int toRight = view.getWidth() + toLeft;
            int toBottom = view.getHeight() + toTop;
            view.layout(toLeft, toTop, toRight, toBottom);
            moved = itemAnimator.scheduleMove(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // A removed holder, or one that did not move, has its running animation ended and is
            // queued in pendingRemoves; moved stays true on this path.
            itemAnimator.endAnimation(holder);
            itemAnimator.pendingRemoves.add(holder);
        }
        // T() runs whenever this path queued the holder or scheduleMove reported work.
        if (moved) {
            recyclerView.T();
        }
    }

    public void animateChange(ItemHolder oldHolder, ItemBounds currentInfo, ItemBounds postInfo) {
        recyclerkit.RecyclerHost recyclerView = (recyclerkit.RecyclerHost) target;
        // postInfo must be non-null whenever currentInfo is, since its coordinates are read for
        // the comparison.
        oldHolder.setRecyclable(false);
        ItemAnimatorImpl itemAnimator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        boolean removeAnimation;
        if (currentInfo != null
                && (currentInfo.left != postInfo.left || currentInfo.top != postInfo.top)) {
            removeAnimation = itemAnimator.scheduleMove(oldHolder, currentInfo.left, currentInfo.top, postInfo.left, postInfo.top);
        } else {
            // Without a position change, the holder's animation is ended, it is made fully
            // transparent and queued in pendingAdds, and T() is then always called.
            itemAnimator.endAnimation(oldHolder);
            oldHolder.itemView.setAlpha(0.0f);
            itemAnimator.pendingAdds.add(oldHolder);
            removeAnimation = true;
        }
        if (removeAnimation) {
            recyclerView.T();
        }
    }

    public void hideKeyboard() {
        // target must be a View; a null target makes this a no-op.
        View view = (View) this.target;
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean getBooleanParam(String key) {
        // True for "1" or for "true" in any letter case; a missing key yields null, which parses
        // as false.
        String value = this.getStringParam(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getIntegerParam(String key) {
        String value = this.getStringParam(key);
        // Empty or missing values give null without logging. Unparsable ones, such as "1.5" or
        // "abc", log the key without its gcm.n. prefix and also give null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    public int[] getLightSettings() {
        // Expects a JSON array of exactly three entries: a color string followed by two integers.
        JSONArray lightSettings = this.getJsonArrayParam("gcm.n.light_settings");
        int[] lightSettingsCol = null;
        if (lightSettings == null) {
            return null;
        } else {
            int[] parsedSettings = new int[3];

            int parsedColor;
            try {
                if (lightSettings.length() == 3) {
                    String colorString = lightSettings.optString(0);
                    // Color.parseColor throws IllegalArgumentException for an unrecognised color
                    // string, which lands in the second catch.
                    parsedColor = Color.parseColor(colorString);
                    // This one parsed value is rejected through the same IllegalArgumentException
                    // path, so its message is logged.
                    if (parsedColor == -16777216) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    }

                    parsedSettings[0] = parsedColor;
                    // optInt yields 0 for a missing or non-numeric entry, so ["#FF0000", "x", 200]
                    // still returns the color, 0 and 200.
                    parsedSettings[1] = lightSettings.optInt(1);
                    parsedSettings[2] = lightSettings.optInt(2);
                    return parsedSettings;
                }

                // A wrong length becomes a JSONException, so both kinds of failure log and return
                // null.
                throw new JSONException("lightSettings don't have all three fields");
            } catch (JSONException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings");
                return lightSettingsCol;
            } catch (IllegalArgumentException e) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". " + e.getMessage() + ". Skipping setting LightSettings");
                return lightSettingsCol;
            }
        }
    }

    public String getLocalizedKey(String prefix) {
        // For prefix "gcm.n.title" this reads "gcm.n.title_loc_key", with the legacy-key fallback
        // of getStringParam.
        return this.getStringParam(prefix.concat("_loc_key"));
    }

    public String getLocalizedString(Resources resources, String packageName, String prefix) {
        // Resolution order: a literal string under prefix wins. Otherwise the _loc_key value names
        // a string resource in packageName, which is formatted with the _loc_args array when one
        // is present.
        String messageString = this.getStringParam(prefix);
        String resourceName;
        if (!TextUtils.isEmpty(messageString)) {
            return messageString;
        } else {
            String locKey = this.getLocalizedKey(prefix);
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                int resourceId = resources.getIdentifier(locKey, "string", packageName);
                // getIdentifier returns 0 when no such string resource exists; that case is logged
                // and null is returned.
                if (resourceId == 0) {
                    resourceName = prefix.concat("_loc_key");
                    String strippedName = stripNotificationPrefix(resourceName);
                    // The capacity given to StringBuilder is only a sizing hint and does not limit
                    // the message.
                    StringBuilder message = new StringBuilder(strippedName.length() + "_loc_key".length() + 49);
                    message.append(strippedName);
                    message.append(" resource not found: ");
                    message.append(prefix);
                    message.append(" Default value will be used.");
                    Log.w("NotificationParams", message.toString());
                    return null;
                } else {
                    Object[] localizedArgs = this.getLocalizedArgs(prefix);
                    // Without _loc_args the resource text is returned unformatted. With them, a
                    // format needing more arguments than given raises
                    // MissingFormatArgumentException, which is logged and turned into null.
                    if (localizedArgs == null) {
                        return resources.getString(resourceId);
                    } else {
                        try {
                            return resources.getString(resourceId, localizedArgs);
                        } catch (MissingFormatArgumentException e) {
                            resourceName = Arrays.toString(localizedArgs);
                            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(prefix) + ": " + resourceName + " Default value will be used.", e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    public Object[] getLocalizedArgs(String prefix) {
        // A missing or malformed array gives null. Every entry becomes a string through optString,
        // so a number such as 3 becomes "3".
        JSONArray locArgs = this.getJsonArrayParam(prefix.concat("_loc_args"));
        if (locArgs == null) {
            return null;
        } else {
            String[] locArgsArray = new String[locArgs.length()];

            for(int i = 0; i < locArgsArray.length; ++i) {
                locArgsArray[i] = locArgs.optString(i);
            }

            return locArgsArray;
        }
    }

    public long[] getVibrateTimings() {
        JSONArray vibrateTimingsArray = this.getJsonArrayParam("gcm.n.vibrate_timings");
        if (vibrateTimingsArray == null) {
            return null;
        } else {
            try {
                // At least two entries are required, so a single-entry or empty array raises
                // JSONException and is logged like a parse failure. Example: [0, 200, 100] gives
                // {0, 200, 100}.
                if (vibrateTimingsArray.length() > 1) {
                    int len = vibrateTimingsArray.length();
                    long[] vibrateTimings = new long[len];

                    for(int i = 0; i < len; ++i) {
                        // optLong yields 0 for non-numeric entries rather than failing.
                        vibrateTimings[i] = vibrateTimingsArray.optLong(i);
                    }

                    return vibrateTimings;
                } else {
                    throw new JSONException("vibrateTimings have invalid length");
                }
            } catch (NumberFormatException | JSONException e) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsArray + ". Skipping setting vibrateTimings.");
                return null;
            }
        }
    }

    @Override
    public int getBottomInset(View view) {
        // Mirrors getTopInset: bottom plus decor bottom inset plus bottom margin, e.g. bottom 300,
        // decor 8 and margin 4 give 312. A null target again fails at getClass.
        LayoutParamsExt params = (LayoutParamsExt) view.getLayoutParams();
        ((LayoutManagerBase) target).getClass();
        return view.getBottom() + ((LayoutParamsExt) view.getLayoutParams()).decorInsets.bottom + params.bottomMargin;
    }

    public Long getEventTime() {
        String eventTimeStr = this.getStringParam("gcm.n.event_time");
        // A missing or empty value gives null. The value must be a decimal long; anything else is
        // logged under the stripped key "event_time" and gives null.
        if (TextUtils.isEmpty(eventTimeStr)) {
            return null;
        } else {
            long eventTime = 0L;

            try {
                eventTime = Long.parseLong(eventTimeStr);
                return eventTime;
            } catch (NumberFormatException e) {
                String strippedKey = stripNotificationPrefix("gcm.n.event_time");
                Log.w("NotificationParams", "Couldn't parse value of " + strippedKey + "(" + eventTimeStr + ") into a long");
                return null;
            }
        }
    }

    @Override
    public int getScrollOffset() {
        LayoutManagerBase linearLayoutManager = (LayoutManagerBase) target;
        // Example: extent 1000 with end padding 40 gives 960.
        return linearLayoutManager.extent - linearLayoutManager.getEndPadding();
    }

    @Override
    public int getScrollExtent() {
        return ((LayoutManagerBase) target).getStartPadding();
    }

    @Override
    public boolean onMenuOpened(MenuModel subMenu) {
        CompatDelegate panel = (CompatDelegate) target;
        // The opened submenu is forwarded to the window's callback only if one is set, and true is
        // returned either way.
        Window.Callback cb = panel.window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public boolean onPreviousClicked(View view) {
        // The new index is one less than the clicked view's current item, but it is applied to
        // target's pager, and only while that pager accepts user input. true is returned even when
        // nothing changes.
        int currentPosition = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) ((PagerAccessibility) target).pager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(currentPosition, true);
        }
        return true;
    }

    @Override
    public void onOperatorSelected(Operator operator) {
        KotlinIntrinsics.checkNotNullParameter("operator", operator);
        // Kind 2 hands the operator to a Holder job launched through CoroutineLauncher on the
        // scope Q_2.g returns for the fragment; other kinds update a CpPrabayarSelector.
        switch (this.kind) {
            case 2: {
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) target;
                Holder builder = new Holder(operator, fragment, null);
                CoroutineLauncher.launch(Q_2.g(fragment), null, builder, 3);
                break;
            }
            default: {
                CpPrabayarSelector prabayarSelector = (CpPrabayarSelector) target;
                OperatorCallback onItemClickListener = prabayarSelector.onItemClickListener;
                // The selector's listener is notified first, and an unset listener raises the
                // uninitialized-property error before the popup or any views are touched.
                if (onItemClickListener == null) {
                    KotlinIntrinsics.throwUninitializedProperty("onItemClickListener");
                    throw null;
                }
                onItemClickListener.onOperatorSelected(operator);
                androidx.fragment.app.DialogFragment itemPopup = prabayarSelector.itemPopup;
                if (itemPopup != null) {
                    itemPopup.dismiss();
                }
                ImageView imgProvider = (ImageView) prabayarSelector.findViewById(2131362325);
                // The icon URL is the app base URL plus img/icon/operator/ plus the operator's
                // icon name, loaded with the default image options and a placeholder. A missing
                // view is skipped.
                if (imgProvider != null) {
                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(imgProvider.getContext());
                    manager.applyDefaultRequestOptions(AppConfig.imageOptions);
                    Context colorProvider = imgProvider.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", colorProvider);
                    ((com.bumptech.glide.RequestBuilder) manager.load(AppConfig.getBaseUrl(colorProvider) + "img/icon/operator/" + operator.getIcon()).placeholder(2131230923)).into(imgProvider);
                }

                TextView tvType = (TextView) prabayarSelector.findViewById(2131362866);
                TextView tvName = (TextView) prabayarSelector.findViewById(2131362865);
                // The name view gets the product name and a color resolved from its context; a
                // missing view is skipped.
                if (tvName != null) {
                    tvName.setText(operator.getProduct_name());
                    Context colorProvider = tvName.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", colorProvider);
                    tvName.setTextColor(NumberFormatter.getColor(colorProvider, 2131099681));
                }
            }
        }
    }

    @Override
    public void onResult(Object result) {
        // Kind 3 completes the future with the result and routes any throwable from set into
        // setException. Other kinds ignore the result and advance the camera to state 5 only when
        // the session holder is in state 2 and the camera in state 4.
        switch (this.kind) {
            case 3: {
                FutureCompleter returnConsumer = (FutureCompleter) target;
                try {
                    returnConsumer.set(result);
                } catch (Throwable error) {
                    returnConsumer.setException(error);
                }
                break;
            }
            default: {
                CameraImplementation cameraImpl = (CameraImplementation) target;
                if (cameraImpl.sessionHolder.state == 2 && cameraImpl.internalState == 4) {
                    ((CameraImplementation) target).updateState(5);
                }
            }
        }
    }

    public JSONArray getJsonArrayParam(String key) {
        String jsonArrayStr = this.getStringParam(key);
        // Shared parser for array-valued params: a missing or empty string gives null silently,
        // and malformed JSON is logged with the stripped key and also gives null.
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            JSONArray jsonArray = null;

            try {
                jsonArray = new JSONArray(jsonArrayStr);
                return jsonArray;
            } catch (JSONException e) {
                String strippedKey = stripNotificationPrefix(key);
                Log.w("NotificationParams", "Malformed JSON for key " + strippedKey + ": " + jsonArrayStr + ", falling back to default");
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public View findViewAt(int index) {
        return ((LayoutManagerBase) target).getChildViewAt(index);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiConcreteLoaderFunction) {
        // Kind 5 builds an AssetUriLoader with this as its fetcher factory, so buildFetcher
        // handles asset paths. Kind 6 wraps the Uri-to-InputStream loader from the multi factory
        // in a ResourceLoader. Other kinds build a UriLoader that calls back into build(Uri),
        // which needs target to be a ContentResolver.
        switch (this.kind) {
            case 5: {
                AssetManager assetManager = (AssetManager) target;
                return new AssetUriLoader(assetManager, this);
            }
            case 6: {
                ModelLoader uriLoaderFactory = multiConcreteLoaderFunction.build(Uri.class, InputStream.class);
                Resources res = (Resources) target;
                return new ResourceLoader(res, uriLoaderFactory);
            }
            default: {
                return new UriLoader(this);
            }
        }
    }

    @Override
    public void teardown() {
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String argument) {
        // Uses the AssetManager passed in by the loader, not target.
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, argument);
    }

    @Override
    public DataFetcher build(Uri argument) {
        // Here target must be the ContentResolver, unlike in the loader-building kinds.
        ContentResolver contentResolver = (ContentResolver) this.target;
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, argument);
    }

    /**
     * `target` must be a ParameterizedType whose first argument is a Class, for example
     * EnumMap<Color, String>. A raw EnumMap, or a type variable or wildcard argument, throws
     * JsonIOException.
     */
    @Override
    public Object construct() {
        // Only the first type argument is used; the value type argument has no effect on the map
        // created.
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType)type).getActualTypeArguments();
            Type enumType = actualTypeArguments[0];
            if (enumType instanceof Class) {
                return new EnumMap((Class) enumType);
            }
        }

        String typeName = type.toString();
        throw new JsonIOException("Invalid EnumMap type: " + typeName);
    }

    public ActionDispatcher(byte[] buffer, int size) {
        this.kind = 8;
        // Wraps buffer without copying, so later writes to the array show through, and reads are
        // big-endian. Setting the limit to size fails with IllegalArgumentException if size
        // exceeds buffer.length.
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN)).limit(size);
    }

    public short getShortAt(int position) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Absolute reads leave the position at 0, so remaining() stays equal to size. With size
        // 10, position 8 reads bytes 8 and 9, while position 9 gives -1.
        return byteBuffer.remaining() - position >= 2 ? byteBuffer.getShort(position) : -1;
    }
    public ActionDispatcher(EditText editText) {
        this.kind = 9;
        this.target = new EditTextHelper(editText);
    }

    public static String stripNotificationPrefix(String key) {
        // Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes
        // "title"; other keys pass through unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    // Falls back to the legacy "gcm.notification." key when the "gcm.n." key is absent.
    public String getStringParam(String key) {
        Bundle bundle = (Bundle) this.target;
        // Only gcm.n. keys missing from the bundle are retried. "gcm.n.body" becomes
        // "gcm.notification.body", which is used only if present; otherwise the original key is
        // read and getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (key.startsWith("gcm.n.")) {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            } else {
                legacyKey = key;
            }

            if (bundle.containsKey(legacyKey)) {
                key = legacyKey;
            }
        }

        return bundle.getString(key);
    }

    public ActionDispatcher(int kind, boolean flags) {
        this.kind = kind;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        // Kind 25 holds an OkHttp ConnectionPool keeping up to 5 idle connections for 5 minutes,
        // kind 29 holds a plain Object, and every other kind holds a fresh HashMap.
        switch (kind) {
            case 25: {
                TimeUnit responseMillis = TimeUnit.MINUTES;
                KotlinIntrinsics.checkNotNullParameter("timeUnit", responseMillis);
                ConnectionPool cacheManager = new ConnectionPool(5, 5L, responseMillis);
                this.target = cacheManager;
                break;
            }
            case 29: {
                this.target = new Object();
                break;
            }
            default: {
                HashMap<String, Object> hashMap = new HashMap<>();
                this.target = hashMap;
                HashMap<String, Object> hashMap1 = new HashMap<>();
            }
        }
    }

    public static boolean isNotification(Bundle flags) {
        // A message counts as a notification when "gcm.n.e" or its legacy form
        // "gcm.notification.e" is exactly "1".
        return "1".equals(flags.getString("gcm.n.e")) || "1".equals(flags.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public Bundle filterBundle() {
        Bundle bundleToFilter = (Bundle) target;
        Bundle filteredBundle = new Bundle(bundleToFilter);
        // Keys are iterated on the original while removals hit the copy, so the set being iterated
        // is never modified. Only "google.c.a." keys and "from" survive.
        Iterator i = bundleToFilter.keySet().iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            String googleApiAppKey = "google.c.a.";
            if (!key.startsWith(googleApiAppKey)) {
                if (!key.equals("from")) {
                    filteredBundle.remove(key);
                }
            }
        }

        return filteredBundle;
    }

    public ActionDispatcher(Bundle data) {
        this.kind = 10;
        // A null bundle fails at once. Otherwise the mappings are copied, so later puts or removes
        // on the caller's bundle do not reach the readers.
        if (data == null) throw new NullPointerException("data");
        this.target = new Bundle(data);
    }
}
