/*
 * Combines two StringJoiners by moving the right one's text onto the left one, then returning the
 * left, which is changed in place.
 */
package app.html.util;

import java.util.function.BinaryOperator;

import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;

public final class JoinerMerger implements BinaryOperator {
    @Override
    public final Object apply(Object left, Object right) {
        StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) left;
        StringUtil.StringJoiner other = (StringUtil.StringJoiner) right;
        String[] strings = StringUtil.a;
        // Finish the right joiner and append its text to the left one
        String text = StringUtil.l(other.a);
        other.a = null;
        Validate.d(joiner.a);
        // Only the text itself is appended, so this method puts no delimiter between the left's
        // content and the right's.
        joiner.a.append((Object) text);
        return joiner;
    }
}
