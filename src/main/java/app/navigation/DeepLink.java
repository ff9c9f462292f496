package app.navigation;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for Navigation's deep link as its argument check (DispatchLambda case 9) reads it:
 * the path argument names, the query parameters by name and the fragment argument names.
 */
public class DeepLink {
    public final ArrayList<String> pathArgs = new ArrayList<>();
    public final Lazy queryArgs = LazyKt.lazyOf(new HashMap<String, QueryParam>());
    public final Lazy fragmentArgs = LazyKt.lazyOf(new ArrayList<String>());
}
