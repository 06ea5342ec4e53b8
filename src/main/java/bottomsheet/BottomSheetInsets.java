/*
 * A composable two-argument function that returns bottom-sheet window insets from
 * ModalBottomSheetKt.bottomSheetInsets, passing the stored expanded flag. It ignores changedArg.
 * Each branch runs inside its own replace group with a distinct key, nested in an outer group. The
 * composer therefore tracks the expanded and collapsed calls as separate groups.
 */
package bottomsheet;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.common.components.modal_bottom_sheet.ModalBottomSheetKt;

public final class BottomSheetInsets implements Function2 {

    public final boolean expanded;

    public BottomSheetInsets(boolean expanded) {
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        composer.startReplaceGroup(-901456048);
        WindowInsets windowInsets;
        // The branches differ only in the flag and the group key. Every startReplaceGroup must be
        // matched by an endReplaceGroup, and the inner one must close before the outer group ends.
        if (this.expanded) {
            composer.startReplaceGroup(1284133710);
            windowInsets = ModalBottomSheetKt.bottomSheetInsets(true, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1284135996);
            windowInsets = ModalBottomSheetKt.bottomSheetInsets(false, composer, 0);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return windowInsets;
    }
}
