/*
 * Captures seven arguments for AndroidSelectionHandles_androidKt.b plus a changed mask, and
 * replays that call whenever it is invoked with a Composer. Because every field is final, each
 * invocation passes the same captured values, and only the Composer changes between calls. Nothing
 * is returned but Unit.
 */
package app.functions;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean firstFlag;
    public final ResolvedTextDirection direction;
    public final boolean secondFlag;
    public final long packedValue;
    public final float floatValue;
    public final Modifier modifier;
    /**
     * Mask captured at construction. It is used in place of the one handed to invoke.
     */
    public final int changed;

    public SelectionHandlesComposable(OffsetProvider offsetProvider, boolean firstFlag, ResolvedTextDirection resolvedTextDirection, boolean secondFlag, long packedValue, float floatValue, Modifier modifier, int changed) {
        this.offsetProvider = offsetProvider;
        this.firstFlag = firstFlag;
        this.direction = resolvedTextDirection;
        this.secondFlag = secondFlag;
        this.packedValue = packedValue;
        this.floatValue = floatValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored mask before it goes through RecomposeScopeImplKt.a, so a
        // stored 0 arrives there as 1.
        int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
        AndroidSelectionHandles_androidKt.b(this.offsetProvider, this.firstFlag, this.direction, this.secondFlag, this.packedValue, this.floatValue, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
