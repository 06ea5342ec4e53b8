/*
 * Runs SettingsTopBarKt.SettingsTopBar with a captured scroll behaviour and two callbacks, in one
 * of two modes chosen by constructor arity. The three-argument constructor gives kind 0, which
 * reads the incoming changed Integer and may skip the group. The four-argument constructor gives
 * kind 1, which always calls the top bar and ignores that Integer.
 */
package ui.settings;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.settings.SettingsTopBarKt;

public final class SettingsTopBarContent implements Function2 {
    public final int kind;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function0 onAction1;
    public final Function0 onAction2;

    public SettingsTopBarContent(TopAppBarScrollBehavior scrollBehavior, Function0 onAction1, Function0 onAction2) {
        this.kind = 0;
        this.scrollBehavior = scrollBehavior;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
    }

    public SettingsTopBarContent(TopAppBarScrollBehavior scrollBehavior, Function0 onAction1, Function0 onAction2, int unused) {
        this.kind = 1;
        this.scrollBehavior = scrollBehavior;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // For example, changed 2 makes the first shouldExecute argument false, so the
                // group may be skipped, while 0 or 3 makes it true.
                int intValue = ((Integer) changedArg).intValue();
                // Composes the top bar only when the composer cannot skip this group
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the flag argument whatever the incoming value was.
                    SettingsTopBarKt.SettingsTopBar(this.scrollBehavior, this.onAction1, this.onAction2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Kind 1 passes updateChangedFlags(1) instead of anything derived from changedArg,
                // so it never takes the skip path.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsTopBarKt.SettingsTopBar(this.scrollBehavior, this.onAction1, this.onAction2, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
