package sheet;

import android.widget.TextView;

import id.lanmerio.whitelabel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes how many vouchers are done while several are bought one after another, and shows
 * "x of N" on the progress sheet. The purchase then replaces the sheet with its result.
 */
public final class CountdownListener implements Function1 {
    public final TextView progressText;
    public final LoadingSheet sheet;
    public final int total;

    public CountdownListener(TextView progressText, LoadingSheet sheet, int total) {
        this.progressText = progressText;
        this.sheet = sheet;
        this.total = total;
    }

    @Override
    public Object invoke(Object done) {
        if (this.progressText != null && done instanceof Number) {
            this.progressText.setText(this.progressText.getContext().getString(R.string.voucher_progress, ((Number) done).intValue(), this.total));
        }
        return Unit.INSTANCE;
    }
}
