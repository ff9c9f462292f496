package runtime;

/** The Kotlin runtime's null checks, as in runtime.KotlinIntrinsics. */
public final class NullChecks extends runtime.KotlinIntrinsics {

    private NullChecks() {
    }
}
