/*
 * Captures the arguments of a lazy grid call that takes a slots provider, and replays them through
 * LazyGridKt.a when invoked with a Composer and an Integer. Two flag words are stored. changed is
 * ORed with 1 before it passes through RecomposeScopeImplKt.a, while changed2 passes through
 * unaltered, and both results follow the composer at the end of the call. The argument order
 * differs from the plain grid holder: modifier comes first and the arrangements come after the
 * overscroll effect. A new field must sit at the same position in the constructor and in the call.
 */
package app.lambdas;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridWithSlotsContent implements Function2 {
    public final Modifier modifier;
    public final LazyGridState state;
    public final LazyGridSlotsProvider slots;
    public final PaddingValuesImpl contentPadding;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Function1 content;
    public final int changed;
    /**
     * Second flag word; unlike changed it gets no extra bit, so a stored 4 reaches
     * RecomposeScopeImplKt.a as 4.
     */
    public final int changed2;

    public LazyGridWithSlotsContent(Modifier modifier, LazyGridState state, LazyGridSlotsProvider slots, PaddingValuesImpl contentPadding, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Function1 content, int changed, int changed2) {
        this.modifier = modifier;
        this.state = state;
        this.slots = slots;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.a(this.changed | 1);
        int flags2 = RecomposeScopeImplKt.a(this.changed2);
        LazyGridKt.a(this.modifier, this.state, this.slots, this.contentPadding, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.verticalArrangement, this.horizontalArrangement, this.content, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
