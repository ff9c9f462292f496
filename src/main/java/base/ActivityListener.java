package base;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Watches the session's purchase state for an activity that set it to active: once the state turns
 * to anything else (the session ended or another screen took over), the activity closes.
 */
public final class ActivityListener implements Function1 {
    public final boolean active;
    public final Activity activity;

    public ActivityListener(boolean active, Activity activity) {
        this.active = active;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        if (value instanceof Boolean && (Boolean) value != this.active && !this.activity.isFinishing()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
