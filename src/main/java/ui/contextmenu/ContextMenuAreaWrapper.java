/*
 * Replays a call to ContextMenuArea_androidKt.a with a menu state, a dismiss callback, a modifier
 * and an item-select callback captured at construction, returning Unit. The variant field selects
 * a switch branch, but both branches run the same steps, so any variant value yields the same
 * call.
 */
package ui.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaWrapper implements Function2 {
    public final int variant;
    public final ContextMenuState menuState;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 onItemSelect;
    public final int changed;

    public ContextMenuAreaWrapper(ContextMenuState menuState, Function0 onDismiss, Modifier modifier, Function1 onItemSelect, int changed, int variant) {
        this.variant = variant;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.onItemSelect = onItemSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Only the stored changed word feeds the flags: a changed of 6 becomes 6 | 1 = 7
                // before updateChangedFlags.
                int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContextMenuArea_androidKt.a(this.menuState, this.onDismiss, this.modifier, this.onItemSelect, composer, j);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContextMenuArea_androidKt.a(this.menuState, this.onDismiss, this.modifier, this.onItemSelect, composer, j);
                return Unit.INSTANCE;
        }
    }
}
