/*
 * Replays one CircularCheckbox call with its captured modifier, checked flag, color, size and flag
 * bitmasks, so the runtime can restart that call without its caller.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.common.CircularCheckboxKt;

public final class CircularCheckboxContent implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    /**
     * A Compose Color in its packed long form, forwarded unchanged.
     */
    public final long color;
    public final float size;
    /**
     * Captured bitmasks; changedFlags is adjusted on each restart, while defaultFlags goes to the
     * callee as captured.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CircularCheckboxContent(Modifier modifier, boolean checked, long color, float size, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.checked = checked;
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The lowest bit forces the restarted call to run instead of skipping on unchanged inputs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CircularCheckboxKt.CircularCheckbox(this.modifier, this.checked, this.color, this.size, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
