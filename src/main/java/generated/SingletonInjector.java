package generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks each of the app's component classes as a generated Hilt component, so that Hilt's entry
 * point lookup casts the component itself to the entry point it asks for.
 */
public interface SingletonInjector extends GeneratedComponent {
}
