/*
 * Builds a new, empty object on each get call, with its type and size chosen by the kind given at
 * construction. The choices are a soft-referenced deque, a string builder, char and String arrays,
 * an Elements list or an identity map, and no object is reused between calls.
 */
package app.html.util;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.function.Supplier;

import org.jsoup.internal.SoftPool;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Entities;
import org.jsoup.parser.CharacterReader;
import org.jsoup.select.Elements;

public final class PoolFactory implements Supplier {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The garbage collector may clear the deque when memory runs low, so get() on the
                // reference can return null.
                return new SoftReference(new ArrayDeque());
            case 1:
                String[] strings = StringUtil.a;
                // The 1024 only sets the starting capacity, and the builder still grows past it.
                return new StringBuilder(1024);
            case 2:
                char[] chars = Entities.a;
                return new char[2];
            case 3: {
                SoftPool pool = CharacterReader.B;
                return new String[512];
            }
            case 4: {
                SoftPool pool = CharacterReader.B;
                return new char[2048];
            }
            case 5:
                return new Elements();
            default:
                // This is also the result for any kind outside 0 to 5, and its keys are compared
                // with == rather than equals.
                return new IdentityHashMap();
        }
    }
}
