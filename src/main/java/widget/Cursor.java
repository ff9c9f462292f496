package widget;

/** Stand-in for the page-change callbacks merged into MultiAdapter. */
public interface Cursor {
    void onPageSelected(int position);

    void onPageChanged(int position);

    void onScrolled(int position, float offset);
}
