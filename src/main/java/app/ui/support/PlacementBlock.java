/*
 * Placement lambda that positions one captured Placeable within the Placeable.PlacementScope it
 * receives. Most variants place it at offset 0, 0 through one of two PlacementScope helpers, g or
 * i. Variant 9 instead works out a horizontal offset from the scope's layout direction and places
 * the placeable through w0. Nothing is measured here, so the placeable must already exist from an
 * earlier measure step when this block runs.
 */
package app.ui.support;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import coil.compose.ConstraintsSizeResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final int variant;
    public final Placeable placeable;

    public PlacementBlock(Placeable placeable, int i) {
        this.variant = i;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Variants 0 to 5 and 12 call g; variants 6, 7, 8, 10 and 11, and any value without a
        // case, call i. All of them use offset 0, 0.
        switch (variant) {
            case 0:
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 2:
                HorizontalRuler horizontalRuler = BadgeKt.a;
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 3:
                SliderDefaults sliderDefaults = SliderDefaults.a;
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 4:
                float textFieldValue = TextFieldImplKt.a;
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 5:
                int resolverValue = ConstraintsSizeResolver.c;
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 6:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 7:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 8:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 9:
                IntOffset.b.getClass();
                // When the scope reports Ltr, or when e() is 0, the placeable sits at x 0.
                // Otherwise x is counted back from e().
                if (placementScope.d() == LayoutDirection.Ltr || placementScope.e() == 0) {
                    Placeable.PlacementScope.a(placementScope, placeable);
                    placeable.w0(IntOffset.d(0L, placeable.s), 0.0f, null);
                } else {
                    // Example: an e() of 400 and an o of 120 give x 280. An o larger than e()
                    // gives a negative x, e.g. 100 minus 150 is -50.
                    int x = placementScope.e() - placeable.o;
                    // x goes into the high 32 bits, y stays 0 in the low ones
                    long offset = (long) x << 32;
                    // Both branches call a and then w0 in the same order; they differ only in the
                    // packed offset handed to IntOffset.d.
                    Placeable.PlacementScope.a(placementScope, placeable);
                    placeable.w0(IntOffset.d(offset, placeable.s), 0.0f, null);
                }
                return Unit.INSTANCE;
            case 10:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 11:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 12:
                BeyondBoundsLayout.BeyondBoundsScope beyondBoundsScope = LazyLayoutBeyondBoundsModifierNode.F;
                Placeable.PlacementScope.g(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope.i(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
