/*
 * Replays one LazyColumnWithScrollbar call with all of its captured arguments, so the Compose
 * runtime can restart that call without its caller. Each field is set once in the constructor and
 * passed back on every invoke, in the callee's parameter order. The only value that invoke
 * computes is the changed bitmask; the composer comes from the runtime, and the default bitmask is
 * passed through as captured.
 */
package app.ui.lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.nanihadesuka.compose.ScrollbarSettings;

import ua.calralia.book_story.ui.common.components.common.LazyColumnWithScrollbarKt;

public final class LazyColumnWithScrollbarContent implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    /**
     * The same instance is handed to every replay, so any state it holds carries over between
     * restarts.
     */
    public final LazyListState listState;
    public final ScrollbarSettings scrollbarSettings;
    public final boolean reverseLayout;
    public final Arrangement.Vertical verticalArrangement;
    public final PaddingValues contentPadding;
    public final boolean userScrollEnabled;
    /**
     * Passed along as the builder of the list's items; it is not run here, only by
     * LazyColumnWithScrollbar.
     */
    public final Function1 contentBuilder;
    /**
     * Bitmask from the original call; its lowest bit is set before each restart.
     */
    public final int changedFlags;
    /**
     * Passed through as captured, so which arguments the callee treats as defaulted stays the same
     * across restarts.
     */
    public final int defaultFlags;

    public LazyColumnWithScrollbarContent(Modifier modifier, Modifier contentModifier, LazyListState listState, ScrollbarSettings scrollbarSettings, boolean reverseLayout, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, boolean userScrollEnabled, Function1 contentBuilder, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.listState = listState;
        this.scrollbarSettings = scrollbarSettings;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.contentPadding = contentPadding;
        this.userScrollEnabled = userScrollEnabled;
        this.contentBuilder = contentBuilder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // With the lowest bit set, the callee recomposes on restart even when no argument changed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LazyColumnWithScrollbarKt.LazyColumnWithScrollbar(this.modifier, this.contentModifier, this.listState, this.scrollbarSettings, this.reverseLayout, this.verticalArrangement, this.contentPadding, this.userScrollEnabled, this.contentBuilder, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
