/*
 * Replays a single ProgressIndicatorKt.a call using the captured modifier, colors, stroke width,
 * cap and progress, with the Composer supplied to invoke.
 */
package app.ui;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final long trackColor;
    public final float strokeWidth;
    public final long color;
    /**
     * The stroke cap is kept as a plain int and passed through unchanged.
     */
    public final int strokeCap;
    public final float progress;
    public final int changed;
    public final int changedAux;

    public ProgressIndicatorLambda(
            Modifier modifier, long trackColor, float strokeWidth, long color,
            int strokeCap, float progress, int changed, int changedAux) {
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(Object input, Object action) {
        ((Integer) action).intValue();
        // changed gets bit 0 set, so 2 becomes 3, before RecomposeScopeImplKt.a; changedAux is
        // forwarded as captured.
        int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
        ProgressIndicatorKt.a(
                modifier, trackColor, strokeWidth, color, strokeCap,
                progress, (Composer) input, updatedChanged, changedAux
        );
        return Unit.INSTANCE;
    }
}
