package inject;

/**
 * A binding of the app's object graph: get returns the bound object. It is Dagger's provider
 * type, so the graph's providers can be handed to Dagger's helpers.
 */
public interface ValueProvider extends dagger.internal.Provider<Object> {
}
