/*
 * Replays a SettingsLayout call with a stored list state, padding, five callbacks and a flag word,
 * when invoked later with a Composer. invoke does no skip check of its own; every call goes
 * straight to SettingsLayoutKt.SettingsLayout.
 */
package ui.settings;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.settings.SettingsLayoutKt;

public final class SettingsLayoutContent implements Function2 {
    public final LazyListState listState;
    public final PaddingValues padding;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    /**
     * Flag word from the original call, kept so invoke can pass it on after setting bit 0.
     */
    public final int changed;

    public SettingsLayoutContent(LazyListState listState, PaddingValues padding, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, int changed) {
        this.listState = listState;
        this.padding = padding;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is not read.
        Composer composer = (Composer) composerArg;
        // OR with 1 sets the lowest bit before updateChangedFlags, so a stored 6 goes in as 7 and
        // a stored 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsLayoutKt.SettingsLayout(this.listState, this.padding, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, composer, flags);
        return Unit.INSTANCE;
    }
}
