/*
 * Function0 that returns field a or field b of controller.r. The field is read fresh on each
 * invoke rather than captured at construction, so it reflects whatever the controller holds at
 * that moment.
 */
package app.ui.support;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionRangeSupplier implements Function0 {
    public final int variant;
    public final SelectionController controller;

    public SelectionRangeSupplier(SelectionController selectionController, int i) {
        this.variant = i;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 1 reads b; variant 0 and every variant without a case read a.
        switch (this.variant) {
            case 0:
                return this.controller.r.a;
            case 1:
                return this.controller.r.b;
            default:
                return this.controller.r.a;
        }
    }
}
