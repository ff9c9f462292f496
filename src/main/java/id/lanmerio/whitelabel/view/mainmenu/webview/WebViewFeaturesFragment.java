/*
 * Shows one web page inside the app. The URL and title come from the fragment arguments, and the
 * view step binds the toolbar, error page, refresh layout and WebView, then loads the page through
 * loadWebView at once. Pull-to-refresh reloads the page currently shown, while the toolbar's more
 * button and the error page's load-again button rerun loadWebView from the stored URL, and back
 * navigates up. WebViewHandler, installed as the web client, is given this fragment, whose public
 * members at the end it can call; handleJavaScript stops the spinner that loadWebView starts.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import base.BaseFragment;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpToolbar;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.navigation.fragment.NavHostFragment;

import app.webcache.WebViewBackCallback;
import app.webcache.WebViewHandler;

public final class WebViewFeaturesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
  /**
   * Both default to an empty string, so the view step can measure title and load url even when no
   * arguments were passed.
   */
  public String url = "";
  public String title = "";
  public ImageButton toolbarBack;
  public ImageButton toolbarMore;
  public com.google.android.material.button.MaterialButton materialButtonLoadAgain;
  public WebView webviewFeatures;
  public ConstraintLayout constrainLayoutErrorPage;
  public CpToolbar toolbar;
  public SwipeRefreshLayout swipeRefreshWebviewFeatures;

  @Override
  public final void A(Bundle bundle) {
    super.A(bundle);
    BaseBundle args = S;
    if (args != null) {
       // A missing key reads as an empty string rather than null.
       String newUrl = args.getString("url", "");
       W5.j_2.e("getString(...)", newUrl);
        url = newUrl;
       String newTitle = args.getString("title", "");
       W5.j_2.e("getString(...)", newTitle);
       title = newTitle;
    }
  }

  @Override
  public final View B(LayoutInflater inflater, ViewGroup container) {
     W5.j_2.f("inflater", inflater);

     View view = inflater.inflate(2131558534, container, false);

     // Every view is bound before loadWebView runs further down, because that method reads the
     // refresh layout and error page fields.
     View byId = view.findViewById(2131362800);
     W5.j_2.e("findViewById(...)", byId);
     toolbar = (CpToolbar)byId;
     byId = view.findViewById(2131362801);
     W5.j_2.e("findViewById(...)", byId);
     toolbarBack = (ImageButton)byId;
     byId = view.findViewById(2131362804);
     W5.j_2.e("findViewById(...)", byId);
     toolbarMore = (ImageButton)byId;
     byId = view.findViewById(2131362059);
     W5.j_2.e("findViewById(...)", byId);
     constrainLayoutErrorPage = (ConstraintLayout)byId;
     byId = view.findViewById(2131362722);
     W5.j_2.e("findViewById(...)", byId);
     swipeRefreshWebviewFeatures = (SwipeRefreshLayout)byId;
     byId = view.findViewById(2131362405);
     W5.j_2.e("findViewById(...)", byId);
     materialButtonLoadAgain = (MaterialButton)byId;
     byId = view.findViewById(2131362905);
     W5.j_2.e("findViewById(...)", byId);
     webviewFeatures = (WebView)byId;

     CpToolbar toolbarView;
     ImageButton button;
     if (toolbar == null) {
        W5.j_2.k("toolbar");
        throw null;
     }

     // An empty title hides the toolbar (8 is View.GONE, 0 is View.VISIBLE); e.g. title "" has
     // length 0, so the toolbar becomes GONE.
     toolbar.setVisibility(title.length() <= 0 ? 8 : 0);
    toolbarView = toolbar;
    if (toolbarView == null) {
        W5.j_2.k("toolbar");
        throw null;
    } else {
        toolbarView.setTitle(title);
        toolbarView = toolbar;
        if (toolbarView == null) {
          W5.j_2.k("toolbar");
          throw null;
        } else {
          toolbarView.setToolbarMoreDrawable(AppCompatResources.getDrawable(R(), 2131230966));
          WebView web = webviewFeatures;
          if (web == null) {
            W5.j_2.k("webviewFeatures");
            throw null;
          } else {
            // The page load starts while the view is still being created; the refresh and click
            // listeners are attached after it.
            loadWebView(web);
            SwipeRefreshLayout refreshLayout = swipeRefreshWebviewFeatures;
            if (refreshLayout == null) {
              W5.j_2.k("swipeRefreshWebviewFeatures");
              throw null;
            } else {
              refreshLayout.setOnRefreshListener(this);
              button = toolbarBack;
              if (button == null) {
                W5.j_2.k("toolbarBack");
                throw null;
              } else {
                button.setOnClickListener(this);
                button = toolbarMore;
                if (button == null) {
                  W5.j_2.k("toolbarMore");
                  throw null;
                } else {
                  button.setOnClickListener(this);
                  com.google.android.material.button.MaterialButton loadAgain = materialButtonLoadAgain;
                  if (loadAgain == null) {
                     W5.j_2.k("materialButtonLoadAgain");
                     throw null;
                  } else {
                     loadAgain.setOnClickListener(this);
                     return view;
                  }
                }
              }
            }
          }
        }
    }
  }

  /**
   * Puts the screen into a loading state and loads url from scratch: the spinner is switched on,
   * the error page hidden and the WebView shown, and handleJavaScript switches the spinner off
   * again.
   */
  public final void loadWebView(WebView web) {
     SwipeRefreshLayout refreshLayout = swipeRefreshWebviewFeatures;
     if (refreshLayout == null) {
        W5.j_2.k("swipeRefreshWebviewFeatures");
        throw null;
     } else {
        refreshLayout.setRefreshing(true);
        ConstraintLayout errorPage = constrainLayoutErrorPage;
        if (errorPage == null) {
           W5.j_2.k("constrainLayoutErrorPage");
           throw null;
        } else {
           errorPage.setVisibility(8);
           web.setVisibility(0);
           // These settings are applied on every call, so a reload from the more or load-again
           // button applies them again too.
           WebView.setWebContentsDebuggingEnabled(false);
           web.setWebChromeClient(new WebChromeClient());
           web.getSettings().setUseWideViewPort(true);
           web.getSettings().setAllowContentAccess(true);
           web.getSettings().setAllowFileAccess(true);
           web.getSettings().setJavaScriptEnabled(true);
           web.getSettings().setDomStorageEnabled(true);
           web.getSettings().setDatabaseEnabled(true);

           //custom webview client
           web.setWebViewClient(new WebViewHandler(web, this, 0));
            Log.e("TAG", "initWebView: " + url + " / " + title);
           web.loadUrl(url);

           // addCallback ties the back callback to the lifecycle owner q(), so it is removed when
           // that owner is destroyed; when there is no activity or dispatcher, no callback is
           // added.
           WebViewBackCallback backCallback = new WebViewBackCallback(web, this, 0);
           ComponentActivity activity = j();
           if (activity != null) {
              OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
              if (dispatcher != null) {
                 dispatcher.addCallback(q(), backCallback);
              }
           }

           return;
        }
     }
  }

  @Override
  public final void onRefresh() {
     WebView web = webviewFeatures;
     if (web == null) {
        W5.j_2.k("webviewFeatures");
        throw null;
     } else {
        web.reload();
     }
  }

  @Override
  public final void onClick(View view) {
     // The three buttons are told apart by identity: back navigates up, while more and load-again
     // both run the full loadWebView.
     ImageButton button = toolbarBack;
     if (button == null) {
        W5.j_2.k("toolbarBack");
        throw null;
     } else {
        if (W5.j_2.a(view, button)) {
           NavHostFragment.findNavController(this).navigateUp();
        } else {
           button = toolbarMore;
           if (button == null) {
              W5.j_2.k("toolbarMore");
              throw null;
           }

           WebView web;
           if (W5.j_2.a(view, button)) {
              web = webviewFeatures;
              if (web == null) {
                 W5.j_2.k("webviewFeatures");
                 throw null;
              }
              loadWebView(web);
           } else {
              com.google.android.material.button.MaterialButton loadAgain = materialButtonLoadAgain;
              if (loadAgain == null) {
                 W5.j_2.k("materialButtonLoadAgain");
                 throw null;
              }

              if (W5.j_2.a(view, loadAgain)) {
                 web = webviewFeatures;
                 if (web == null) {
                    W5.j_2.k("webviewFeatures");
                    throw null;
                 }
                 loadWebView(web);
              }
           }
        }
     }
  }

  // Members the web client (WebViewHandler) uses on a feature page.

  public final WebView getWebView() {
     // Null until the view step has bound it.
     return this.webviewFeatures;
  }

  /** The main screen's view model, shared with the home page (transaction counts). */
  public final app.ui.callback.HomeViewModel getHomeViewModel() {
     // A new provider is created on each call, but ViewModelProvider returns the instance already
     // held in the activity's store, so repeated calls give the same object.
     return new androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.ui.callback.HomeViewModel.class);
  }

  /** The signed-in account, or null before the session holds one. */
  public final id.lanmerio.whitelabel.modelnetwork.Account getAccount() {
     String json = getSession().accountJson;
     // The JSON is parsed again on every call, so each caller gets its own Account object.
     return json != null ? new com.google.gson.Gson().fromJson(json, id.lanmerio.whitelabel.modelnetwork.Account.class) : null;
  }

  /** The page has run its script (its feature links are not needed here): the spinner stops. */
  public final void handleJavaScript(String value) {
     // The null check lets the web client call this before the refresh layout has been bound.
     if (this.swipeRefreshWebviewFeatures != null) {
        this.swipeRefreshWebviewFeatures.setRefreshing(false);
     }
  }
}
