/*
 * Replays one of two credits screen composables with the same four captured values: a top app bar
 * scroll behavior, a lazy list state and two click callbacks. Each call gets flags from
 * updateChangedFlags(1) and returns Unit, so the two branches differ only in their target.
 */
package ui.credits;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.credits.CreditsContentKt;
import ua.calralia.book_story.ui.credits.CreditsScaffoldKt;

public final class CreditsScreenContent implements Function2 {
    // 0 calls the content composable, anything else the scaffold.
    public final int variant;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final LazyListState listState;
    public final Function1 onCreditClick;
    public final Function1 onLinkClick;

    /**
     * Arguments are stored in field order, but variant comes last here although it is declared
     * first, so call sites must put it after the other int.
     */
    public CreditsScreenContent(TopAppBarScrollBehavior scrollBehavior, LazyListState listState, Function1 onCreditClick, Function1 onLinkClick, int i, int variant) {
        this.variant = variant;
        this.scrollBehavior = scrollBehavior;
        this.listState = listState;
        this.onCreditClick = onCreditClick;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                // changedObj is not read.
                Composer composer = (Composer) composerObj;
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                CreditsContentKt.CreditsContent(this.scrollBehavior, this.listState, this.onCreditClick, this.onLinkClick, composer, j);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                j = RecomposeScopeImplKt.updateChangedFlags(1);
                // A parameter added to either composable must be added here and in the content
                // branch alike, since both read the same fields.
                CreditsScaffoldKt.CreditsScaffold(this.scrollBehavior, this.listState, this.onCreditClick, this.onLinkClick, composer, j);
                return Unit.INSTANCE;
        }
    }
}
