/*
 * Hands each value, cast to CharSequence, to the joiner given as the first argument; any other
 * value type throws ClassCastException.
 */
package app.html.util;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class JoinerAppender implements BiConsumer {
    @Override
    public final void accept(Object joiner, Object value) {
        ((StringUtil.StringJoiner) joiner).a((CharSequence) value);
    }
}
