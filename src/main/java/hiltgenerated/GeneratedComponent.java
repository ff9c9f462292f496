package hiltgenerated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's component manager type, for a class that names its getter getGeneratedComponent. Hilt
 * itself asks for generatedComponent, which hands on to it.
 */
public interface GeneratedComponent extends GeneratedComponentManager<Object> {
    Object getGeneratedComponent();

    @Override
    default Object generatedComponent() {
        return getGeneratedComponent();
    }
}
