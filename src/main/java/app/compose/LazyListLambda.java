/*
 * Captures every argument of a lazy list call, including the orientation flag and the arrangement
 * and alignment for both axes. It replays them when invoked with a Composer. There is no kind
 * switch: every instance forwards to the same LazyListKt function, and invoke only adjusts the
 * flag words. The fields are final, so each invoke replays the same inputs.
 */
package app.compose;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that re-invokes LazyListKt.a with every captured argument. That includes both the
 * horizontal and the vertical arrangement and alignment, plus isVertical; nothing is chosen or
 * dropped here.
 */
public final class LazyListLambda implements Function2 {
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues contentPadding;
    /**
     * Passed on along with all four axis values; this class never uses it to choose between them.
     */
    public final boolean isVertical;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Function1 content;
    /**
     * changed, changed1 and defaults are three int flag words from the original call. They share a
     * type, so swapping them in the constructor or in the forwarding call would still compile yet
     * send the wrong flags.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * All fifteen parameters are stored as given, with no null checks. The arrangement and
     * alignment values arrive already typed for their axis, so nothing is cast later.
     */
    public LazyListLambda(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Function1 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.isVertical = isVertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer. The second must be a non-null Number, which is
        // unboxed only to be thrown away.
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Only changed has its low bit forced on, so 6 becomes 7. changed1 goes through the same
        // call without it, and defaults is passed as is.
        LazyListKt.a(this.modifier, this.state, this.contentPadding, this.isVertical, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
        // Returns Unit whatever the layout call does, so callers get no result from the replay.
        return Unit.INSTANCE;
    }
}
