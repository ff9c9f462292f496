package app.di;

import dagger.hilt.components.SingletonComponent;

/**
 * The application's injector. MyApplication has no injected fields, so it only checks that the
 * component exists.
 */
public interface Injectable extends SingletonComponent {
}
