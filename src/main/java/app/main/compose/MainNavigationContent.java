/*
 * A composable body that shows the navigation items either as a side navigation rail (kind 0) or
 * as a bottom navigation bar (any other kind). Both forms get the same item list and the main
 * model's navigationFlag. The flag is observed, so a change to it recomposes the navigation.
 */
package app.main.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ua.calralia.book_story.presentation.main.MainActivity;
import ua.calralia.book_story.ui.common.components.navigation_bar.NavigationBarKt;
import ua.calralia.book_story.ui.common.components.navigation_rail.NavigationRailKt;

public final class MainNavigationContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    /**
     * The same list is passed to either layout, so both show identical entries.
     */
    public final PersistentList items;

    public MainNavigationContent(PersistentList persistentList, MainActivity mainActivity, int i) {
        this.kind = i;
        this.items = persistentList;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                boolean changed = (changedFlags & 3) != 2;
                // Compose only when inputs changed or skipping is not allowed
                if (composer.shouldExecute(changed, changedFlags & 1)) {
                    // The flag is read through observe, so this call recomposes when
                    // navigationFlag changes.
                    NavigationRailKt.NavigationRail(this.items, (Boolean) this.activity.getMainModel().navigationFlag.observe(composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Uses the same skip rule as case 0, where a mask whose low two bits equal 2 may
                // skip.
                boolean changed2 = (changedFlags & 3) != 2;
                if (composer.shouldExecute(changed2, changedFlags & 1)) {
                    NavigationBarKt.NavigationBar(this.items, (Boolean) this.activity.getMainModel().navigationFlag.observe(composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
