package app.functions;

/** kotlin.jvm.functions.Function2 under the name the app's suspend blocks and lambdas implement. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
