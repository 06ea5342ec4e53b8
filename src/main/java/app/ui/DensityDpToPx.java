/*
 * A deferred computation: each invoke applies J of the stored Density to the stored float and
 * returns the result.
 */
package app.ui;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityDpToPx implements Function0 {
    public final int variant;
    public final Density density;
    public final float dp;

    public DensityDpToPx(Density density, float dp, int variant) {
        this.variant = variant;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        float px;
        int variant = this.variant;
        float dp = this.dp;
        Density defaultDensity = this.density;
        // The two branches evaluate the same expression, so every variant yields the same result
        // for a given density and value.
        if (variant != 0) {
            float sheetDefault = SheetDefaultsKt.a;
            px = defaultDensity.J(dp);
        } else {
            float sheetDefault = SheetDefaultsKt.a;
            px = defaultDensity.J(dp);
        }
        // The float is autoboxed to Float because invoke returns Object.
        return px;
    }
}
