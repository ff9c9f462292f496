/*
 * Builds two kinds of content on the dialog inherited from LoadingSheet. One is a searchable
 * operator list fed by a view model's LiveData. The other is an info panel with a title, an
 * optional banner image and HTML content rendered in a WebView. Each show method first replaces
 * the dialog's layout and then looks views up in it. The Object-typed fields are shared between
 * the two modes and hold different things depending on which constructor or show method ran last,
 * so code reading them has to cast to what the current mode stored.
 */
package app.dialog;

import app.list.MultiTypeAdapter;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.callback.CallbackLambda;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.DispatchLambda;
import app.ui.callback.FunctionObserver;

import checks.KotlinIntrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.credentials.provider.AppConfig;

import id.lanmerio.whitelabel.R;

import app.purchase.PurchaseViewModel;

import sheet.LoadingSheet;

import strings.StringUtils;

import text.Charsets;
import text.TextUtils2;

import app.transfer.TransferActionTimer;

import app.auth.listeners.InputTextWatcher;

import java.util.ArrayList;

public final class InfoSheet extends LoadingSheet {
    /**
     * Set by showInfoSheet to the title TextView.
     */
    public Object titleView;
    /**
     * Holds the operator list's MultiTypeAdapter after showOperatorPicker, or the banner CardView
     * after showInfoSheet.
     */
    public Object cardViewInfo;
    /**
     * An empty ArrayList after the two-argument constructor, replaced by the banner ImageView in
     * showInfoSheet.
     */
    public Object imageInfo;
    /**
     * A TransferActionTimer after the two-argument constructor, replaced in showInfoSheet by the
     * WebView, which is null when the layout has no web_view.
     */
    public Object webView;
    /** The listener an item pick of the sheet's list reports to. */
    public Object onItemClickListener;

    /** The form the framework uses when it recreates a shown sheet (see LoadingSheet). */
    public InfoSheet() {
    }

    /**
     * Variant 2 builds the timer with 2 and any other value builds it with 1; both start imageInfo
     * as an empty list.
     */
    public InfoSheet(Context context, int variant) {
        super(context);
        switch (variant) {
            case 2:
                imageInfo = new ArrayList<>();
                webView = new TransferActionTimer(this, 2);
                return;
            default:
                imageInfo = new ArrayList<>();
                webView = new TransferActionTimer(this, 1);
                return;
        }
    }

    /**
     * The picker starts with an empty list that fills when the view model's operator list posts.
     * The search field starts hidden; it and the loading animation are handed to the callback the
     * observer wraps.
     */
    public void showOperatorPicker(Context context, PurchaseViewModel viewModel) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_operator_picker);

        View title = dialog.findViewById(R.id.txv_sheet_title);
        if (title != null) {
            ((TextView) title).setText("Pilih Operator");
        }

        TextInputLayout inputLayout = dialog.findViewById(R.id.input_layout);

        TextInputEditText edtSearch = (TextInputEditText) dialog.findViewById(R.id.edt_search);

        if (edtSearch != null) {
            edtSearch.setTypeface(AppConfig.getTypeface(context));
        }

        if (inputLayout != null) {
            inputLayout.setVisibility(View.GONE);
        }

        if (edtSearch != null) {
            edtSearch.addTextChangedListener(new InputTextWatcher(3, this));
        }

        LottieAnimationView loading = (LottieAnimationView) dialog.findViewById(R.id.lottie_loading);
        ArrayList items = new ArrayList();
        // Item picks go through this DispatchLambda bound to this sheet, and the adapter is kept
        // in cardViewInfo.
        DispatchLambda onSelect = new DispatchLambda(20, this);
        this.cardViewInfo = new MultiTypeAdapter(items, onSelect, 13);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_item);

        if (recyclerView != null) {
            recyclerView.setAdapter((MultiTypeAdapter) this.cardViewInfo);
        }

        // Without a view model or its operator list nothing is observed, and the list stays empty.
        if (viewModel != null) {
            final LiveData operatorList = viewModel.operatorList;
            if (operatorList != null) {
                CallbackLambda callback = new CallbackLambda(this, inputLayout, loading, 11);
                final FunctionObserver observer = new FunctionObserver(callback, 13);
                // observeForever ignores lifecycles, so the observer is tied to the RecyclerView's
                // window attachment: it is removed on detach and added back on attach, and a
                // closed sheet stops receiving list updates.
                operatorList.observeForever(observer);
                if (recyclerView != null) {
                    recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            operatorList.observeForever(observer);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            operatorList.removeObserver(observer);
                        }
                    });
                }
            }
        }
    }

    /**
     * Both titleText and content must be non-null. The layout must contain the title, card, image
     * and button views, since each lookup throws if one is missing. Only the WebView may be
     * absent, and then no content is loaded.
     */
    public void showInfoSheet(String titleText, String imageUrl, String content) {
        KotlinIntrinsics.checkNotNullParameter("title", titleText);
        KotlinIntrinsics.checkNotNullParameter("content", content);

        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_info);
        dialog.setCancelable(true);

        View view = dialog.findViewById(R.id.sheet_info_title);
        KotlinIntrinsics.checkNotNull(view);
        this.titleView = (TextView) view;

        view = dialog.findViewById(R.id.card_view_info);
        KotlinIntrinsics.checkNotNull(view);
        this.cardViewInfo = (CardView) view;

        view = dialog.findViewById(R.id.img_sheet_info);
        KotlinIntrinsics.checkNotNull(view);
        this.imageInfo = (ImageView) view;

        view = dialog.findViewById(R.id.btn_sheet_info);
        KotlinIntrinsics.checkNotNull(view);

        Button infoButton = (Button) view;
        ClickDispatcher holder = new ClickDispatcher(17, this);
        infoButton.setOnClickListener(holder);

        WebView loadedWebView = (WebView) dialog.findViewById(R.id.web_view);
        this.webView = loadedWebView;

        if (loadedWebView != null) {
            loadedWebView.setWebChromeClient(new WebChromeClient());
        }

        WebView currentWebView = (WebView) this.webView;
        if (currentWebView != null) {
            WebSettings settings = currentWebView.getSettings();
            if (settings != null) {
                // The supplied HTML may run scripts and use DOM and database storage, while file
                // and content-provider access are turned off.
                settings.setUseWideViewPort(true);
                settings.setAllowContentAccess(false);
                settings.setAllowFileAccess(false);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
            }
        }

        CardView cardView = (CardView) this.cardViewInfo;
        if (cardView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
            throw null;
        }
        // The card starts hidden and is shown again below only when there is a banner to load.
        cardView.setVisibility(View.GONE);

        TextView title = (TextView) this.titleView;
        if (title == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("txvTitle");
            throw null;
        }
        title.setText(titleText);

        // A banner is loaded only for a non-empty name that is not the literal text "null".
        if (imageUrl != null && !TextUtils2.isEmpty(imageUrl) && !imageUrl.equals("null")) {
            CardView shownCard = (CardView) this.cardViewInfo;
            if (shownCard == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
                throw null;
            }
            shownCard.setVisibility(View.VISIBLE);

            ImageView imgInfo = (ImageView) this.imageInfo;
            if (imgInfo == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            com.bumptech.glide.RequestManager l_2 = com.bumptech.glide.Glide.with(imgInfo.getContext());

            ImageView contextSource = (ImageView) this.imageInfo;
            if (contextSource == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            Context ctx = contextSource.getContext();

            String baseUrl = AppConfig.getBaseUrl(ctx);
            // No separator is added between the base and the path, so the base is expected to end
            // in '/': base B/ and name promo.png give B/img/banner/promo.png.
            String url = baseUrl + "img/banner/" + imageUrl;

            // InfoSheetHolder returns false from both callbacks, so Glide puts the loaded image or
            // its error image into the view itself.
            com.bumptech.glide.RequestBuilder imageLoader = l_2.load(url).listener(new InfoSheetHolder(this));

            ImageView target = (ImageView) this.imageInfo;
            if (target == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("imgInfo");
                throw null;
            }
            imageLoader.into(target);
        } else {
            CardView hiddenCard = (CardView) this.cardViewInfo;
            if (hiddenCard == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("cardViewInfo");
                throw null;
            }
            hiddenCard.setVisibility(View.GONE);
        }

        int encodeFlags = 1;
        // The content is placed between a fixed head and the closing tags. The head sets UTF-8, a
        // device-width viewport with zoom locked at 1.0, the Inter web font, no body margin, and
        // 14px text on 20px lines. The result is turned into UTF-8 bytes and then into Base64,
        // where flag 1 is Base64.NO_PADDING. Handing Base64 to loadData avoids the escaping of
        // characters such as '#' and '%' that raw HTML data would need.
        String html = Base64.encodeToString(StringUtils.wrap("<html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\"/>\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\"/>\n<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" /></head>\n<link rel=\"preconnect\" href=\"https://fonts.googleapis.com\"><link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" crossorigin><link href=\"https://fonts.googleapis.com/css2?family=Inter&display=swap\" rel=\"stylesheet\"><style>html, body {margin: 0px;padding: 0px;font-family: 'Inter', sans-serif;font-size: 14px;line-height: 20px;}</style><body>\n", content, "</body>\n</html>").getBytes(Charsets.UTF_8), encodeFlags);
        KotlinIntrinsics.checkNotNullExpressionValue("encodeToString(...)", html);
        WebView targetWebView = (WebView) this.webView;
        if (targetWebView != null) {
            // Skipped when the layout had no web_view, which leaves the sheet with only the title
            // and the banner.
            targetWebView.loadData(html, "text/html", "base64");
        }
    }

    /**
     * Leaves all fields null until a show method sets them.
     */
    public InfoSheet(Context context) {
        super(context);
    }
}
