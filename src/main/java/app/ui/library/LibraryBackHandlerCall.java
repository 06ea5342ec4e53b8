/*
 * Holds the arguments of one LibraryBackHandler call and, when invoked as a two-argument function
 * with a Composer, calls LibraryBackHandler again with them. The fields are set once by the
 * constructor and only read by invoke, which builds its mask from the stored changed value and
 * ignores its own second argument.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.ui.library.LibraryBackHandlerKt;

/**
 * Re-invokes LibraryBackHandler with the three flags and two callbacks, all fixed at construction.
 */
public final class LibraryBackHandlerCall implements Function2 {
    public final boolean isSelecting;
    public final boolean isDrawerOpen;
    public final boolean isEnabled;
    public final Function1 onBack;
    public final Function1 onNavigate;
    /**
     * Mask from the original call. invoke never passes it raw, because it first ORs in bit 0 and
     * then runs the result through updateChangedFlags.
     */
    public final int changed;

    public LibraryBackHandlerCall(boolean isSelecting, boolean isDrawerOpen, boolean isEnabled, Function1 onBack, Function1 onNavigate, int changed) {
        this.isSelecting = isSelecting;
        this.isDrawerOpen = isDrawerOpen;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // OR-ing 1 sets bit 0 of the stored mask, so changed 0 becomes 1 and changed 1 stays 1.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LibraryBackHandlerKt.LibraryBackHandler(this.isSelecting, this.isDrawerOpen, this.isEnabled, this.onBack, this.onNavigate, composer, j);
        return Unit.INSTANCE;
    }
}
