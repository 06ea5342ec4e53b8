/*
 * Composable-lambda holder that draws a MagazineTocPageIndicator from a stored start index, end
 * index and modifier when invoked with a composer. Both kinds make the same call, each passing a
 * fixed constant through updateChangedFlags, not a value from the invocation.
 */
package app.magazine.toc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.magazine.MagazineTocContentKt;

public final class TocContentLambda implements Function2 {

    public final int kind;

    public final int startIndex;
    public final int endIndex;
    public final Modifier modifier;

    /**
     * The first two ints become startIndex and endIndex, the modifier is kept as given, and the
     * last int becomes kind.
     */
    public TocContentLambda(int i, int i2, Modifier modifier, int i3, int i4) {
        this.kind = i4;
        this.startIndex = i;
        this.endIndex = i2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                int a = RecomposeScopeImplKt.updateChangedFlags(385);
                MagazineTocContentKt.MagazineTocPageIndicator(this.startIndex, this.endIndex, this.modifier, (Composer) composer, a);
                return Unit.INSTANCE;
            default:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(385);
                MagazineTocContentKt.MagazineTocPageIndicator(this.startIndex, this.endIndex, this.modifier, (Composer) composer, a2);
                return Unit.INSTANCE;
        }
    }
}
