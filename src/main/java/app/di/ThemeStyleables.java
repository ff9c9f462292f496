package app.di;

/** Styleable attribute arrays. */
public abstract class ThemeStyleables {
    /**
     * Each array is in ascending numeric order. Arrays are separate copies: 16843296 appears in
     * both listAttrs and toolbarAttrs.
     */
    public static final int[] cardAttrs = {
            16843033, 2130969067
    };

    public static final int[] listAttrs = {
            16843296, 16843697, 2130968983, 2130969001, 2130969139, 2130969177, 2130969520,
            2130969534
    };

    public static final int[] iconAttrs = {
            2130969777
    };

    public static final int[] toolbarAttrs = {
            16843296, 2130969001, 2130969139, 2130969520
    };

    public static final int[] spinnerAttrs = {
            2130969422, 2130969484, 2130969562, 2130969834, 2130969846, 2130969901, 2130969902,
            2130969904, 2130969905
    };

    public static final int[] shadowAttrs = {
            2130969902
    };

}
