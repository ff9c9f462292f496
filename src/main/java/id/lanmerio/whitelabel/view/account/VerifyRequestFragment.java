/*
 * Drives a screen with three photo image views, three cards and a submit button. Click handling is
 * handed to listener objects that hold this fragment. Two sheets are created up front: showErrors
 * fills a SimpleSheet from a JSON error response, and showPhotoGuide fills a SelectionSheet with
 * an example image and hint for one photo type before showing it. A CameraViewModel is obtained
 * lazily, and an activity-result launcher is built with the fragment, sending its results to a
 * ResultCallback.
 */
package id.lanmerio.whitelabel.view.account;

import app.ui.callback.ActionClickListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import base.BaseFragment;
import sheet.LoadingSheet;

import callbacks.ResultCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.credentials.provider.AppConfig;
import app.account.VerifyTypeListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.lanmerio.whitelabel.component.CpToolbar;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import sheetactions.SheetButtonClickListener;

import app.dialog.SelectionSheet;
import app.dialog.SimpleSheet;

import text.TextUtils2;

import app.account.request.CameraViewModel;
import app.account.request.VerifyRequestClickListener;
import app.account.request.VerifyRequestStoreProvider;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class VerifyRequestFragment extends BaseFragment {
    /**
     * Built in A and used by showErrors. While it is null, showErrors still parses its input but
     * shows nothing.
     */
    public SimpleSheet dialog;
    /**
     * These three image views are looked up in M from the inflated view and stay null until M
     * runs.
     */
    public ImageView documentImage;
    public ImageView ktpImage;
    /**
     * Holds the SelectionSheet that showPhotoGuide refills and shows. It is created in A with a
     * VerifyTypeListener as its adapter.
     */
    public SelectionSheet loadingSheet;
    public ImageView selfieImage;
    /**
     * The three providers, indexed 0, 1 and 2, fill the store, creation-extras and factory slots
     * of createViewModelLazy, in that order. The model is built only on first access.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new VerifyRequestStoreProvider(this, 0), new VerifyRequestStoreProvider(this, 1), new VerifyRequestStoreProvider(this, 2));
    /**
     * Built in a field initializer, so each fragment instance has exactly one launcher, used for
     * every launch. Results go to a ResultCallback with index 13 that holds this fragment.
     */
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) P(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(13, this));

    // Shows the first non-empty message of the "errors" object, or the whole response when it has none.
    public static final void showErrors(VerifyRequestFragment verifyRequestFragment, String str) throws JSONException {
        // The getClass() call only forces a null check, so a null fragment throws before any
        // parsing.
        verifyRequestFragment.getClass();
        // Throws JSONException if str is not a JSON object or has no "errors" key. The errors
        // value is read as text and parsed again, so it must be a nested object or JSON object
        // text.
        JSONObject jSONObject = new JSONObject(str);
        JSONObject jSONObject2 = new JSONObject(jSONObject.getString("errors"));
        // An errors object with no keys falls back to showing the whole raw response as the
        // message.
        if (jSONObject2.length() < 1) {
            SimpleSheet simpleSheet = verifyRequestFragment.dialog;
            if (simpleSheet != null) {
                LoadingSheet.showMessage(simpleSheet, "Gagal", str, "error");
                return;
            }
            return;
        }
        // Keys are tried in the JSONObject's own order. Only the first message that is non-empty
        // after stripping is shown, and if every one strips to empty, nothing is shown.
        Iterator<String> keys = jSONObject2.keys();
        KotlinIntrinsics.checkNotNullExpressionValue("keys(...)", keys);
        while (keys.hasNext()) {
            String string = jSONObject2.getString(keys.next());
            KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", string);
            // Removes every [" and "], so a one-item array text such as ["Photo is required"]
            // becomes Photo is required. A value of [""] becomes empty, and the loop moves on to
            // the next key.
            String strReplace = TextUtils2.replace(TextUtils2.replace(string, "[\"", ""), "\"]", "");
            if (strReplace.length() > 0) {
                SimpleSheet simpleSheet2 = verifyRequestFragment.dialog;
                if (simpleSheet2 != null) {
                    LoadingSheet.showMessage(simpleSheet2, "Gagal", strReplace, "error");
                    return;
                }
                return;
            }
        }
    }

    /**
     * The first call creates the CameraViewModel through the lazy delegate, and later calls return
     * that same instance.
     */
    public final CameraViewModel getViewModel() {
        return (CameraViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        BaseBundle arguments = S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // init runs before the sheet is stored, so dialog never holds a sheet that has not been
        // initialised.
        SimpleSheet simpleSheet = new SimpleSheet(R());
        simpleSheet.init();
        this.dialog = simpleSheet;
        this.loadingSheet = new SelectionSheet(R(), 0);
        SelectionSheet selectionSheet = this.loadingSheet;
        // The adapter keeps a reference back to this fragment.
        selectionSheet.adapter = new VerifyTypeListener(this);
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup container) {
        KotlinIntrinsics.checkNotNullParameter("inflater", layoutInflater);
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is not yet attached.
        View viewInflate = layoutInflater.inflate(2131558533, container, false);
        if (viewInflate != null) {
            // Each lookup here is null-checked, so a layout that lacks any of these views still
            // inflates without error.
            CpToolbar cpToolbar = (CpToolbar) viewInflate.findViewById(2131362800);
            if (cpToolbar != null) {
                cpToolbar.setActivity(Q());
            }
            // Hide the two text views and give both inputs the app font.
            View viewFindViewById = viewInflate.findViewById(2131362858);
            TextView textView = (TextView) viewFindViewById;
            if (textView != null) {
                // 8 is View.GONE, so the hidden views take no layout space.
                textView.setVisibility(8);
            }
            View viewFindViewById2 = viewInflate.findViewById(2131362855);
            TextView textView3 = (TextView) viewFindViewById2;
            if (textView3 != null) {
                textView3.setVisibility(8);
            }
            View findViewById = viewInflate.findViewById(2131362857);
            TextInputEditText textInputEditText = (TextInputEditText) findViewById;
            if (textInputEditText != null) {
                textInputEditText.setTypeface(AppConfig.loadTypeface(R()));
            }
            View findViewById3 = viewInflate.findViewById(2131362849);
            TextInputEditText textInputEditText3 = (TextInputEditText) findViewById3;
            if (textInputEditText3 != null) {
                textInputEditText3.setTypeface(AppConfig.loadTypeface(R()));
            }
        }
        return viewInflate;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.ktpImage = (ImageView) view.findViewById(2131362277);
        this.selfieImage = (ImageView) view.findViewById(2131362280);
        this.documentImage = (ImageView) view.findViewById(2131362276);
        // Unlike in B, the card and button lookups are not null-checked, so each id must exist in
        // the view or the setOnClickListener call throws.
        CardView cardView = (CardView) view.findViewById(2131361798);
        // The three cards share one listener class, differ only by index 0, 1 and 2, and each
        // listener receives this fragment.
        cardView.setOnClickListener(new VerifyRequestClickListener(this, 0));
        CardView cardView2 = (CardView) view.findViewById(2131361797);
        cardView2.setOnClickListener(new VerifyRequestClickListener(this, 1));
        CardView cardView3 = (CardView) view.findViewById(2131361796);
        cardView3.setOnClickListener(new VerifyRequestClickListener(this, 2));
        MaterialButton materialButton = (MaterialButton) view.findViewById(2131362719);
        // The button's listener gets both the root view and this fragment, with index 19.
        materialButton.setOnClickListener(new ActionClickListener(view, 19, this));
    }

    // Shows the sheet with the example image and hint for the given photo type ("KTP", "Selfie" or "Dokumen").
    public final void showPhotoGuide(String str) {
        // The sheet is rebuilt and shown only when loadingSheet is non-null and t() returns false.
        SelectionSheet selectionSheet = this.loadingSheet;
        if (selectionSheet != null && !selectionSheet.t()) {
            SelectionSheet selectionSheet2 = this.loadingSheet;
            if (selectionSheet2 != null) {
                BottomSheetDialog loadingDialog = selectionSheet2.dialog;
                // Setting the content view on every call replaces the previous views, so the
                // image, text and button are looked up afresh each time.
                loadingDialog.setContentView(2131558478);
                ImageView imageView = (ImageView) loadingDialog.findViewById(2131362272);
                TextView textView = (TextView) loadingDialog.findViewById(2131362098);
                // Matches the hash first and confirms with equals. Any other string sets neither
                // image nor text, but the button is still wired and the sheet still shown.
                int iHashCode = str.hashCode();
                if (iHashCode != -1822153336) {
                    if (iHashCode != -794013087) {
                        if (iHashCode == 74759 && str.equals("KTP")) {
                            if (imageView != null) {
                                imageView.setImageResource(2131230979);
                            }
                            if (textView != null) {
                                textView.setText("Saat foto KTP, seluruh tulisan dapat dibaca dengan jelas.");
                            }
                        }
                    } else if (str.equals("Dokumen")) {
                        if (imageView != null) {
                            imageView.setImageResource(2131230978);
                        }
                        if (textView != null) {
                            textView.setText("Pastikan lembar konfirmasi dan KTP tidak menutupi wajah.");
                        }
                    }
                } else if (str.equals("Selfie")) {
                    if (imageView != null) {
                        imageView.setImageResource(2131230980);
                    }
                    if (textView != null) {
                        textView.setText("Saat foto selfie, seluruh wajah terlihat utuh dan tidak tertutup.");
                    }
                }
                MaterialButton materialButton = (MaterialButton) loadingDialog.findViewById(2131361977);
                if (materialButton != null) {
                    // The button's listener carries the sheet and the photo type string, with
                    // index 4.
                    materialButton.setOnClickListener(new SheetButtonClickListener(materialButton, selectionSheet2, str, 4));
                }
            }
            SelectionSheet selectionSheet3 = this.loadingSheet;
            if (selectionSheet3 != null) {
                // Shown through Q()'s support fragment manager under the tag "sheet_loading".
                selectionSheet3.b0(Q().getSupportFragmentManager(), "sheet_loading");
            }
        }
    }
}
