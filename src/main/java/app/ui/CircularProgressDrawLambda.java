/*
 * Draws one frame of an animated circular progress indicator: a colored arc for the current sweep,
 * plus a track arc that covers the rest of the circle with a gap on each side. Three animated
 * State values are read on every call, so each redraw picks up the latest sweep and rotation. All
 * drawing happens inside a rotated transform that is restored in a finally block.
 */
package app.ui;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import app.util.StringConcatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawLambda implements Function1 {
    public final State sweepAngleState;
    public final int direction;
    public final float startOffset;
    public final float gap;
    public final State shrinkState;
    public final State growState;
    public final long trackColor;
    public final Stroke stroke;
    public final long indicatorColor;

    public CircularProgressDrawLambda(
            InfiniteTransition.TransitionAnimationState sweepAngleState,
            int direction,
            float startOffset, float gap,
            InfiniteTransition.TransitionAnimationState shrinkState,
            InfiniteTransition.TransitionAnimationState growState,
            long trackColor, Stroke stroke, long indicatorColor) {
        this.sweepAngleState = sweepAngleState;
        this.direction = direction;
        this.startOffset = startOffset;
        this.gap = gap;
        this.shrinkState = shrinkState;
        this.growState = growState;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        long track = trackColor;
        Stroke strokeStyle = stroke;
        long indicator = indicatorColor;

        DrawScope scope = (DrawScope) drawScope;
        float indicatorSize = ProgressIndicatorKt.a;
        // The sweep State holds a fraction that is scaled to degrees here, so 0.25 becomes 90.
        float sweep = ((Number) sweepAngleState.getValue()).floatValue() * 360.0f;
        StrokeCap.Companion.getClass();
        float offset = startOffset;

        // widen the offset by the gap unless the height exceeds the width
        if (direction != 0 && !(Float.intBitsToFloat((int) (scope.f() & 4294967295L))
                > Float.intBitsToFloat((int) (scope.f() >> 32)))) {
            offset += gap;
            Dp.Companion companion = Dp.Companion;
        }

        // offset as an angle on the circumference
        float offsetAngle = offset / (float) (
                scope.P0(Float.intBitsToFloat((int) (scope.f() >> 32)))
                        * 3.141592653589793D
        ) * 360.0f;

        float shrink = ((Number) shrinkState.getValue()).floatValue();
        // The two animated values are summed, so both turn the whole drawing together.
        float rotation = ((Number) growState.getValue()).floatValue() + shrink;

        long center = scope.n0();
        DrawContext context = scope.P();
        // Kept so the finally block can hand it back to restoreTransform after the rotation.
        long previousSize = context.b();
        context.a().n();
        try {
            context.a.c(rotation, center);
            // The track starts one gap past the indicator arc and ends one gap before it: sweep 90
            // and offsetAngle 10 give start 100 and length 250, ending at 350. Capping the gap at
            // sweep keeps it no wider than the arc, and sweep 0 yields a full 360 track.
            ProgressIndicatorKt.b(
                    scope,
                    Math.min(sweep, offsetAngle) + sweep,
                    360.0f - sweep - Math.min(sweep, offsetAngle) * 2,
                    track, strokeStyle
            );
            // Drawn after the track so the indicator arc sits on top, starting at angle 0 in the
            // rotated frame.
            ProgressIndicatorKt.b(scope, 0.0f, sweep, indicator, strokeStyle);
        } finally {
            // Runs even when drawing throws, so the rotation does not stay applied to later
            // drawing.
            StringConcatKt.restoreTransform(context, previousSize);
        }
        return Unit.INSTANCE;
    }
}
