package functions;

/** kotlin.jvm.functions.Function0 under the name the app's lambda classes implement. */
public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
}
