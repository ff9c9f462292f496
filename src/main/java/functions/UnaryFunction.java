package functions;

/** kotlin.jvm.functions.Function1 under the name the app's lambda classes implement. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
