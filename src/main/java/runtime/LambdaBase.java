package runtime;

/** kotlin.jvm.internal.Lambda under the name the app's lambda classes extend. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
