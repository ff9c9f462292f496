/*
 * Holds attribute id arrays for styled-attribute lookups. Android's obtainStyledAttributes expects
 * each array sorted by ascending id, and framework ids sit below app ids, so any android.R.attr
 * entries come first.
 */
package app.di;

/** Styleable attribute arrays. */
public abstract class ThemeStyleables {
    /**
     * Each array keeps the order of the indexes its readers use. Arrays are separate copies: android.R.attr.inputType appears in
     * both listAttrs and toolbarAttrs.
     */
    public static final int[] cardAttrs = {
            android.R.attr.src, id.lanmerio.whitelabel.R.attr.dashboardLabel
    };

    /**
     * Positions: inputType 0, textAlignment 1, inputIcon 2, inputId 3, hintValue 4,
     * inputValidateVisibility 5, placeholderText 6, prefixText 7. placeholderText is 3 in
     * toolbarAttrs, so an index fits only its own array.
     */
    public static final int[] listAttrs = {
            android.R.attr.inputType, android.R.attr.textAlignment, id.lanmerio.whitelabel.R.attr.inputIcon, id.lanmerio.whitelabel.R.attr.inputId, id.lanmerio.whitelabel.R.attr.hintValue, id.lanmerio.whitelabel.R.attr.inputValidateVisibility, id.lanmerio.whitelabel.R.attr.placeholderText,
            id.lanmerio.whitelabel.R.attr.prefixText
    };

    public static final int[] iconAttrs = {
            id.lanmerio.whitelabel.R.attr.textArray
    };

    public static final int[] toolbarAttrs = {
            android.R.attr.inputType, id.lanmerio.whitelabel.R.attr.inputId, id.lanmerio.whitelabel.R.attr.hintValue, id.lanmerio.whitelabel.R.attr.placeholderText
    };

    /**
     * Nine entries; visibilityLayout is index 6 here but 0 in shadowAttrs.
     */
    public static final int[] spinnerAttrs = {
            id.lanmerio.whitelabel.R.attr.moreDrawable, id.lanmerio.whitelabel.R.attr.onBackHideBack, id.lanmerio.whitelabel.R.attr.preventBack, id.lanmerio.whitelabel.R.attr.title, id.lanmerio.whitelabel.R.attr.titleTextColor, id.lanmerio.whitelabel.R.attr.visibilityBack, id.lanmerio.whitelabel.R.attr.visibilityLayout,
            id.lanmerio.whitelabel.R.attr.visibilityMore, id.lanmerio.whitelabel.R.attr.visibilityTitle
    };

    public static final int[] shadowAttrs = {
            id.lanmerio.whitelabel.R.attr.visibilityLayout
    };

}
