package toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import id.lanmerio.whitelabel.component.CpToolbar;

/**
 * Buttons of the app's toolbar. Kind 1 is the default back action: the activity the toolbar sits
 * in handles back. Kind 0 is the "more" button: it hands the click to the listener set on the
 * toolbar itself.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final CpToolbar toolbar;
    public final int kind;

    public ToolbarClickListener(CpToolbar toolbar, int kind) {
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.toolbar.callOnClick();
            return;
        }
        Context context = this.toolbar.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
