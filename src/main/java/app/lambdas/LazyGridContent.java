/*
 * Holds the arguments of one lazy grid call so they can be replayed later by a two-argument
 * function that takes a Composer and an Integer. The constructor stores each value in a final
 * field. invoke hands all of them, in stored order, to LazyGridDslKt.a, followed by the composer
 * and a flag value derived from changed. Nothing is reassigned after construction, so every
 * invocation passes the same captured objects.
 */
package app.lambdas;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridContent implements Function2 {
    public final GridCells cells;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValuesImpl contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * Flag word from the original call; invoke ORs in 1 before handing it to
     * RecomposeScopeImplKt.a, so a stored 4 goes in as 5 and a stored 5 stays 5.
     */
    public final int changed;

    public LazyGridContent(GridCells cells, Modifier modifier, LazyGridState state, PaddingValuesImpl contentPadding, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed) {
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.a(this.changed | 1);
        LazyGridDslKt.a(this.cells, this.modifier, this.state, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
