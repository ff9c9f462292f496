package functions;

/** kotlin.jvm.functions.Function2 under the name the app's lambda classes implement. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
