/*
 * Maps one input to one output through a branch picked by the kind value given at construction, so
 * one class serves several single-argument functions. Its kind-1 branch takes the StringJoiner
 * that JoinerFactory creates, JoinerAppender feeds and JoinerMerger combines, and returns the
 * String that StringUtil.l gives for the joiner's field.
 */
package app.html.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.function.Function;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.TagSet;

public final class HtmlMapper implements Function {
    /**
     * Values 0 to 5 each pick their own branch; any other value falls to the Node branch.
     */
    public final int kind;

    public HtmlMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return new IdentityHashMap();
            case 1:
                StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) input;
                String s = StringUtil.l(joiner.a);
                // The field is nulled after its text is read, so a second call with the same
                // joiner passes null to StringUtil.l.
                joiner.a = null;
                return s;
            case 2:
                Node node = (Node) input;
                List list = Element.u;
                // Text nodes give their text, line breaks give a newline, anything else nothing
                return node instanceof TextNode ? ((TextNode) node).J() : node.v("br") ? "\n" : "";
            case 3:
                // The returned view is read-only, so add or set on it throws
                // UnsupportedOperationException, while changes to the wrapped list still show
                // through it.
                return Collections.unmodifiableList((List) input);
            case 4:
                String text = (String) input;
                TagSet tagSet = TagSet.c;
                // A new, empty HashMap is returned on each call.
                return new HashMap<>();
            case 5:
                return ((Element) input).Y();
            default:
                return ((Node) input).B();
        }
    }
}
