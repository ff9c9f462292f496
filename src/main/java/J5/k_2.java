package J5;

/** Holds kotlin.Unit.INSTANCE under the short field name the suspend blocks read. */
public final class k_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
