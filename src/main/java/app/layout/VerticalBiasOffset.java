/*
 * Two-argument function that places content with a vertical bias alignment. Kind 0 maps an Integer
 * to an Integer. Any other kind takes an IntSize and returns an IntOffset whose offset sits in y.
 * The alignment must be a BiasAlignment.Vertical, or the cast fails.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class VerticalBiasOffset implements Function2 {
    public final Alignment.Vertical vertical;

    public final int kind;

    public VerticalBiasOffset(Alignment.Vertical vertical, int i) {
        this.kind = i;
        this.vertical = vertical;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Alignment.Vertical vertical = this.vertical;
        switch (i) {
            case 0:
                Arrangement arrangement = Arrangement.INSTANCE;
                return Integer.valueOf(((BiasAlignment.Vertical) vertical).a(0, ((Integer) obj).intValue()));
            default:
                // Masking the packed size with 4294967295L keeps its low 32 bits, the height; the
                // aligned int is masked again after widening, so a negative offset such as -5
                // stays in the low half instead of sign-extending into x.
                long j = ((IntSize) obj).a;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                // packs 0 as x and the aligned offset as y
                return new IntOffset(((BiasAlignment.Vertical) vertical).a(0, (int) (j & 4294967295L)) & 4294967295L | (long) 0 << 32);
        }
    }
}
