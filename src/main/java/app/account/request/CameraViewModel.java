package app.account.request;

import android.content.Intent;
import androidx.lifecycle.ViewModel;

import java.io.File;

public final class CameraViewModel extends ViewModel {
    public File photoFile;
    public Intent resultIntent;
    public String label;
    public String subtitle;
    public File sourceFile;
    public Integer code;
    public File outputFile;

    /* The three photos of the identity check: e-KTP, selfie and the document held beside the face. */
    public final File getKtpFile() {
        return this.photoFile;
    }

    public final void setKtpFile(File file) {
        this.photoFile = file;
    }

    public final File getSelfieFile() {
        return this.sourceFile;
    }

    public final void setSelfieFile(File file) {
        this.sourceFile = file;
    }

    public final File getDocumentFile() {
        return this.outputFile;
    }

    public final void setDocumentFile(File file) {
        this.outputFile = file;
    }

    /** Forgets the photos taken for the identity check once they are no longer needed. */
    public final void clearData() {
        this.photoFile = null;
        this.sourceFile = null;
        this.outputFile = null;
    }

    /**
     * Any exception is swallowed, and resultIntent then keeps its previous value.
     */
    public final void prepareResultIntent() {
        try {
            Intent intent = new Intent();
            intent.putExtra("menu", 2131361847);
            this.resultIntent = intent;
        } catch (Exception unused) {
        }
    }
}
