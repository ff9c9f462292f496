package app.intrinsics;

/** The Kotlin runtime's null checks, as in runtime.KotlinIntrinsics. */
public final class KotlinIntrinsics extends runtime.KotlinIntrinsics {

    private KotlinIntrinsics() {
    }
}
