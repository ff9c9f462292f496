/*
 * Returns a new RetainedLifecycleImpl on every get call.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import inject.ValueProvider;

public final class ApiClientProvider implements ValueProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
