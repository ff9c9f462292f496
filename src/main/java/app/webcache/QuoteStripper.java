/*
 * Turns a regex match into the text between its first two double quotes. For a match id="X" it
 * takes what follows the first quote, X", and then what precedes the next quote, X. The two shared
 * instances differ only in kind, and both kinds run the same code.
 */
package app.webcache;

import kotlin.jvm.functions.Function1;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import text.StringUtils;

public final class QuoteStripper extends Lambda implements Function1 {
    public static final QuoteStripper STRIP_QUOTES = new QuoteStripper(1, 0);
    public static final QuoteStripper STRIP_QUOTES_ALT = new QuoteStripper(1, 1);
    public final int kind;
    /**
     * n is the arity passed to Lambda, 1 for both instances; n2 becomes kind.
     */
    public QuoteStripper(int n, int n2) { super(n); this.kind = n2; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MatchResult m = (MatchResult) obj;
                KotlinIntrinsics.checkParameterIsNotNull("it", m);
                String g = m.getValue();
                KotlinIntrinsics.checkExpressionValueIsNotNull("group(...)", g);
                return StringUtils.substringBefore(StringUtils.substringAfter(g, "\""), "\"");
            }
            default: {
                MatchResult m2 = (MatchResult) obj;
                KotlinIntrinsics.checkParameterIsNotNull("it", m2);
                String g2 = m2.getValue();
                KotlinIntrinsics.checkExpressionValueIsNotNull("group(...)", g2);
                return StringUtils.substringBefore(StringUtils.substringAfter(g2, "\""), "\"");
            }
        }
    }
}
