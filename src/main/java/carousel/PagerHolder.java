package carousel;

/** Stand-in for the library holder of a ViewPager2 that its accessibility actions move. */
public class PagerHolder {
    public Object pager;
}
