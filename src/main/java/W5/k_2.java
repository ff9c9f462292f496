package W5;

/** kotlin.jvm.internal.Lambda under the name the app's lambda classes extend. */
public abstract class k_2 extends kotlin.jvm.internal.Lambda {

    public k_2(int arity) {
        super(arity);
    }
}
