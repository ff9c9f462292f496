package kotlinsupport;

/** kotlin.jvm.internal.Reflection, as in runtime.KotlinReflection. */
public final class KotlinReflection extends runtime.KotlinReflection {

    private KotlinReflection() {
    }
}
