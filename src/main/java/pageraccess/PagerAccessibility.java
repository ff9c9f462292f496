package pageraccess;

/** Stand-in for ViewPager2's accessibility provider, holding the pager it pages. */
public class PagerAccessibility {
    public Object pager;
}
