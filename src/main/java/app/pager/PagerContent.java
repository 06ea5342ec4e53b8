/*
 * Holds every argument of a pager call and replays it into PagerKt.a each time it is invoked with
 * a Composer, which lets the same pager be composed again without the original caller. Apart from
 * the Composer, all data comes from the final fields set once in the constructor. Only the first
 * changed-flag word is adjusted at replay.
 */
package app.pager;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContent implements Function2 {
    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final float pageSpacing;
    public final Alignment.Vertical pageVerticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 page;
    /**
     * Changed-flag words from the original call; changed is re-sent with bit 0 set, and changed1
     * is forwarded as stored.
     */
    public final int changed;
    public final int changed1;

    /**
     * The parameter order mirrors the argument order of PagerKt.a at invoke, so both lists must
     * change together.
     */
    public PagerContent(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, float pageSpacing, Alignment.Vertical pageVerticalAlignment, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 page, int changed, int changed1) {
        this.state = state;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.pageSpacing = pageSpacing;
        this.pageVerticalAlignment = pageVerticalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.page = page;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // A non-Composer first argument or a non-Integer second argument fails the cast with
        // ClassCastException.
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike the lazy pager wrapper, changed1 is passed straight through without
        // updateChangedFlags; only changed is OR-ed with 1 and normalized, so a stored changed of
        // 4 becomes updateChangedFlags(5).
        PagerKt.a(this.state, this.modifier, this.contentPadding, this.pageSize, this.pageSpacing, this.pageVerticalAlignment, this.flingBehavior, this.userScrollEnabled, this.nestedScrollConnection, this.snapPosition, this.overscrollEffect, this.page, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
