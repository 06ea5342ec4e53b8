/*
 * Re-invokes the credit item composable with a credit, start and end padding and a click callback
 * captured at construction, returning Unit.
 */
package ui.credits;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.about.model.Credit;
import ua.calralia.book_story.ui.credits.CreditItemKt;

public final class CreditItemContent implements Function2 {
    public final Credit credit;
    public final float startPadding;
    public final float endPadding;
    public final Function0 onClick;

    public CreditItemContent(Credit credit, float startPadding, float endPadding, Function0 onClick, int i) {
        this.credit = credit;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read.
        Composer composer = (Composer) composerObj;
        // The flags always come from updateChangedFlags(1), independent of anything captured, so
        // every invoke passes the same flags along with the stored padding values.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditItemKt.CreditItem(this.credit, this.startPadding, this.endPadding, this.onClick, composer, j);
        return Unit.INSTANCE;
    }
}
