package j6;

/** Stand-in for kotlinx.coroutines' internal SystemProps: a is the number of available processors. */
public final class s_2 {

    public static final int a = Runtime.getRuntime().availableProcessors();

    private s_2() {
    }
}
