package scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under the name these callers use; see app.coroutines.CoroutineLauncher. */
public final class Builders {

    private Builders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return app.coroutines.CoroutineLauncher.launch(scope, context, block, mask);
    }
}
