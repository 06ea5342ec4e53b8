/*
 * Computes a graphics-layer scale for a sheet from how far one value read from sheetState has
 * dropped below a minimum. Both variants read the same two values from sheetState and a height
 * from the layer scope, then apply the scale and a fixed transform origin. Variant 0 stretches by
 * (overshoot + height) / height, and any other variant applies the reciprocal, so scales from the
 * two variants multiply to 1.
 */
package app.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetScaleLambda implements Function1 {
    public final int variant;
    public final SheetState sheetState;

    public SheetScaleLambda(SheetState sheetState, int variant) {
        this.variant = variant;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object graphicsLayerScope) {
        switch (variant) {
            case 0: {
                float coerceToRange = 0.0F;
                float currentOffset = sheetState.d.e();
                float minOffset = sheetState.d.d().a();
                // Overshoot stays 0 unless currentOffset is below minOffset; minOffset 100 and
                // currentOffset 60 give 40.
                if (currentOffset < minOffset) coerceToRange = minOffset - currentOffset;

                // stretch the layer by the overshoot relative to its height
                float scale;
                if (coerceToRange > 0.0f) {
                    // The low 32 bits of the scope's A, read as a float, serve as the height; with
                    // height 400 and overshoot 40 the scale is 440 / 400 = 1.1.
                    scale = (coerceToRange + Float.intBitsToFloat((int) (((ReusableGraphicsLayerScope) graphicsLayerScope).A & 4294967295L))) /
                            Float.intBitsToFloat((int) (((ReusableGraphicsLayerScope) graphicsLayerScope).A & 4294967295L));
                } else {
                    // No overshoot means scale 1, leaving the layer as it is.
                    scale = 1.0F;
                }

                ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) graphicsLayerScope;
                layerScope.h(scale);
                long origin = TransformOriginKt.a(0.5F, 0.0F);
                layerScope.p(origin);
                return Unit.INSTANCE;
            }
            default: {
                float coerceToRange = 0.0F;
                float currentOffset = sheetState.d.e();
                float minOffset = sheetState.d.d().a();
                if (currentOffset < minOffset) coerceToRange = minOffset - currentOffset;

                // inverse of the stretch, so the content keeps its size
                float scale;
                if (coerceToRange > 0.0f) {
                    float one = 1;
                    // Reciprocal of the variant 0 scale: height 400 and overshoot 40 give 1 / 1.1,
                    // about 0.909. Float division means a zero height yields Infinity inside
                    // rather than an exception, making this scale 0.
                    scale = one / (
                            (coerceToRange + Float.intBitsToFloat((int) (((ReusableGraphicsLayerScope) graphicsLayerScope).A & 4294967295L))) /
                                    Float.intBitsToFloat((int) (((ReusableGraphicsLayerScope) graphicsLayerScope).A & 4294967295L))
                    );
                } else {
                    scale = 1.0F;
                }

                ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) graphicsLayerScope;
                layerScope.h(scale);
                long origin = TransformOriginKt.a(0.5F, 0.0F);
                layerScope.p(origin);
                return Unit.INSTANCE;
            }
        }
    }
}
