package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The application-wide scope that outlives any screen: kotlinx.coroutines' GlobalScope. */
public final class PascabayarProductRequest {

    public static final CoroutineScope SCOPE = GlobalScope.INSTANCE;

    private PascabayarProductRequest() {
    }
}
