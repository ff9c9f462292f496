package factory;

import kotlin.jvm.functions.Function0;

import app.task.SwitchTask;

/**
 * The view-model factory of the sign-up screens (kind 9 SignUpFragment, kind 10
 * SignUpVerifyMethodFragment): the factory of the lazily found store owner, else the screen's own
 * default factory. The work is SwitchTask's, under the kind the screen passes.
 */
public final class DefaultFactorySupplier implements Function0 {
    public final SwitchTask task;

    public DefaultFactorySupplier(Object fragment, int kind, Object owner) {
        this.task = new SwitchTask(fragment, kind, owner);
    }

    @Override
    public final Object invoke() {
        return this.task.invoke();
    }
}
