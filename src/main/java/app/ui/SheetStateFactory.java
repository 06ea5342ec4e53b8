/*
 * Builds a new SheetState from five captured constructor arguments each time it is invoked.
 * Nothing is cached, so two calls return two distinct SheetState objects.
 */
package app.ui;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateFactory implements Function0 {
    public final boolean skipPartiallyExpanded;
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final SheetValue initialValue;
    public final Function1 confirmValueChange;

    /**
     * The arguments are stored unchanged and later passed to SheetState in this same order.
     */
    public SheetStateFactory(boolean skipPartiallyExpanded, Function0 function0, Function0 function02, SheetValue sheetValue, Function1 function1) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = function0;
        this.velocityThreshold = function02;
        this.initialValue = sheetValue;
        this.confirmValueChange = function1;
    }

    @Override
    public final Object invoke() {
        float sheetDefault = SheetDefaultsKt.a;
        // The threshold and confirm callbacks are passed through as they are, so SheetState
        // decides when they run.
        return new SheetState(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, this.initialValue, this.confirmValueChange);
    }
}
