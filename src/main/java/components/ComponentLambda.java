package components;

import android.content.Context;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import module.ContextModule;

/**
 * Supplier of a component for Hilt's component managers. kind tells which one: 17 is the
 * application component that MyApplication builds on its own context.
 */
public final class ComponentLambda implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        if (kind == 17) {
            return new AppComponent(new ContextModule((Context) owner));
        }
        throw new AssertionError(kind);
    }
}
