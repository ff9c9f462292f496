package app.lambdas;

/** kotlin.jvm.internal.Lambda under the name the app's lambda classes extend. */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {

    public BaseLambda(int arity) {
        super(arity);
    }
}
