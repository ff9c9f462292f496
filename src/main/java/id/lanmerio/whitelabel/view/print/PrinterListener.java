/*
 * Routes two kinds of callback to printer code for one PrinterActivity. Window inset changes go to
 * PrinterActivity.applyWindowInsets, and activity results go to a static PrinterBaseActivity
 * method chosen by type.
 */
package id.lanmerio.whitelabel.view.print;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.printing.bluetooth.PrinterBaseActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PrinterListener
        implements OnApplyWindowInsetsListener, ActivityResultCallback {

    public final int type;
    public final PrinterActivity activity;

    public PrinterListener(final PrinterActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object obj) {
        // Type 1 expects an ActivityResult and passes it to onPrintResult. Every other type
        // expects a Boolean and passes it to requestPermission. A listener whose type does not
        // match its launcher's result therefore fails at the cast with ClassCastException.
        switch (type) {
            case 1:
                PrinterBaseActivity.onPrintResult(this.activity,
                        (ActivityResult) obj);
                break;
            default:
                PrinterBaseActivity.requestPermission(this.activity,
                        ((Boolean) obj).booleanValue());
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view,
            final WindowInsetsCompat windowInsetsCompat) {
        return PrinterActivity.applyWindowInsets(this.activity, view, windowInsetsCompat);
    }
}
