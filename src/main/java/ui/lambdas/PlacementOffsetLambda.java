/*
 * Places a single Placeable at a negative offset along one axis, as the placement block of a
 * layout. The mode and offset are fixed at construction, and invoke only reads them.
 */
package ui.lambdas;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementOffsetLambda implements Function1 {
    public final int mode;
    public final Placeable placeable;
    public final int offset;

    // Mode 0 places the placeable shifted up by offset, other modes shift it left
    public PlacementOffsetLambda(int offset, int mode, Placeable placeable) {
        this.mode = mode;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;

        // With offset 12, mode 0 passes x 0 and y -12, while any other mode passes x -12 and y 0.
        switch (mode) {
            case 0:
                float accessibilityValue0 = AccessibilityUtilKt.a;
                Placeable.PlacementScope.g(placementScope, placeable, 0, -offset);
                return Unit.INSTANCE;

            default:
            case 1:
                float accessibilityValue1 = AccessibilityUtilKt.a;
                Placeable.PlacementScope.g(placementScope, placeable, -offset, 0);
                return Unit.INSTANCE;
        }
    }
}
