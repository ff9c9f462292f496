package V5;

/** kotlin.jvm.functions.Function2 under the name the app's suspend blocks and lambdas implement. */
public interface p_2 extends kotlin.jvm.functions.Function2 {
}
