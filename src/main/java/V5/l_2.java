package V5;

/** kotlin.jvm.functions.Function1 under the name the app's lambda classes implement. */
public interface l_2 extends kotlin.jvm.functions.Function1 {
}
