package V5;

/** kotlin.jvm.functions.Function0 under the name the app's lambda classes implement. */
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
