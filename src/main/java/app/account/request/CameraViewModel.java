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
