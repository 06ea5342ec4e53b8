/*
 * Replays a call to ContextMenuArea_androidKt.b with a context menu state, dismiss and select
 * callbacks, a modifier, an enabled flag, content and menu content, all captured at construction.
 * Two flag words are kept: changed is adjusted before the call, while changed1 is forwarded as
 * stored.
 */
package ui.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaCall implements Function2 {
    public final ContextMenuState state;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 content;
    public final ComposableLambdaImpl menuContent;
    public final int changed;
    public final int changed1;

    public ContextMenuAreaCall(ContextMenuState state, Function0 onDismiss, Function1 onSelect, Modifier modifier, boolean enabled, Function0 content, ComposableLambdaImpl menuContent, int changed, int changed1) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.menuContent = menuContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Example: a stored changed of 8 becomes 8 | 1 = 9 before updateChangedFlags.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ContextMenuArea_androidKt.b(this.state, this.onDismiss, this.onSelect, this.modifier, this.enabled, this.content, this.menuContent, composer, j, changed1);
        return Unit.INSTANCE;
    }
}
