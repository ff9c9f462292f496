package inject;

/**
 * Wraps a provider so that its object is built once, on the first get, and the same object is
 * returned after that (Dagger's double-checked singleton provider).
 */
public final class CachedProvider implements ValueProvider {
    private static final Object UNSET = new Object();

    private ValueProvider provider;
    private volatile Object instance = UNSET;

    private CachedProvider(ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider of(ValueProvider provider) {
        return provider instanceof CachedProvider ? provider : new CachedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The wrapped provider is not needed once the object exists.
                    provider = null;
                }
            }
        }
        return result;
    }
}
