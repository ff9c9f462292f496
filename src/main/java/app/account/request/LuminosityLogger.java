/*
 * A single shared instance logs each average luminosity value it receives under the CameraXBasic
 * debug tag. The argument must be a Number, and Unit is returned.
 */
package app.account.request;

import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LuminosityLogger extends Lambda implements Function1 {

    public static final LuminosityLogger INSTANCE = new LuminosityLogger(1);

    @Override
    public final Object invoke(Object obj) {
        Log.d("CameraXBasic", "Average luminosity: " + ((Number) obj).doubleValue());
        return Unit.INSTANCE;
    }

    public LuminosityLogger(int arity) {
        super(arity);
    }
}
