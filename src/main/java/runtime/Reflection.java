package runtime;

/** kotlin.jvm.internal.Reflection, as in runtime.KotlinReflection. */
public final class Reflection extends runtime.KotlinReflection {

    private Reflection() {
    }
}
