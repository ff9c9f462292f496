package app.fragmentnav;

/** Stand-in for Navigation's fragment navigator, which observes each back stack entry's fragment. */
public class ListHolder {
}
