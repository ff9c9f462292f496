package app.navigation;

import java.util.ArrayList;

/** Stand-in for one query parameter of Navigation's deep link: the argument names it fills. */
public class QueryParam {
    public final ArrayList<String> argumentNames = new ArrayList<>();
}
