package d6;

import java.nio.charset.Charset;

/** kotlin.text.Charsets.UTF_8 under the short field name its callers read. */
public final class a_2 {

    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
