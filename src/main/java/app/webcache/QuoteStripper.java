package app.webcache;

import functions.Function1;
import runtime.KotlinIntrinsics;
import runtime.LambdaBase;
import text.MatcherMatch;
import text.StringUtils;

/**
 * Turns a regex match into the text between the first and second double quote of the matched text.
 * For example, href="css/a.css" gives css/a.css. Kinds 0 and 1 behave the same.
 */
public final class QuoteStripper extends LambdaBase implements Function1 {
    public static final QuoteStripper STRIP_QUOTES = new QuoteStripper(1, 0);
    public static final QuoteStripper STRIP_QUOTES_ALT = new QuoteStripper(1, 1);
    public final int kind;
    public QuoteStripper(int n, int n2) { super(n); this.kind = n2; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MatcherMatch m = (MatcherMatch) obj;
                KotlinIntrinsics.checkParameterIsNotNull("it", m);
                String g = m.matchResult.group();
                KotlinIntrinsics.checkExpressionValueIsNotNull("group(...)", g);
                return StringUtils.substringBefore(StringUtils.substringAfter(g, "\""), "\"");
            }
            default: {
                MatcherMatch m2 = (MatcherMatch) obj;
                KotlinIntrinsics.checkParameterIsNotNull("it", m2);
                String g2 = m2.matchResult.group();
                KotlinIntrinsics.checkExpressionValueIsNotNull("group(...)", g2);
                return StringUtils.substringBefore(StringUtils.substringAfter(g2, "\""), "\"");
            }
        }
    }
}
