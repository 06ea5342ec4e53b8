/*
 * Two-argument function that places content with a horizontal bias alignment, where kind picks the
 * input and output shape. Kind 0 takes an Integer and a LayoutDirection and returns an Integer.
 * Any other kind takes an IntSize and returns an IntOffset. The alignment must be a
 * BiasAlignment.Horizontal, or the cast fails.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class HorizontalBiasOffset implements Function2 {
    public final Alignment.Horizontal horizontal;

    public final int kind;

    public HorizontalBiasOffset(Alignment.Horizontal horizontal, int i) {
        this.kind = i;
        this.horizontal = horizontal;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Alignment.Horizontal horizontal = this.horizontal;
        switch (i) {
            case 0:
                Arrangement arrangement = Arrangement.INSTANCE;
                return Integer.valueOf(((BiasAlignment.Horizontal) horizontal).a(0, ((Integer) obj).intValue(), (LayoutDirection) obj2));
            default:
                long j = ((IntSize) obj).a;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                // IntSize packs width into the high 32 bits of its long, so shifting right by 32
                // yields the width; a size 300 wide gives 300 here.
                int i2 = (int) (j >> 32);
                // packs the aligned offset as x and 0 as y
                return new IntOffset((long) ((BiasAlignment.Horizontal) horizontal).a(0, i2, layoutDirection) << 32 | 0 & 4294967295L);
        }
    }
}
