/*
 * Replays one Tooltip call with its captured text, spacing, enabled flag, composable content and
 * flag bitmasks, so the Compose runtime can restart the tooltip without its caller.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.TooltipKt;

public final class TooltipContent implements Function2 {
    public final String text;
    public final float spacing;
    public final boolean enabled;
    /**
     * Held as the runtime's ComposableLambdaImpl, which can be invoked as a two-argument function;
     * invoke hands it to Tooltip as a Function2.
     */
    public final ComposableLambdaImpl content;
    /**
     * Captured bitmasks; only changedFlags is changed before each replay.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public TooltipContent(String text, float spacing, boolean enabled, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.spacing = spacing;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The lowest bit makes Tooltip recompose on restart even when no argument changed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The same content instance is passed each time, so it is Tooltip that decides whether the
        // inner content runs again.
        TooltipKt.Tooltip(this.text, this.spacing, this.enabled, (Function2) this.content, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
