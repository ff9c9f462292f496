/*
 * Completion callback for a page request that builds the cached copy shown on the web home screen.
 * An empty or missing body is reported through the fragment's notifier. Otherwise the href and src
 * targets in the HTML go to CacheAssetsCoroutine, which runs to completion on the calling thread.
 * Only after that is the CSS file read, inlined before </head>, and the result posted to the view
 * model's messageLive.
 */
package app.webcache;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import app.coroutines.EventLoop;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import functions.Function2;
import okhttp3.ResponseBody;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import sequence.SequenceUtils;
import text.Charsets;
import text.TextUtils2;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

public final class WebCacheLoader extends Lambda implements Function2 {
    public final TransactionHistoryViewModel viewModel;
    public final String url;
    public final String userAgent;
    public final WebViewHomeFragment fragment;
    public WebCacheLoader(TransactionHistoryViewModel vm, String url, String userAgent, WebViewHomeFragment fragment) {
        super(2);
        this.viewModel = vm; this.url = url; this.userAgent = userAgent; this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ResponseBody body = (ResponseBody) obj;
            Throwable error = (Throwable) obj2;
            // string() reads the whole body at once, and a ResponseBody can be read only once. An
            // IOException here is rethrown by the catch below.
            String html = body != null ? body.string() : null;
            String content = html;
            // An empty string counts as a failure, like a missing body. A null error message
            // becomes the text null through String.valueOf.
            if (html == null || html.length() == 0) {
                String str = error != null ? error.getMessage() : null;
                this.fragment.getNotifier().showError(android.support.v4.media.session.b_2.g(String.valueOf(str), "Error Response"));
            } else {
                TransactionHistoryViewModel vm = this.viewModel;
                Context context = vm.context;
                File cacheHtml = new File(context.getCacheDir(), "sp_webview_cache.html");
                File cssFile = new File(context.getCacheDir(), "webview/css");
                File jsFile = new File(context.getCacheDir(), "webview/js");
                String value = content;
                // Captures href and src attributes, and STRIP_QUOTES_ALT cuts each match to its
                // value, so <link href="a.css"> yields a.css.
                Sequence matches = new Regex("(href|src)=\"([^\"]+)\"").findAll(content, 0);
                QuoteStripper stripper = QuoteStripper.STRIP_QUOTES_ALT;
                List links = SequenceUtils.toList(SequencesKt.map(matches, stripper));
                ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
                CacheAssetsCoroutine cacheAssetsCoroutine = new CacheAssetsCoroutine(links, concurrentLinkedQueue, cssFile, jsFile, vm, this.url, this.userAgent, null);
                // Runs the coroutine to completion, blocking the current thread.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, cacheAssetsCoroutine);
                File cacheHtmlModified = new File(context.getCacheDir(), "sp_webview_cache_modified.html");
                File cacheMetadata = new File(context.getCacheDir(), "sp_webview_metadata.txt");
                // value still holds the unmodified HTML here, since the CSS is inlined only
                // further down.
                com.bumptech.glide.d_2.s(cacheHtml, value);
                com.bumptech.glide.d_2.s(cacheMetadata, String.valueOf(System.currentTimeMillis()));
                // A missing CSS file gives "", and then no style block is inserted.
                String css = cssFile.exists() ? com.bumptech.glide.d_2.n(cssFile, Charsets.UTF_8) : "";
                if (css.length() > 0) { value = TextUtils2.replace(value, "</head>", "<style>" + css + "</style></head>"); }
                com.bumptech.glide.d_2.s(cacheHtmlModified, value);
                // postValue may be called from any thread and delivers the value on the main
                // thread.
                vm.messageLive.postValue(value);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Every Throwable, checked ones included, leaves unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause for it.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
