/*
 * Captures every argument of a vertical lazy pager call so the pager can be composed again later.
 * The constructor stores the values, and invoke replays them into LazyLayoutPagerKt.a together
 * with the Composer it receives. Because invoke only reads final fields, every re-invocation draws
 * the pager with exactly the arguments captured at construction, apart from the adjusted flag
 * words.
 */
package app.pager;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyPagerContent implements Function2 {
    public final Modifier modifier;
    public final PagerState state;
    public final PaddingValues contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final float pageSpacing;
    public final PageSize pageSize;
    public final NestedScrollConnection nestedScrollConnection;
    public final Alignment.Horizontal pageAlignment;
    public final Alignment.Vertical pageVerticalAlignment;
    public final SnapPosition snapPosition;
    public final Function4 page;
    /**
     * Two changed-flag words captured from the original call and replayed on every re-invocation;
     * changed gets bit 0 forced on at replay, while changed1 is only normalized.
     */
    public final int changed;
    public final int changed1;

    /**
     * Parameters arrive in the same order that invoke passes them to LazyLayoutPagerKt.a, so
     * reordering either list would silently hand a value to the wrong slot.
     */
    public LazyPagerContent(Modifier modifier, PagerState state, PaddingValues contentPadding, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, float pageSpacing, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Alignment.Horizontal pageAlignment, Alignment.Vertical pageVerticalAlignment, SnapPosition snapPosition, Function4 page, int changed, int changed1) {
        Orientation orientation = Orientation.Vertical;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.pageSpacing = pageSpacing;
        this.pageSize = pageSize;
        this.nestedScrollConnection = nestedScrollConnection;
        this.pageAlignment = pageAlignment;
        this.pageVerticalAlignment = pageVerticalAlignment;
        this.snapPosition = snapPosition;
        this.page = page;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Orientation orientation = Orientation.Vertical;
        Composer composer;
        // The first argument must be the Composer, and the second must be an Integer, otherwise a
        // ClassCastException is thrown before anything is composed.
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit before updateChangedFlags normalizes the word, while
        // changed1 goes through updateChangedFlags unmodified; for example, a captured changed of
        // 6 is sent as updateChangedFlags(7).
        LazyLayoutPagerKt.a(this.modifier, this.state, this.contentPadding, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.pageSpacing, this.pageSize, this.nestedScrollConnection, this.pageAlignment, this.pageVerticalAlignment, this.snapPosition, this.page, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
