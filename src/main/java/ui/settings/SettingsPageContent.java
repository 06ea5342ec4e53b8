/*
 * One holder for two settings composables that take the same nine arguments: kind 0 runs
 * SettingsContentKt.SettingsContent, and every other kind runs
 * SettingsScaffoldKt.SettingsScaffold. The list state, scroll behaviour and seven callbacks are
 * captured once and forwarded unchanged, in the same order, to whichever function kind selects.
 * Neither branch reads the Integer argument. Both pass updateChangedFlags(1) rather than a stored
 * flag word, so repeated invocations of one instance pass identical arguments.
 */
package ui.settings;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.settings.SettingsContentKt;
import ua.calralia.book_story.ui.settings.SettingsScaffoldKt;

public final class SettingsPageContent implements Function2 {
    /**
     * Taken from the last constructor parameter; only 0 is matched, so 1 or any other value runs
     * the scaffold.
     */
    public final int kind;
    public final LazyListState listState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;

    public SettingsPageContent(LazyListState listState, TopAppBarScrollBehavior scrollBehavior, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, int unused, int kind) {
        this.kind = kind;
        this.listState = listState;
        this.scrollBehavior = scrollBehavior;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A constant 1 goes through updateChangedFlags, since this class stores no flag
                // word.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsContentKt.SettingsContent(this.listState, this.scrollBehavior, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Same constant as the other branch, so the two kinds differ only in which
                // function they call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScaffoldKt.SettingsScaffold(this.listState, this.scrollBehavior, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
