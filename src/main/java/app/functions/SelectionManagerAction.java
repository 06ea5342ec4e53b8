/*
 * Function0 that runs one action on the captured TextFieldSelectionManager, chosen by the variant
 * given at construction. Most variants return Unit after a manager call. Variant 3 returns a
 * Boolean instead, so a caller must know which variant it holds before using the result.
 */
package app.functions;

import androidx.compose.foundation.ComposeFoundationFlags;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.AndroidTextToolbar;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
    public final int variant;
    public final TextFieldSelectionManager manager;

    public SelectionManagerAction(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.variant = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean toolbarShown;
        switch (this.variant) {
            // Variants 0 and 4, and any value with no case of its own, all call w().
            case 0:
                this.manager.w();
                return Unit.INSTANCE;
            // Variants 1, 2 and 5 share one step: run the callback in manager.f, or do nothing
            // when it is null.
            case 1: {
                Function0 callback = this.manager.f;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 callback = this.manager.f;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // The flag chooses where the shown state comes from: manager.B directly, or the
                // status of the toolbar held in manager.j.
                if (ComposeFoundationFlags.c) {
                    toolbarShown = this.manager.B;
                } else {
                    TextToolbar textToolbar = this.manager.j;
                    // A null toolbar counts as not shown, so the method returns true. A toolbar
                    // that is not an AndroidTextToolbar makes the cast throw ClassCastException.
                    toolbarShown = (textToolbar != null ? ((AndroidTextToolbar) textToolbar).d : null) == TextToolbarStatus.Shown;
                }
                return Boolean.valueOf(!toolbarShown);
            case 4:
                this.manager.w();
                return Unit.INSTANCE;
            case 5: {
                Function0 callback = this.manager.f;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6:
                this.manager.k();
                return Unit.INSTANCE;
            case 7:
                this.manager.i(false);
                return Unit.INSTANCE;
            case 8:
                this.manager.v();
                return Unit.INSTANCE;
            default:
                this.manager.w();
                return Unit.INSTANCE;
        }
    }
}
