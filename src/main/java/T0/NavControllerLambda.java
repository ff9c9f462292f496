package T0;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens the destination id an observed navigation event carries (kind 2); other values and a missing controller do nothing. */
public final class NavControllerLambda implements Function1 {
    public final NavController navController;
    public final int kind;

    public NavControllerLambda(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.navController != null && value instanceof Integer && (Integer) value != 0) {
            this.navController.navigate((Integer) value);
        }
        return Unit.INSTANCE;
    }
}
