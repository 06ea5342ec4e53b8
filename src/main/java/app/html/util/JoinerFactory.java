/*
 * Creates a new StringJoiner on each get call, each one built with the delimiter fixed at
 * construction.
 */
package app.html.util;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

public final class JoinerFactory implements Supplier {
    /**
     * Shared by every joiner this factory makes.
     */
    public final String delimiter;

    public JoinerFactory(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final Object get() {
        String[] strings = StringUtil.a;
        return new StringUtil.StringJoiner(this.delimiter);
    }
}
