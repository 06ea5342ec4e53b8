/*
 * Keeps the arguments of one LibraryDeleteDialog call and, when invoked with a Composer, calls
 * LibraryDeleteDialog again with the stored count, both callbacks and a mask derived from the
 * stored changed value.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.library.LibraryDeleteDialogKt;

/**
 * Re-invokes LibraryDeleteDialog with the captured selection count and both callbacks.
 */
public final class LibraryDeleteDialogCall implements Function2 {
    public final int selectedCount;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    /**
     * Mask from the original call. invoke ORs bit 0 onto it before updateChangedFlags, so a stored
     * 4 goes in as 5 and a stored 5 stays 5.
     */
    public final int changed;

    public LibraryDeleteDialogCall(int selectedCount, Function1 onConfirm, Function1 onDismiss, int changed) {
        this.selectedCount = selectedCount;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read.
        Composer composer = (Composer) composerObj;
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LibraryDeleteDialogKt.LibraryDeleteDialog(this.selectedCount, this.onConfirm, this.onDismiss, composer, j);
        return Unit.INSTANCE;
    }
}
