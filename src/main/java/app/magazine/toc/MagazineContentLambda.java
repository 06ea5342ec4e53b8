/*
 * Composable-lambda holder that renders one text message with the composer it is invoked with.
 * Kind 0 calls MagazineArticleMessage and any other kind calls MagazineTocMessage. Both pass the
 * stored flags, with bit 1 set, through updateChangedFlags as the changed argument.
 */
package app.magazine.toc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.magazine.MagazineArticleContentKt;
import ua.calralia.book_story.ui.magazine.MagazineTocContentKt;

public final class MagazineContentLambda implements Function2 {

    public final int kind;

    public final String text;
    public final int flags;

    /**
     * The first int is the flags, the second the kind, and the string is the message text.
     */
    public MagazineContentLambda(int i, int i2, String str) {
        this.kind = i2;
        this.text = str;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        switch (this.kind) {
            case 0:
                int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MagazineArticleContentKt.MagazineArticleMessage(this.text, composer2, a);
                return Unit.INSTANCE;
            default:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MagazineTocContentKt.MagazineTocMessage(this.text, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
