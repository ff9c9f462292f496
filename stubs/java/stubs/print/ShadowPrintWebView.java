package stubs.print;

// Stand-in of the web view's print document (Chromium renders the page to PDF for the print service; Robolectric's
// web view has no engine): the adapter it gives is bound to the page the web view shows at that moment, and writes
// that page's own bytes where the print service asks for the document.

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowPrintWebView extends ShadowWebView {
    /** The print document of one page. */
    public static final class PageDocument extends PrintDocumentAdapter {
        public final String name;
        public final String page;

        PageDocument(String name, String page) {
            this.name = name;
            this.page = page;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                LayoutResultCallback callback, Bundle extras) {
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                WriteResultCallback callback) {
            try (InputStream in = open(); FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                in.transferTo(out);
                callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
            } catch (Exception e) {
                callback.onWriteFailed(e.getMessage());
            }
        }

        /** The page's bytes: an app asset for file:///android_asset/ pages, else the URL itself. */
        public InputStream open() throws Exception {
            String assets = "file:///android_asset/";
            if (page.startsWith(assets)) return RuntimeEnvironment.getApplication().getAssets().open(page.substring(assets.length()));
            return new URL(page).openStream();
        }
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PageDocument(documentName, getLastLoadedUrl());
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter() {
        return createPrintDocumentAdapter("default");
    }
}
