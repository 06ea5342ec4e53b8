/*
 * Consumer for jsoup Tag objects that calls Tag.e with one fixed int, picked by the variant given
 * at construction. Several variants share a value: 2, 4 and 5 pass 4; 3, 6 and 8 pass 0; 0 and 7
 * pass 256. Every other value used is a single power of two, and variants without a case,
 * including negative ones, pass 128. The consumer keeps no state beyond the variant, so one
 * instance can be applied to any number of tags.
 */
package app.html.tags;

import java.util.function.Consumer;

import org.jsoup.parser.Tag;
import org.jsoup.parser.TagSet;

public final class TagFlagSetter implements Consumer {
    /**
     * Fixed at construction; a variant above 11 or below 0 takes the default branch.
     */
    public final int variant;

    public TagFlagSetter(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                // An argument that is not a Tag makes the cast throw ClassCastException, in this
                // branch and every other one.
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(256);
                return;
            }
            case 1: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(512);
                return;
            }
            case 2: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(4);
                return;
            }
            case 3: {
                TagSet tagSet = TagSet.c;
                ((Tag) obj).e(0);
                return;
            }
            case 4: {
                TagSet tagSet = TagSet.c;
                ((Tag) obj).e(4);
                return;
            }
            case 5: {
                TagSet tagSet = TagSet.c;
                ((Tag) obj).e(4);
                return;
            }
            case 6: {
                TagSet tagSet = TagSet.c;
                ((Tag) obj).e(0);
                return;
            }
            case 7: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(256);
                return;
            }
            case 8: {
                TagSet tagSet = TagSet.c;
                ((Tag) obj).e(0);
                return;
            }
            case 9: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(8);
                return;
            }
            case 10: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(2);
                return;
            }
            case 11: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(64);
                return;
            }
            default: {
                Tag tag = (Tag) obj;
                TagSet tagSet = TagSet.c;
                tag.e(128);
                return;
            }
        }
    }
}
